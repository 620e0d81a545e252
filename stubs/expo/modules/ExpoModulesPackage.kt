// Stand-in for Expo's React package: joins the app's Expo modules to React Native.
package expo.modules

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.kotlin.modules.Module

class ExpoModulesPackage(private val moduleClasses: List<Class<out Module>>) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(NativeModulesProxy(reactContext, moduleClasses))

    /**
     * Always empty here, whereas Expo's package also returns its modules' view managers.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
