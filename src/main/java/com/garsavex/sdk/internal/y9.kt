package com.garsavex.sdk.internal

/**
 * The toolbar's feature: reduces an effect to a state from the configuration and hands it to the view.
 */
class y9(private val icons: Rx, private val config: hd, private val render: (Iv?) -> Unit) {
    fun a(effect: zw) {
        if (effect is yw) {
            val logo = if (effect.showLogo) icons.d(config.x() ?: config.w()) else null
            render(Aw(effect.showLogo, logo))
        }
    }
}
