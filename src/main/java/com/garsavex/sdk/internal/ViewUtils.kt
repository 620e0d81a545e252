package com.garsavex.sdk.internal

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * Helpers of the SDK's views.
 */
object ViewUtils {
    fun layoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /** Puts the view at that end of its parent, centred vertically. */
    fun alignTo(view: View, side: Side) {
        // The cast throws unless the parent is a FrameLayout; the params are reassigned so the
        // view is laid out again.
        view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = side.gravity or Gravity.CENTER_VERTICAL
        }
    }
}

enum class Side(val gravity: Int) {
    END(Gravity.END),
}
