package com.garsavex.sdk.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the SDK's views that render a feature: the view sends effects to its feature, and the
 * state that the feature reduces them to comes back through render.
 */
abstract class FeatureView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * featureProvider reads SdkEnvironment.current each time it runs, so a feature made after the
     * environment changes uses the new configuration.
     */
    abstract val feature: ToolbarFeature

    /** Creates the view's feature from the SDK's current configuration. */
    val featureProvider: () -> ToolbarFeature = {
        ToolbarFeature(IconResolver(context, SdkEnvironment.current.config), SdkEnvironment.current.config) { render(it) }
    }

    abstract fun onEvent(event: FeatureEvent)

    /**
     * Takes null too, because the feature's render callback is typed FeatureState?.
     */
    abstract fun render(state: FeatureState?)
}
