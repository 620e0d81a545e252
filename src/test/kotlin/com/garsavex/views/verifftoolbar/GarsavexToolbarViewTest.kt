/*
 * Builds GarsavexToolbarView under chosen SdkConfigs and checks what ToolbarFeature renders into
 * it: which logo drawable shows, where the close button sits, and how the close button behaves.
 * The view's featureProvider reads the shared SdkEnvironment.current, so each toolbar call sets
 * that global first. restoreDefaults resets it after every test.
 */
package com.garsavex.views.verifftoolbar

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.garsavex.GeneralConfig
import com.garsavex.R
import com.garsavex.sdk.internal.DefaultThemeProvider
import com.garsavex.sdk.internal.SdkConfig
import com.garsavex.sdk.internal.SdkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GarsavexToolbarViewTest {
    /**
     * One activity per test. Each toolbar call replaces its content view.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun restoreDefaults() {
        // Without this reset, a config set here would leak into later tests through the
        // companion's current.
        SdkEnvironment.current = SdkEnvironment(DefaultThemeProvider(), SdkConfig.default())
    }

    /** The toolbar attached to the activity's window, under the given configuration. */
    private fun toolbar(config: SdkConfig): GarsavexToolbarView {
        // The config must be in place before the view builds its feature from
        // SdkEnvironment.current.
        SdkEnvironment.current = SdkEnvironment(DefaultThemeProvider(), config)
        return GarsavexToolbarView(activity, null).also { activity.setContentView(it) }
    }

    /**
     * These read the two ImageViews that the toolbar's binding inflates into the view, by their
     * ids.
     */
    private val GarsavexToolbarView.logo get() = findViewById<ImageView>(R.id.toolbar_brand_icon)!!
    private val GarsavexToolbarView.close get() = findViewById<ImageView>(R.id.toolbar_btn_close)!!

    @Test
    fun showsAConfiguredLogoAndPutsCloseAtTheEnd() {
        // toolbarLogo differs from the default and customerLogo is null. customerLogo ?:
        // toolbarLogo therefore gives vrff_ic_close, which shows, and the close button moves to
        // the end.
        val otherLogo = toolbar(SdkConfig(R.drawable.vrff_ic_close, null))
        assertTrue(otherLogo.logo.isVisible)
        assertEquals(R.drawable.vrff_ic_close, shadowOf(otherLogo.logo.drawable).createdFromResId)
        assertEquals(Gravity.END or Gravity.CENTER_VERTICAL, (otherLogo.close.layoutParams as FrameLayout.LayoutParams).gravity)

        // customerLogo wins over toolbarLogo in that elvis, so vrff_ic_close shows even though
        // toolbarLogo is the default.
        val customerLogo = toolbar(SdkConfig(GeneralConfig.defaultToolbarLogo, R.drawable.vrff_ic_close))
        assertEquals(R.drawable.vrff_ic_close, shadowOf(customerLogo.logo.drawable).createdFromResId)

        // The default config shows no drawable, and the close button stays at the start.
        val defaultLogo = toolbar(SdkConfig.default())
        assertNull(defaultLogo.logo.drawable)
        assertEquals(Gravity.START or Gravity.CENTER_VERTICAL, (defaultLogo.close.layoutParams as FrameLayout.LayoutParams).gravity)
    }

    @Test
    fun closeButtonShowsItsLabelAndCallsTheLatestCallback() {
        // Two showCloseButton calls check that the second callback replaces the first.
        val toolbar = toolbar(SdkConfig.default())
        var first = 0
        var second = 0
        toolbar.showCloseButton { first++ }
        toolbar.showCloseButton { second++ }

        assertTrue(toolbar.close.isVisible)
        // The label comes from DefaultThemeProvider's closeButtonLabel.
        assertEquals("Close", toolbar.close.contentDescription)
        assertEquals(R.drawable.vrff_ic_close, shadowOf(toolbar.close.drawable).createdFromResId)
        toolbar.close.performClick()
        // One click reaches only the latest callback, so first stays 0 and second becomes 1.
        assertEquals(listOf(0, 1), listOf(first, second))
    }
}
