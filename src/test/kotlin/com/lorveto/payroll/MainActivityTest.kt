/*
 * Launches MainActivity from the launcher intent and checks how the app starts and how back
 * behaves. The first test pins the application class, the theme, the main component name and a
 * ReactRootView as content. The second compares back on the test's default SDK with back on SDK R,
 * API 30.
 */
package com.lorveto.payroll

import android.os.Build
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.facebook.react.ReactRootView
import expo.modules.ReactActivityDelegateWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherIntentStartsMainActivity() {
        val activity = launchMainActivity()

        // Robolectric runs TestMainApplication, a subclass of MainApplication, so this is-check
        // holds.
        assertTrue(activity.application is MainApplication)
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertEquals(R.style.AppTheme, activity.themeResId)
        val delegate = activity.reactActivityDelegate as ReactActivityDelegateWrapper
        assertEquals("main", delegate.mainComponentName)
        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is ReactRootView)
    }

    @Test
    fun backFinishesOnNewSdksAndMovesRootTaskToBackUpToSdk30() {
        val activity = launchMainActivity()
        // On the test's default SDK, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        val root = launchMainActivity()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is static and final, so it is set by reflection for the API 30 path. finally
        // restores it so later tests see the real value even if back throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        try {
            root.onBackPressed()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // At SDK R, back moves the task to the back and keeps the activity alive.
        assertTrue(shadowOf(root).isTaskMovedToBack)
        assertFalse(root.isFinishing)
    }
}
