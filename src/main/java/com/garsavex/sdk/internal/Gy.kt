package com.garsavex.sdk.internal

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * Helpers of the SDK's views.
 */
object Gy {
    fun a(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /** Puts the view at that end of its parent, centred vertically. */
    fun a(view: View, side: G0) {
        view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = side.gravity or Gravity.CENTER_VERTICAL
        }
    }
}

enum class G0(val gravity: Int) {
    END(Gravity.END),
}
