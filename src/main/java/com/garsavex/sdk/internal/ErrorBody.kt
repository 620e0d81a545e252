package com.garsavex.sdk.internal

/**
 * The body of a failed API response.
 */
class ErrorBody
