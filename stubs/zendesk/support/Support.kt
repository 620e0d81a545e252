// Stand-in for the Zendesk Support SDK and its support server, which keeps the requests in memory.
package zendesk.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.core.Zendesk

object Support {
    private var provider: ProviderStore? = null

    fun init(zendesk: Zendesk) {
        if (zendesk.appId != null) provider = ProviderStore()
    }

    /** Null until init has run after Zendesk.init. */
    fun provider() = provider
}

class ProviderStore {
    private val requestProvider = RequestProvider()

    fun requestProvider() = requestProvider
}

class RequestProvider {
    val requests = mutableListOf<Request>()

    /**
     * Nothing is sent to a server. The request is stored with an id counting from 1, and the
     * callback runs at once instead of later.
     */
    fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>) {
        if (Zendesk.identity == null) {
            callback.onError(ErrorResponse("No identity is set"))
            return
        }
        val created = Request((requests.size + 1).toString(), request.subject, request.description, request.tags)
        requests += created
        callback.onSuccess(created)
    }
}

class CreateRequest {
    var subject: String? = null
    var description: String? = null
    var tags: List<String>? = null
}

class Request(val id: String, val subject: String?, val description: String?, val tags: List<String>?)
