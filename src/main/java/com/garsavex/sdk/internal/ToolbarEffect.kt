package com.garsavex.sdk.internal

/**
 * The toolbar's effect: whether its logo is shown.
 */
class ToolbarEffect private constructor(val showLogo: Boolean) : FeatureEffect {
    /**
     * The constructor is private, so instances come only from of.
     */
    companion object {
        fun of(showLogo: Boolean) = ToolbarEffect(showLogo)
    }
}
