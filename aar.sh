#!/bin/bash
# Build step run by Maven, which puts no aar on a classpath: unpacks the aars that copy-dependencies
# left in target/aars, puts their classes into target/classes, packages their resources with the app's
# into target/resources.ap_ with Debian's aapt, writes the R classes of their packages, and tells
# Robolectric where the manifest and the resources are.
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  rm -rf "$d" && mkdir -p "$d"
  zipinfo -1 "$aar" | grep -E '^(AndroidManifest\.xml|classes\.jar|libs/.+|res/.+[^/])$' | xargs unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 reads no <id name="x"/>, and its API 29 framework knows neither android:lStar nor the
    # platform splash screen's attributes of API 31
    rm -rf "$d"/res/*-v31
    find "$d/res" -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"\/>/d' {} +
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # a package whose R.java the project holds keeps its own
  if [ -n "$pkg" ] && [ ! -f "src/main/java/${pkg//.//}/R.java" ]; then pkgs+=("$pkg"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/generated-sources/r -F $t/resources.ap_
# androidx.core still reads the index of the dropped attribute: it answers for the library's own lStar
find $t/generated-sources/r -name R.java -exec sed -i \
  's/^\(\s*public static \(final \)\?int ColorStateListItem_\)lStar\(\s*=.*\)$/&\n\1android_lStar\3/' {} +
cat > $t/classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.lorveto.payroll
END
