// Stand-in for TapAndPay's request that asks whether the wallet holds a card.
package com.google.android.gms.tapandpay.issuer

data class IsTokenizedRequest(val identifier: String = "", val network: Int = 0, val tokenServiceProvider: Int = 0) {
    class Builder {
        private var request = IsTokenizedRequest()

        fun setIdentifier(identifier: String) = apply { request = request.copy(identifier = identifier) }
        fun setNetwork(network: Int) = apply { request = request.copy(network = network) }
        fun setTokenServiceProvider(provider: Int) = apply { request = request.copy(tokenServiceProvider = provider) }
        fun build() = request
    }
}
