package com.garsavex.sdk.internal

/**
 * An event of a feature, which the view answers with the effect it carries.
 */
class k8(val effect: zw)

object s8 {
    fun a(event: k8): zw = event.effect
}
