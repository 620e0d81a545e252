/*
 * Shows a toolbar whose state comes from a ToolbarFeature that is created lazily. Events reach it
 * through onEvent, are turned into effects and pass through dispatch. When attached outside edit
 * mode, it sends one starting effect that says whether the logo should show. States passed to
 * render set the logo and may move the close button. showCloseButton is a separate call that shows
 * the close button and wires it up.
 */
package com.garsavex.views.verifftoolbar

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.garsavex.GeneralConfig
import com.garsavex.R
import com.garsavex.sdk.internal.DefaultThemeProvider
import com.garsavex.sdk.internal.FeatureEffect
import com.garsavex.sdk.internal.FeatureEvent
import com.garsavex.sdk.internal.FeatureEvents
import com.garsavex.sdk.internal.FeatureState
import com.garsavex.sdk.internal.FeatureView
import com.garsavex.sdk.internal.IconResolver
import com.garsavex.sdk.internal.LazyFeature
import com.garsavex.sdk.internal.SdkConfig
import com.garsavex.sdk.internal.SdkEnvironment
import com.garsavex.sdk.internal.Side
import com.garsavex.sdk.internal.ThemeProvider
import com.garsavex.sdk.internal.ToolbarEffect
import com.garsavex.sdk.internal.ToolbarFeature
import com.garsavex.sdk.internal.ToolbarState
import com.garsavex.sdk.internal.ViewUtils
import com.garsavex.sdk.internal.VrffCustomToolbarBinding

/**
 * In edit mode (layout preview), values come from DefaultThemeProvider, SdkConfig.default() and
 * IconResolver instead of SdkEnvironment.current.
 */
internal class GarsavexToolbarView(
    context: Context,
    attrs: AttributeSet?,
) : FeatureView(context, attrs) {
    private val themeProvider: ThemeProvider = if (isInEditMode) DefaultThemeProvider() else SdkEnvironment.current.themeProvider
    private val binding = VrffCustomToolbarBinding.inflate(ViewUtils.layoutInflater(this), this)
    private val config: SdkConfig = if (isInEditMode) SdkConfig.default() else SdkEnvironment.current.config
    private val iconResolver = IconResolver(context, config)
    private val featureHolder: Lazy<ToolbarFeature>

    init {
        // The provider is passed as a lambda, so featureProvider is read only when feature is
        // first used, not while the view is being built.
        featureHolder = LazyFeature({ featureProvider }, ToolbarState::class, ToolbarEffect::class, FeatureEffect::class)
        // Invisible, not gone, so the icon keeps its space in the layout until a state sets it.
        binding.toolbarBrandIcon.isInvisible = true
        if (isInEditMode) {
            binding.toolbarBrandIcon.setImageResource(R.drawable.vrff_ic_garsavex)
            binding.toolbarBrandIcon.isGone = false
        }
    }

    /**
     * The delegate creates the feature on first access, such as the first dispatch in
     * onAttachedToWindow.
     */
    override val feature: ToolbarFeature by featureHolder

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // The logo shows only when the configured logo differs from
            // GeneralConfig.defaultToolbarLogo or config.customerLogo is set.
            val shouldShowToolbarLogo = config.toolbarLogo != GeneralConfig.defaultToolbarLogo || config.customerLogo != null
            dispatch(ToolbarEffect.of(shouldShowToolbarLogo))
        }
    }

    fun dispatch(effect: FeatureEffect) {
        feature.dispatch(effect)
    }

    override fun onEvent(event: FeatureEvent) {
        // Each event becomes an effect, so all input to the feature goes through dispatch.
        dispatch(FeatureEvents.toEffect(event))
    }

    override fun render(state: FeatureState?) {
        // The state must be a non-null ToolbarState, or this cast throws.
        renderState(state as ToolbarState)
    }

    fun renderState(state: ToolbarState) {
        with(binding.toolbarBrandIcon) {
            setImageDrawable(state.logo)
            // Showing the icon here undoes the invisible setting from init once a state with a
            // logo arrives.
            isGone = false
        }

        // Only states with closeAtEnd move the close button to the end.
        if (state.closeAtEnd) {
            ViewUtils.alignTo(binding.toolbarBtnClose, Side.END)
        }
    }

    fun showCloseButton(onClose: () -> Unit) = with(binding.toolbarBtnClose) {
        isGone = false
        contentDescription = themeProvider.closeButtonLabel
        // Calling this again replaces the earlier click listener, so only the latest onClose runs.
        setOnClickListener { onClose.invoke() }
        // The close icon comes from IconResolver, which was built from the same config the view
        // uses.
        setImageDrawable(iconResolver.getDrawable(R.drawable.vrff_ic_close))
    }
}
