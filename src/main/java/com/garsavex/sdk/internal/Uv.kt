package com.garsavex.sdk.internal

/**
 * The SDK's texts: h3() the close button's label.
 */
interface Uv {
    fun h3(): String
}

/** The default texts. */
class K6 : Uv {
    override fun h3() = "Close"
}
