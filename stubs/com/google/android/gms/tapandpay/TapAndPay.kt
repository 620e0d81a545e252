// Stand-in for Google's TapAndPay, the device's wallet: an in-memory wallet with an active wallet id
// and a stable hardware id that remembers the cards pushed to it.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

object TapAndPay {
    const val CARD_NETWORK_VISA = 3
    const val CARD_NETWORK_MASTERCARD = 4
    const val TOKEN_PROVIDER_VISA = 4
    const val TOKEN_PROVIDER_MASTERCARD = 3
    const val EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id"
    const val ACTION_PUSH_TOKENIZE = "com.google.android.gms.tapandpay.PUSH_TOKENIZE"

    val activeWalletId = UUID.randomUUID().toString()
    val stableHardwareId = UUID.randomUUID().toString()
    val cards = mutableListOf<PushTokenizeRequest>()

    fun getClient(activity: Activity) = TapAndPayClient()
}

class TapAndPayClient {
    fun isTokenized(request: IsTokenizedRequest): Task<Boolean> = Tasks.forResult(
        TapAndPay.cards.any {
            it.lastDigits == request.identifier && it.network == request.network &&
                it.tokenServiceProvider == request.tokenServiceProvider
        },
    )

    fun getActiveWalletId(): Task<String> = Tasks.forResult(TapAndPay.activeWalletId)

    fun getStableHardwareId(): Task<String> = Tasks.forResult(TapAndPay.stableHardwareId)

    /** Keeps the card and starts the wallet's screen, whose result comes back with [requestCode]. */
    fun pushTokenize(activity: Activity, request: PushTokenizeRequest, requestCode: Int) {
        // Kept before any result comes back, even on cancel; the real wallet adds it only on
        // completion.
        TapAndPay.cards += request
        activity.startActivityForResult(Intent(TapAndPay.ACTION_PUSH_TOKENIZE), requestCode)
    }
}
