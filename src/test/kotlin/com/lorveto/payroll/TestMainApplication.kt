package com.lorveto.payroll

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests
import com.facebook.soloader.ExternalSoMapping
import com.facebook.soloader.NativeLoaderToSoLoaderDelegate
import com.facebook.soloader.SoLoader
import com.facebook.soloader.nativeloader.NativeLoader

/**
 * Robolectric's application for the tests: does the host's part of loading native code, which can't
 * load on a JVM, before MainApplication starts.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        SoLoader.setInTestMode()
        // The guard keeps a later application instance in the same JVM from initialising
        // NativeLoader twice.
        if (!NativeLoader.isInitialized()) NativeLoader.init(NativeLoaderToSoLoaderDelegate())
        ReactNativeFeatureFlagsForTests.setUp()
        // super.onCreate runs SoLoader.init with the merged mapping, and the call after it
        // replaces that mapping.
        super.onCreate()
        // OpenSourceMergedSoMapping's JNI_OnLoad calls are native too: on the JVM no library is merged
        SoLoader.init(this, null as ExternalSoMapping?)
    }
}
