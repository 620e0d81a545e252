package com.garsavex.sdk.internal

/**
 * The SDK's current texts and configuration.
 */
class SdkEnvironment(val themeProvider: ThemeProvider, val config: SdkConfig) {
    /**
     * This is global and mutable: features read it when built, and the tests reset it after each
     * case.
     */
    companion object {
        /** The defaults until the SDK is started with its own. */
        var current = SdkEnvironment(DefaultThemeProvider(), SdkConfig.default())
    }
}
