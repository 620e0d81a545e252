package com.garsavex.sdk.internal

/**
 * The toolbar's feature: reduces an effect to a state from the configuration and hands it to the view.
 */
class ToolbarFeature(private val icons: IconResolver, private val config: SdkConfig, private val render: (FeatureState?) -> Unit) {
    fun dispatch(effect: FeatureEffect) {
        // Effects other than ToolbarEffect render nothing.
        if (effect is ToolbarEffect) {
            // A customer logo overrides toolbarLogo; no drawable loads while the logo is hidden.
            val logo = if (effect.showLogo) icons.getDrawable(config.customerLogo ?: config.toolbarLogo) else null
            render(ToolbarState(effect.showLogo, logo))
        }
    }
}
