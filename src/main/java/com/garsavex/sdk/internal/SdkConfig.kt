package com.garsavex.sdk.internal

import com.garsavex.GeneralConfig

/**
 * The SDK's configuration: the toolbar's logo, and a logo of the customer's, if any.
 */
class SdkConfig(val toolbarLogo: Int, val customerLogo: Int?) {
    /**
     * A null customerLogo makes the toolbar fall back to toolbarLogo.
     */
    companion object {
        /** The default configuration. */
        fun default() = SdkConfig(GeneralConfig.defaultToolbarLogo, null)
    }
}
