package com.garsavex.views.verifftoolbar

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.garsavex.GeneralConfig
import com.garsavex.R
import com.garsavex.sdk.internal.Aw
import com.garsavex.sdk.internal.B9
import com.garsavex.sdk.internal.Ey
import com.garsavex.sdk.internal.G0
import com.garsavex.sdk.internal.Gy
import com.garsavex.sdk.internal.Iv
import com.garsavex.sdk.internal.K6
import com.garsavex.sdk.internal.Rx
import com.garsavex.sdk.internal.Uv
import com.garsavex.sdk.internal.VrffCustomToolbarBinding
import com.garsavex.sdk.internal.hd
import com.garsavex.sdk.internal.k8
import com.garsavex.sdk.internal.m3
import com.garsavex.sdk.internal.s8
import com.garsavex.sdk.internal.y9
import com.garsavex.sdk.internal.yw
import com.garsavex.sdk.internal.zw

/**
 * In edit mode (layout preview), values come from K6, hd.u.a() and Rx instead of Ey.c.
 */
internal class GarsavexToolbarView(
    context: Context,
    attrs: AttributeSet?,
) : m3(context, attrs) {
    private val themeProvider: Uv = if (isInEditMode) K6() else Ey.c.c()
    private val binding = VrffCustomToolbarBinding.inflate(Gy.a(this), this)
    private val config: hd = if (isInEditMode) hd.u.a() else Ey.c.a()
    private val iconResolver = Rx(context, config)
    private val featureHolder: Lazy<y9>

    init {
        featureHolder = B9({ featureProvider }, Aw::class, yw::class, zw::class)
        // The logo view starts invisible so it keeps its layout space until a state is rendered.
        // In edit mode it shows the bundled logo at once.
        binding.toolbarBrandIcon.isInvisible = true
        if (isInEditMode) {
            binding.toolbarBrandIcon.setImageResource(R.drawable.vrff_ic_garsavex)
            binding.toolbarBrandIcon.isGone = false
        }
    }

    override val feature: y9 by featureHolder

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // The logo shows only when the configured logo differs from
            // GeneralConfig.defaultToolbarLogo or config.x() is set.
            val shouldShowToolbarLogo = config.w() != GeneralConfig.defaultToolbarLogo || config.x() != null
            a(yw.a(shouldShowToolbarLogo))
        }
    }

    fun a(effect: zw) {
        feature.a(effect)
    }

    override fun a(k: k8) {
        val effect: zw = s8.a(k)
        a(effect)
    }

    override fun a(state: Iv?) {
        // The state must be a non-null Aw, or this cast throws.
        renderState(state as Aw)
    }

    fun renderState(state: Aw) {
        with(binding.toolbarBrandIcon) {
            setImageDrawable(state.b())
            isGone = false
        }

        // Only states whose a() is true apply Gy.a with G0.END to the close button.
        if (state.a()) {
            Gy.a(binding.toolbarBtnClose, G0.END)
        }
    }

    /**
     * A repeated call replaces the earlier click listener, so only the latest onClose runs.
     */
    fun showCloseButton(onClose: () -> Unit) = with(binding.toolbarBtnClose) {
        isGone = false
        contentDescription = themeProvider.h3()
        setOnClickListener { onClose.invoke() }
        setImageDrawable(iconResolver.d(R.drawable.vrff_ic_close))
    }
}
