package com.garsavex

/**
 * Settings that the SDK ships with.
 */
object GeneralConfig {
    /** The logo that the toolbar leaves out: only another one, or a customer's, is shown. */
    val defaultToolbarLogo: Int
        get() = R.drawable.vrff_ic_garsavex
}
