package com.garsavex.sdk.internal

/**
 * The toolbar's feature: reduces an effect to a state from the configuration and hands it to the view.
 */
class ToolbarFeature(private val icons: Rx, private val config: hd, private val render: (FeatureState?) -> Unit) {
    fun dispatch(effect: FeatureEffect) {
        if (effect is ToolbarEffect) {
            val logo = if (effect.showLogo) icons.d(config.x() ?: config.w()) else null
            render(ToolbarState(effect.showLogo, logo))
        }
    }
}
