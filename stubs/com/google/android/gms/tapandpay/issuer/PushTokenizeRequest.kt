// Stand-in for TapAndPay's request that pushes a card to the wallet.
package com.google.android.gms.tapandpay.issuer

class PushTokenizeRequest(
    val opaquePaymentCard: ByteArray,
    val network: Int,
    val tokenServiceProvider: Int,
    val displayName: String,
    val lastDigits: String,
    val userAddress: UserAddress?,
) {
    class Builder {
        private var opaquePaymentCard = ByteArray(0)
        private var network = 0
        private var tokenServiceProvider = 0
        private var displayName = ""
        private var lastDigits = ""
        private var userAddress: UserAddress? = null

        fun setOpaquePaymentCard(card: ByteArray) = apply { opaquePaymentCard = card }
        fun setNetwork(network: Int) = apply { this.network = network }
        fun setTokenServiceProvider(provider: Int) = apply { tokenServiceProvider = provider }
        fun setDisplayName(name: String) = apply { displayName = name }
        fun setLastDigits(digits: String) = apply { lastDigits = digits }
        fun setUserAddress(address: UserAddress) = apply { userAddress = address }
        fun build() =
            PushTokenizeRequest(opaquePaymentCard, network, tokenServiceProvider, displayName, lastDigits, userAddress)
    }
}
