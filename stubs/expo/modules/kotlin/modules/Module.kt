// Stand-in for Expo's module API: a module describes its functions in a definition that the host
// (NativeModulesProxy) calls.
package expo.modules.kotlin.modules

import android.app.Activity
import android.content.Intent
import expo.modules.kotlin.AppContext

abstract class Module {
    lateinit var appContext: AppContext

    abstract fun definition(): ModuleDefinitionBuilder
}

@Suppress("FunctionName")
fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit) = ModuleDefinitionBuilder().apply(block)

/** A function with its parameter types; a last parameter of type Promise is the caller's promise. */
class ModuleFunction(val types: List<Class<*>>, val body: (Array<Any?>) -> Any?)

data class OnActivityResultPayload(val requestCode: Int, val resultCode: Int, val data: Intent?)

/**
 * Offers Function with zero, two or three parameters and AsyncFunction with one or two, and the
 * caller runs every body synchronously. Expo's builder accepts more parameters and runs
 * AsyncFunction bodies off the JavaScript thread.
 */
@Suppress("FunctionName")
class ModuleDefinitionBuilder {
    var name: String? = null
    val functions = mutableMapOf<String, ModuleFunction>()
    var onActivityResult: ((Activity, OnActivityResultPayload) -> Unit)? = null

    fun Name(name: String) {
        this.name = name
    }

    inline fun <reified R> Function(name: String, crossinline body: () -> R) {
        functions[name] = ModuleFunction(listOf()) { body() }
    }

    inline fun <reified R, reified P0, reified P1> Function(name: String, crossinline body: (P0, P1) -> R) {
        functions[name] = ModuleFunction(listOf(P0::class.java, P1::class.java)) { body(it[0] as P0, it[1] as P1) }
    }

    inline fun <reified R, reified P0, reified P1, reified P2> Function(
        name: String,
        crossinline body: (P0, P1, P2) -> R,
    ) {
        functions[name] = ModuleFunction(listOf(P0::class.java, P1::class.java, P2::class.java)) {
            body(it[0] as P0, it[1] as P1, it[2] as P2)
        }
    }

    inline fun <reified R, reified P0> AsyncFunction(name: String, crossinline body: (P0) -> R) {
        functions[name] = ModuleFunction(listOf(P0::class.java)) { body(it[0] as P0) }
    }

    inline fun <reified R, reified P0, reified P1> AsyncFunction(name: String, crossinline body: (P0, P1) -> R) {
        Function(name, body)
    }

    fun OnActivityResult(body: (Activity, OnActivityResultPayload) -> Unit) {
        onActivityResult = body
    }
}
