/*
 * Exercises PermissionManager on a Robolectric activity. It checks permissions against what the
 * shadow application granted, requests them through the activity, and passes the results to
 * listeners. The test plays the host activity by calling onRequestPermissionsResult itself, which
 * is the forwarding a real host must do.
 */
package com.garsavex.sdk.internal

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val manager = PermissionManager(activity)

    /**
     * Starts RESUMED, so a listener added with its lifecycle is live until the state is moved on.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun checksRequestsAndFansResultsOutToLiveListeners() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(manager.hasPermission(Permission.CAMERA))
        assertFalse(manager.hasPermission(Permission.MICROPHONE))

        // Each Permission is requested under its permissionName, in list order, with request code
        // 7.
        manager.requestPermissions(7, listOf(Permission.CAMERA, Permission.MICROPHONE))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(7, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions)

        val live = mutableListOf<Pair<Int, List<PermissionResult>>>()
        val gone = mutableListOf<Pair<Int, List<PermissionResult>>>()
        val destroyed = Owner()
        // This owner is never destroyed, so its listener should get every result.
        manager.addListener(Owner().lifecycle) { code, results -> live += code to results }
        manager.addListener(destroyed.lifecycle) { code, results -> gone += code to results }
        // Destroyed before the results arrive, so this listener must receive nothing.
        destroyed.lifecycle.currentState = Lifecycle.State.DESTROYED
        // the host activity forwards its results
        manager.onRequestPermissionsResult(
            7,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED),
        )

        // READ_CONTACTS matches no Permission, and the expected list leaves it out. GRANTED maps
        // to true and DENIED to false, in request order.
        assertEquals(listOf(7 to listOf(PermissionResult(Permission.CAMERA, true), PermissionResult(Permission.MICROPHONE, false))), live)
        assertEquals(listOf<Pair<Int, List<PermissionResult>>>(), gone)
    }
}
