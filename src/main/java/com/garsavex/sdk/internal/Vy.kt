package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.garsavex.R

/**
 * The binding of layout vrff_custom_toolbar: b the logo, c the close button.
 */
class Vy(val b: ImageView, val c: ImageView) {
    companion object {
        fun a(inflater: LayoutInflater, parent: ViewGroup): Vy {
            inflater.inflate(R.layout.vrff_custom_toolbar, parent, true)
            return Vy(parent.findViewById(R.id.toolbar_brand_icon)!!, parent.findViewById(R.id.toolbar_btn_close)!!)
        }
    }
}
