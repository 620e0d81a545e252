/*
 * Exposes session replay to JavaScript. enable builds a SessionReplayConfiguration from the call's
 * arguments and hands it to SessionReplay, while startRecording and stopRecording switch recording
 * on and off. Each method resolves its promise with null once the recorder call returns, so
 * JavaScript learns that the call ran but gets no value back.
 */
package com.datadog.reactnative.sessionreplay

import com.datadog.android.sessionreplay.SessionReplay
import com.datadog.android.sessionreplay.SessionReplayConfiguration
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

/**
 * The session replay module that JavaScript calls; it hands each call on to the recorder.
 */
class DdSessionReplay(reactContext: ReactApplicationContext) : NativeDdSessionReplaySpec(reactContext) {
    override fun enable(
        replaySampleRate: Double,
        textAndInputPrivacyLevel: String,
        imagePrivacyLevel: String,
        touchPrivacyLevel: String,
        customEndpoint: String?,
        startRecordingImmediately: Boolean,
        promise: Promise,
    ) {
        // The sample rate arrives as a Double and is narrowed to Float. The three privacy levels
        // pass through as strings.
        SessionReplay.enable(
            SessionReplayConfiguration(
                replaySampleRate.toFloat(),
                textAndInputPrivacyLevel,
                imagePrivacyLevel,
                touchPrivacyLevel,
                customEndpoint,
                startRecordingImmediately,
            ),
        )
        promise.resolve(null)
    }

    override fun startRecording(promise: Promise) {
        SessionReplay.startRecording()
        promise.resolve(null)
    }

    override fun stopRecording(promise: Promise) {
        SessionReplay.stopRecording()
        promise.resolve(null)
    }
}
