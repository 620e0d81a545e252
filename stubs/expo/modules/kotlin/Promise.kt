// Stand-in for Expo's Promise: what JavaScript awaits on a module's function.
package expo.modules.kotlin

import expo.modules.kotlin.exception.CodedException

interface Promise {
    fun resolve(value: Any?)

    fun resolve() = resolve(null)

    fun reject(exception: CodedException)
}
