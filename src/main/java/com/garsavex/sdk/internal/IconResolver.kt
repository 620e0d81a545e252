/*
 * Turns a drawable resource id into a Drawable through AppCompatResources, using the context the
 * resolver was built with.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * Resolves the SDK's icons for a configuration.
 */
class IconResolver(private val context: Context, @Suppress("unused") private val config: SdkConfig) {
    fun getDrawable(id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
