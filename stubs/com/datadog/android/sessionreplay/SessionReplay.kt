// Stand-in for the session-replay recording SDK: keeps its configuration and whether it records.
package com.datadog.android.sessionreplay

class SessionReplayConfiguration(
    val sampleRate: Float,
    val textAndInputPrivacy: String,
    val imagePrivacy: String,
    val touchPrivacy: String,
    val customEndpoint: String?,
    val startRecordingImmediately: Boolean,
)

object SessionReplay {
    var configuration: SessionReplayConfiguration? = null
        private set
    var isRecording = false
        private set

    fun enable(configuration: SessionReplayConfiguration) {
        this.configuration = configuration
        isRecording = configuration.startRecordingImmediately
    }

    fun startRecording() {
        isRecording = configuration != null
    }

    fun stopRecording() {
        isRecording = false
    }
}
