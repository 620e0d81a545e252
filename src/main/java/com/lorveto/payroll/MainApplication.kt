/*
 * Supplies the ReactNativeHost that builds the React instance. Its package list decides which
 * native modules and view managers JavaScript can reach. onCreate initializes SoLoader, which
 * loads React Native's native libraries before any React code needs them.
 */
package com.lorveto.payroll

import android.app.Application
import com.datadog.reactnative.sessionreplay.DdSessionReplayPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import expo.modules.ExpoModulesPackage
import expo.modules.wallet.WalletModule
import expo.modules.zendesk.ZendeskModule

/**
 * Hosts React Native with the bridge (isNewArchEnabled false), with the app's native packages.
 */
open class MainApplication : Application(), ReactApplication {
    override val reactNativeHost: ReactNativeHost = object : DefaultReactNativeHost(this) {
        // The tests look packages up by type with single(), so each package type must appear here
        // exactly once.
        override fun getPackages(): List<ReactPackage> = listOf(
            MainReactPackage(),
            // the app's Expo modules, as Expo's autolinking lists them
            ExpoModulesPackage(listOf(WalletModule::class.java, ZendeskModule::class.java)),
            DdSessionReplayPackage(),
        )

        override fun getJSMainModuleName() = "index"

        // With developer support off, the host does not use a development server.
        override fun getUseDeveloperSupport() = false

        override val isNewArchEnabled = false

        // Hermes runs the JavaScript bundle.
        override val isHermesEnabled = true
    }

    override fun onCreate() {
        super.onCreate()
        // OpenSourceMergedSoMapping tells SoLoader which React Native libraries are merged.
        // TestMainApplication runs this step and then re-initializes SoLoader without a mapping.
        SoLoader.init(this, OpenSourceMergedSoMapping)
    }
}
