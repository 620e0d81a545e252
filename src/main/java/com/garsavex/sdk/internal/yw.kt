package com.garsavex.sdk.internal

/**
 * The toolbar's effect: whether its logo is shown.
 */
class yw private constructor(val showLogo: Boolean) : zw {
    companion object {
        fun a(showLogo: Boolean) = yw(showLogo)
    }
}
