// Stand-in for Expo's CodedException: an error with a code that JavaScript can match on.
package expo.modules.kotlin.exception

open class CodedException(val code: String, message: String?, cause: Throwable?) : Exception(message, cause) {
    constructor(message: String?, cause: Throwable? = null) : this("ERR_CODED", message, cause)
}
