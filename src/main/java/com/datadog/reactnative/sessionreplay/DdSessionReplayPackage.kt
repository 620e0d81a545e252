package com.datadog.reactnative.sessionreplay

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Registers the session replay module and the DdPrivacyView view manager with React Native.
 */
class DdSessionReplayPackage : ReactPackage {
    /**
     * Gives exactly one module and one view manager; the tests take each with single(), so adding
     * another breaks them.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(DdSessionReplay(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        listOf(DdPrivacyViewManager())
}
