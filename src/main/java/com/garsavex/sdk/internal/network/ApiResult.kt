/*
 * Models the outcome of a network call: a parsed success body, an HTTP error with its code,
 * headers and optional error body, an I/O failure, or any other throwable.
 */
package com.garsavex.sdk.internal.network

import com.garsavex.sdk.internal.ErrorBody
import java.io.IOException
import okhttp3.Headers

sealed class ApiResult<out T> {
    data class Success<T>(val body: T) : ApiResult<T>()
    data class RequestFailure(
        val code: Int,
        val headers: Headers,
        val errorBody: ErrorBody?
    ) : ApiResult<Nothing>()
    data class NetworkFailure(val throwable: IOException) : ApiResult<Nothing>()
    data class UnknownFailure(val throwable: Throwable) : ApiResult<Nothing>()
}
