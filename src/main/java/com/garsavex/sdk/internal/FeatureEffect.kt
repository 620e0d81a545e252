package com.garsavex.sdk.internal

/**
 * An effect that a view sends to its feature.
 */
interface FeatureEffect
