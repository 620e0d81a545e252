package com.garsavex.sdk.internal

import kotlin.reflect.KClass

/**
 * A view's feature, made by the view's provider when it is first used, for the given state and effects.
 */
@Suppress("UNUSED_PARAMETER")
class B9(
    provider: () -> () -> y9,
    state: KClass<out Iv>,
    effect: KClass<out zw>,
    baseEffect: KClass<zw>,
) : Lazy<y9> by lazy({ provider()() })
