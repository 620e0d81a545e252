package com.garsavex.sdk.internal

import com.garsavex.GeneralConfig

/**
 * The SDK's configuration: w() the toolbar's logo, x() a logo of the customer's, if any.
 */
class hd(private val toolbarLogo: Int, private val customerLogo: Int?) {
    fun w() = toolbarLogo

    fun x() = customerLogo

    companion object u {
        /** The default configuration. */
        fun a() = hd(GeneralConfig.defaultToolbarLogo, null)
    }
}
