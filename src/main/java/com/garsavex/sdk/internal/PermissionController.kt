package com.garsavex.sdk.internal

import android.Manifest
import androidx.lifecycle.Lifecycle

/**
 * Checks and requests the permissions that the SDK's screens need, and tells listeners the results.
 */
interface PermissionController {
    fun hasPermission(permission: Permission): Boolean

    /**
     * The request code comes back with the results, so a listener can tell its own request from
     * others.
     */
    fun requestPermissions(requestCode: Int, permissions: List<Permission>)

    /**
     * The listener is tied to the lifecycle; the test shows it hears nothing once that lifecycle
     * is destroyed.
     */
    fun addListener(lifecycle: Lifecycle, listener: Listener)

    fun interface Listener {
        fun onPermissionResult(requestCode: Int, results: List<PermissionResult>)
    }
}

/**
 * Results for names outside this list are dropped, because fromName gives null for them.
 */
enum class Permission(val permissionName: String) {
    CAMERA(Manifest.permission.CAMERA),
    MICROPHONE(Manifest.permission.RECORD_AUDIO),
    ;

    companion object {
        /** Null for a permission that the SDK does not ask for. */
        fun fromName(name: String) = entries.firstOrNull { it.permissionName == name }
    }
}

data class PermissionResult(val permission: Permission, val granted: Boolean)
