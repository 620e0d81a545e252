package com.lorveto.payroll

import android.app.Activity
import android.os.Looper
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.ExpoModulesPackage
import expo.modules.adapters.react.NativeModulesProxy
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MainActivity, started from the app's launcher intent. */
fun launchMainActivity(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // !! fails if the manifest declares no launcher activity.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
}

// React Native's part in the tests, where no JavaScript runs

/** A React context whose current activity is the given one. */
fun reactContext(activity: Activity?): ReactApplicationContext =
    BridgeReactContext(RuntimeEnvironment.getApplication()).apply { if (activity != null) onHostResume(activity) }

/** The package of that type from the app's own package list. */
inline fun <reified T : ReactPackage> appPackage(): T =
    (RuntimeEnvironment.getApplication() as MainApplication).reactNativeHost.reactInstanceManager.packages
        .filterIsInstance<T>().single()

/**
 * single() requires ExpoModulesPackage to give one module, the proxy through which every Expo
 * module is called.
 */
fun expoModules(context: ReactApplicationContext) =
    appPackage<ExpoModulesPackage>().createNativeModules(context).single() as NativeModulesProxy

/** What JavaScript gets back from a call: the promise's value or error, once settled. */
class Settled : Promise {
    /**
     * settled tells a still pending promise apart from one resolved with null.
     */
    var settled = false
    var value: Any? = null
    var error: CodedException? = null

    override fun resolve(value: Any?) {
        settled = true
        this.value = value
    }

    override fun reject(exception: CodedException) {
        settled = true
        error = exception
    }
}

/** Calls a module's function as JavaScript does, then lets the main thread run what it posted. */
fun NativeModulesProxy.call(module: String, function: String, vararg arguments: Any?) = Settled().also {
    callMethod(module, function, arguments.toList(), it)
    // Without this idle, work posted to the main looper would not run, and the promise could still
    // look unsettled.
    shadowOf(Looper.getMainLooper()).idle()
}
