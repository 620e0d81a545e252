package com.garsavex.sdk.internal

/**
 * The answer to an upload.
 */
class UploadResponse {
    /**
     * Every field below is nullable, so the adapter reads an explicit null or a missing field as
     * null.
     */
    class Image {
        /** Why an image was refused, with the texts and example assets shown to the user. */
        data class FailedReasonDetails(
            val name: String?,
            val title: Text?,
            val description: Text?,
            val question: Text?,
            val assets: List<Asset>?,
        ) {
            data class Text(val text: String?)

            data class Asset(val url: String?)
        }
    }
}
