package com.garsavex.sdk.internal

import kotlin.reflect.KClass

/**
 * A view's feature, made by the view's provider when it is first used, for the given state and effects.
 */
@Suppress("UNUSED_PARAMETER")
class LazyFeature(
    provider: () -> () -> ToolbarFeature,
    state: KClass<out FeatureState>,
    effect: KClass<out FeatureEffect>,
    baseEffect: KClass<FeatureEffect>,
) : Lazy<ToolbarFeature> by lazy({ provider()() })
