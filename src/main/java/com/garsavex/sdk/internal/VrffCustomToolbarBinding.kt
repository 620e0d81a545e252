/*
 * Inflates vrff_custom_toolbar straight into a parent and returns its logo and close ImageViews.
 */
package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.garsavex.R

/**
 * The binding of layout vrff_custom_toolbar.
 */
class VrffCustomToolbarBinding(val toolbarBrandIcon: ImageView, val toolbarBtnClose: ImageView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): VrffCustomToolbarBinding {
            // The layout is attached to parent, so both views are found from parent. The !! makes
            // a layout missing either id fail here.
            inflater.inflate(R.layout.vrff_custom_toolbar, parent, true)
            return VrffCustomToolbarBinding(
                parent.findViewById(R.id.toolbar_brand_icon)!!,
                parent.findViewById(R.id.toolbar_btn_close)!!,
            )
        }
    }
}
