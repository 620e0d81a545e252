package com.garsavex.sdk.internal

/**
 * A state that a feature hands to its view.
 */
interface FeatureState
