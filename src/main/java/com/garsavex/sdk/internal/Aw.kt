package com.garsavex.sdk.internal

import android.graphics.drawable.Drawable

/**
 * The toolbar's state: a() whether the close button stands at the end, b() the logo, if one is shown.
 */
class Aw(private val closeAtEnd: Boolean, private val logo: Drawable?) : Iv {
    fun a() = closeAtEnd

    fun b() = logo
}
