package com.garsavex.sdk.internal

/**
 * An event of a feature, which the view answers with the effect it carries.
 */
class FeatureEvent(val effect: FeatureEffect)

object FeatureEvents {
    /**
     * Unwraps the effect an event carries, so it can be dispatched to the feature.
     */
    fun toEffect(event: FeatureEvent): FeatureEffect = event.effect
}
