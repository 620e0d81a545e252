// Stand-in for the Zendesk SDK's callbacks of a server call.
package com.zendesk.service

abstract class ZendeskCallback<T> {
    abstract fun onSuccess(result: T?)

    abstract fun onError(error: ErrorResponse)
}

class ErrorResponse(val reason: String)
