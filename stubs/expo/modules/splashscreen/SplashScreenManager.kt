// Stand-in for Expo's splash screen module: installs androidx's splash screen on the activity.
package expo.modules.splashscreen

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

object SplashScreenManager {
    fun registerOnActivity(activity: Activity) {
        activity.installSplashScreen()
    }
}
