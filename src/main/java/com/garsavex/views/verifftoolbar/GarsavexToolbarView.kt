package com.garsavex.views.verifftoolbar

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.garsavex.GeneralConfig
import com.garsavex.R
import com.garsavex.sdk.internal.Ey
import com.garsavex.sdk.internal.FeatureEffect
import com.garsavex.sdk.internal.FeatureEvent
import com.garsavex.sdk.internal.FeatureEvents
import com.garsavex.sdk.internal.FeatureState
import com.garsavex.sdk.internal.FeatureView
import com.garsavex.sdk.internal.G0
import com.garsavex.sdk.internal.Gy
import com.garsavex.sdk.internal.K6
import com.garsavex.sdk.internal.LazyFeature
import com.garsavex.sdk.internal.Rx
import com.garsavex.sdk.internal.ToolbarEffect
import com.garsavex.sdk.internal.ToolbarFeature
import com.garsavex.sdk.internal.ToolbarState
import com.garsavex.sdk.internal.Uv
import com.garsavex.sdk.internal.VrffCustomToolbarBinding
import com.garsavex.sdk.internal.hd

/**
 * In edit mode (layout preview), values come from K6, hd.u.a() and Rx instead of Ey.c.
 */
internal class GarsavexToolbarView(
    context: Context,
    attrs: AttributeSet?,
) : FeatureView(context, attrs) {
    private val themeProvider: Uv = if (isInEditMode) K6() else Ey.c.c()
    private val binding = VrffCustomToolbarBinding.inflate(Gy.a(this), this)
    private val config: hd = if (isInEditMode) hd.u.a() else Ey.c.a()
    private val iconResolver = Rx(context, config)
    private val featureHolder: Lazy<ToolbarFeature>

    init {
        featureHolder = LazyFeature({ featureProvider }, ToolbarState::class, ToolbarEffect::class, FeatureEffect::class)
        // The logo view starts invisible so it keeps its layout space until a state is rendered.
        // In edit mode it shows the bundled logo at once.
        binding.toolbarBrandIcon.isInvisible = true
        if (isInEditMode) {
            binding.toolbarBrandIcon.setImageResource(R.drawable.vrff_ic_garsavex)
            binding.toolbarBrandIcon.isGone = false
        }
    }

    override val feature: ToolbarFeature by featureHolder

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // The logo shows only when the configured logo differs from
            // GeneralConfig.defaultToolbarLogo or config.x() is set.
            val shouldShowToolbarLogo = config.w() != GeneralConfig.defaultToolbarLogo || config.x() != null
            dispatch(ToolbarEffect.of(shouldShowToolbarLogo))
        }
    }

    fun dispatch(effect: FeatureEffect) {
        feature.dispatch(effect)
    }

    override fun onEvent(event: FeatureEvent) {
        dispatch(FeatureEvents.toEffect(event))
    }

    override fun render(state: FeatureState?) {
        // The state must be a non-null ToolbarState, or this cast throws.
        renderState(state as ToolbarState)
    }

    fun renderState(state: ToolbarState) {
        with(binding.toolbarBrandIcon) {
            setImageDrawable(state.logo)
            isGone = false
        }

        // Only states with closeAtEnd apply Gy.a with G0.END to the close button.
        if (state.closeAtEnd) {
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
