package com.garsavex.sdk.internal

/**
 * The SDK's texts.
 */
interface ThemeProvider {
    /**
     * Shown as the close button's content description.
     */
    val closeButtonLabel: String
}

/** The default texts. */
class DefaultThemeProvider : ThemeProvider {
    override val closeButtonLabel = "Close"
}
