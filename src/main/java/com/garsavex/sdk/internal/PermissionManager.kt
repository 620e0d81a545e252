/*
 * Checks and requests Android runtime permissions for one Activity and passes the results to
 * registered listeners. Each listener stays in a copy-on-write list until its Lifecycle reaches
 * ON_DESTROY. Listeners hear results only when onRequestPermissionsResult is called with the
 * system's result arrays.
 */
package com.garsavex.sdk.internal

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.CopyOnWriteArrayList

class PermissionManager(private val activity: Activity) : PermissionController {
    /**
     * Copy-on-write lets an ON_DESTROY removal happen while a dispatch loop is iterating, without
     * a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<PermissionController.Listener>()

    override fun hasPermission(permission: Permission): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            permission.permissionName
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun requestPermissions(
        requestCode: Int,
        permissions: List<Permission>
    ) {
        // The answer arrives asynchronously, and requestCode comes back with it so listeners can
        // match results to this request.
        ActivityCompat.requestPermissions(
            activity,
            permissions.map {
                it.permissionName
            }.toTypedArray(),
            requestCode
        )
    }

    override fun addListener(
        lifecycle: Lifecycle,
        listener: PermissionController.Listener
    ) {
        listeners.add(listener)
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun removeListener() {
                listeners.remove(listener)
            }
        })
    }

    @Suppress("unused")
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Names and grant codes are paired by index up to the shorter array, and names that
        // Permission.fromName does not recognise are dropped. For example, three names with two
        // grant codes give at most two results.
        val permissionResults = (0 until permissions.size.coerceAtMost(grantResults.size)).mapNotNull { index ->
            Permission.fromName(permissions[index])?.let { permission ->
                PermissionResult(
                    permission,
                    grantResults[index] == PackageManager.PERMISSION_GRANTED
                )
            }
        }
        // push permissions to listeners
        listeners.forEach { listener ->
            listener.onPermissionResult(
                requestCode,
                permissionResults
            )
        }
    }
}
