package com.garsavex.sdk.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the SDK's views that render a feature: the view sends effects to its feature, and the
 * state that the feature reduces them to comes back through a(Iv?).
 */
abstract class m3(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    abstract val feature: y9

    /** Creates the view's feature from the SDK's current configuration. */
    val featureProvider: () -> y9 = { y9(Rx(context, Ey.c.a()), Ey.c.a()) { a(it) } }

    abstract fun a(k: k8)

    abstract fun a(state: Iv?)
}
