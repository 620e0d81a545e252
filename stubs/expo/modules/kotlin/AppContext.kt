// Stand-in for Expo's AppContext: the React context that the modules run in.
package expo.modules.kotlin

import android.app.Activity
import com.facebook.react.bridge.ReactApplicationContext

class AppContext(val reactContext: ReactApplicationContext?) {
    val currentActivity: Activity?
        get() = reactContext?.currentActivity
}
