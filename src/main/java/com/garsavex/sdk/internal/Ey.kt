package com.garsavex.sdk.internal

/**
 * The SDK's current texts, c(), and configuration, a().
 */
class Ey(private val texts: Uv, private val configuration: hd) {
    fun c() = texts

    fun a() = configuration

    companion object {
        /** The defaults until the SDK is started with its own. */
        var c = Ey(K6(), hd.u.a())
    }
}
