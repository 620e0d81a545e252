// Stand-in for Expo's delegate wrapper: hands what ReactActivity calls on its delegate to the wrapped
// React delegate.
package expo.modules

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.modules.core.PermissionListener

/**
 * Each call here only goes to the wrapped delegate, and isNewArchitectureEnabled is ignored.
 * Expo's wrapper also runs the lifecycle listeners of the app's Expo packages around these calls.
 */
@Suppress("UNUSED_PARAMETER")
class ReactActivityDelegateWrapper(
    activity: ReactActivity,
    isNewArchitectureEnabled: Boolean,
    private val delegate: ReactActivityDelegate,
) : ReactActivityDelegate(activity, delegate.mainComponentName) {
    override fun getMainComponentName(): String? = delegate.mainComponentName
    override fun getReactInstanceManager() = delegate.reactInstanceManager
    override fun getReactHost() = delegate.reactHost
    override fun onCreate(savedInstanceState: Bundle?) = delegate.onCreate(savedInstanceState)
    override fun onResume() = delegate.onResume()
    override fun onPause() = delegate.onPause()
    override fun onUserLeaveHint() = delegate.onUserLeaveHint()
    override fun onDestroy() = delegate.onDestroy()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        delegate.onActivityResult(requestCode, resultCode, data)
    override fun onKeyDown(keyCode: Int, event: KeyEvent?) = delegate.onKeyDown(keyCode, event)
    override fun onKeyUp(keyCode: Int, event: KeyEvent?) = delegate.onKeyUp(keyCode, event)
    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?) = delegate.onKeyLongPress(keyCode, event)
    override fun onBackPressed() = delegate.onBackPressed()
    override fun onNewIntent(intent: Intent?) = delegate.onNewIntent(intent)
    override fun onWindowFocusChanged(hasFocus: Boolean) = delegate.onWindowFocusChanged(hasFocus)
    override fun onConfigurationChanged(newConfig: Configuration?) = delegate.onConfigurationChanged(newConfig)
    override fun requestPermissions(permissions: Array<out String>?, requestCode: Int, listener: PermissionListener?) =
        delegate.requestPermissions(permissions, requestCode, listener)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>?, grantResults: IntArray?) =
        delegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
}
