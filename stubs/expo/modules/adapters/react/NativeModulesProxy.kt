// Stand-in for the part Expo plays for JavaScript: creates the app's modules for a React context,
// calls their functions by name with JavaScript's values, settles the caller's promise, and hands
// them the activity results that React Native delivers.
package expo.modules.adapters.react

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.BaseJavaModule
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.OnActivityResultPayload
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class NativeModulesProxy(
    context: ReactApplicationContext,
    moduleClasses: List<Class<out Module>>,
) : BaseJavaModule(context), ActivityEventListener {
    private val definitions = moduleClasses.map { moduleClass ->
        val module = moduleClass.getDeclaredConstructor().newInstance()
        module.appContext = AppContext(context)
        module.definition()
    }.associateBy { it.name }

    init {
        context.addActivityEventListener(this)
    }

    override fun getName() = "NativeUnimoduleProxy"

    /** Arguments are what JavaScript passes: strings, numbers, booleans, null, and maps for records. */
    fun callMethod(moduleName: String, methodName: String, arguments: List<Any?>, promise: Promise) {
        // An unknown name throws here; Expo rejects the promise instead.
        val function = definitions.getValue(moduleName).functions.getValue(methodName)
        val takesPromise = function.types.lastOrNull() == Promise::class.java
        val values = function.types.mapIndexed { index, type ->
            if (takesPromise && index == function.types.lastIndex) promise else convert(arguments.getOrNull(index), type)
        }
        // Only CodedException rejects; other exceptions escape to the caller, while Expo wraps
        // them and rejects.
        try {
            val result = function.body(values.toTypedArray())
            if (!takesPromise) promise.resolve(result)
        } catch (exception: CodedException) {
            promise.reject(exception)
        }
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        definitions.values.forEach { it.onActivityResult?.invoke(activity, OnActivityResultPayload(requestCode, resultCode, data)) }
    }

    override fun onNewIntent(intent: Intent) {}

    private fun convert(value: Any?, type: Class<*>): Any? = when {
        value is Map<*, *> && Record::class.java.isAssignableFrom(type) -> {
            val record = type.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
            // keys the object leaves out keep the record's defaults
            type.declaredFields.filter { it.isAnnotationPresent(Field::class.java) && value.containsKey(it.name) }.forEach {
                it.isAccessible = true
                it.set(record, convert(value[it.name], it.type))
            }
            record
        }
        value is Number -> when (type) {
            Int::class.java, Int::class.javaObjectType -> value.toInt()
            Float::class.java, Float::class.javaObjectType -> value.toFloat()
            else -> value.toDouble()
        }
        else -> value
    }
}
