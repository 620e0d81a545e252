package com.lorveto.payroll

import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app in Robolectric from its launcher intent, as the README's start command does. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = launchMainActivity()
        // Only prints the activity and its state; the test asserts nothing, so it fails only if
        // startup throws.
        println("${activity.javaClass.name}: ${activity.lifecycle.currentState}")
        println("content view: ${activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)}")
    }
}
