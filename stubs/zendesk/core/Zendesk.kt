// Stand-in for the Zendesk SDK's core: keeps the account settings and the user's identity.
package zendesk.core

import android.content.Context

object Zendesk {
    var appId: String? = null
        private set
    var channelKey: String? = null
        private set
    var url: String? = null
        private set
    var identity: Identity? = null
        private set

    /**
     * The context is ignored here, while the SDK's init uses it to set up its core.
     */
    fun init(context: Context, appId: String, channelKey: String, url: String) {
        this.appId = appId
        this.channelKey = channelKey
        this.url = url
    }

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}

interface Identity

class AnonymousIdentity(val name: String?, val email: String?) : Identity {
    class Builder {
        private var name: String? = null
        private var email: String? = null

        fun withNameIdentifier(name: String?) = apply { this.name = name }
        fun withEmailIdentifier(email: String?) = apply { this.email = email }
        fun build(): Identity = AnonymousIdentity(name, email)
    }
}
