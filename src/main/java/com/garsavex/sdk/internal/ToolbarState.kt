package com.garsavex.sdk.internal

import android.graphics.drawable.Drawable

/**
 * The toolbar's state: whether the close button stands at the end, and the logo, if one is shown.
 */
class ToolbarState(val closeAtEnd: Boolean, val logo: Drawable?) : FeatureState
