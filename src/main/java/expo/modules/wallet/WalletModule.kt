/*
 * Exposes Google Pay push provisioning to JavaScript through the TapAndPay client, and each call
 * gets a fresh client from the current activity. initiateCardProvisioningGoogle fetches the active
 * wallet ID and then the stable hardware ID. completeCardProvisioningGoogle builds a
 * PushTokenizeRequest and starts the TapAndPay flow. Its promise is kept in
 * pendingProvisioningPromise and is settled only when OnActivityResult sees
 * REQUEST_CODE_PUSH_TOKENIZE. isProvisioned checks tokenization against the Mastercard network
 * only.
 */
package expo.modules.wallet

import android.app.Activity

import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress

import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

/**
 * Tags the push-tokenize activity launch so OnActivityResult can tell its result apart from other
 * activity results.
 */
const val REQUEST_CODE_PUSH_TOKENIZE = 1

class WalletModule : Module() {
  /**
   * Holds the promise of the completeCardProvisioningGoogle call that is waiting for an activity
   * result; it is set there and read and cleared in OnActivityResult.
   */
  private var pendingProvisioningPromise: Promise? = null

  override fun definition() = ModuleDefinition {
    Name("Wallet")

    // Answers true without querying TapAndPay or the device.
    Function("canProvisionCard") {
      return@Function true
    }

    AsyncFunction("isProvisioned") { id: String, promise: Promise ->
      val currentActivity = (appContext.currentActivity ?: throw CodedException("No current activity found. Make sure to call this method from a valid activity context."))
      val tapAndPayClient = TapAndPay.getClient(currentActivity)
      // Network and provider are fixed to Mastercard, so a Visa token with this identifier is not
      // looked up.
      val isTokenizedRequest = IsTokenizedRequest.Builder()
        .setIdentifier(id)
        .setNetwork(TapAndPay.CARD_NETWORK_MASTERCARD)
        .setTokenServiceProvider(TapAndPay.TOKEN_PROVIDER_MASTERCARD)
        .build()
      // A null result and any lookup failure both resolve false, so callers never get a rejection
      // from the check itself.
      tapAndPayClient.isTokenized(isTokenizedRequest)
        .addOnSuccessListener { isTokenized -> promise.resolve(isTokenized ?: false) }
        .addOnFailureListener { promise.resolve(false) }
    }

    AsyncFunction("initiateCardProvisioningGoogle") { promise: Promise ->
        val currentActivity = appContext.currentActivity
        if (currentActivity == null) {
            promise.reject(CodedException("No current activity found. Make sure to call this method from a valid activity context."))
            return@AsyncFunction
        }
        val tapAndPayClient = TapAndPay.getClient(currentActivity)

        val walletAccountIdTask = tapAndPayClient.getActiveWalletId()
        // The hardware ID is requested only after the wallet ID succeeds. The promise resolves
        // with a map holding both walletAccountId and deviceId, or rejects with the message of
        // whichever step failed first.
        walletAccountIdTask.addOnSuccessListener { walletAccountId ->
            tapAndPayClient.getStableHardwareId().addOnSuccessListener { deviceId ->
                promise.resolve(mapOf("walletAccountId" to walletAccountId, "deviceId" to deviceId))
            }.addOnFailureListener { error ->
                promise.reject(CodedException("Failed to get deviceId", error))
            }
        }.addOnFailureListener { error ->
            promise.reject(CodedException("Failed to get active wallet ID", error))
        }
    }

    AsyncFunction("completeCardProvisioningGoogle") { params: CompleteCardProvisioningGoogleParams, promise: Promise ->
        val currentActivity = appContext.currentActivity
        if (currentActivity == null) {
            promise.reject(CodedException("No current activity found. Make sure to call this method from a valid activity context."))
            return@AsyncFunction
        }
        // Stored before the network and provider checks below; if either throws, this promise
        // stays pending until the next REQUEST_CODE_PUSH_TOKENIZE result.
        pendingProvisioningPromise = promise

        val tapAndPayClient = TapAndPay.getClient(currentActivity)

        val userAddress = UserAddress.newBuilder()
            .setName(params.userAddress.name)
            .setAddress1(params.userAddress.address1)
            .setAddress2(params.userAddress.address2)
            .setLocality(params.userAddress.city)
            .setAdministrativeArea(params.userAddress.state)
            .setCountryCode(params.userAddress.country)
            .setPostalCode(params.userAddress.postalCode)
            .setPhoneNumber(params.userAddress.phone)
            .build()

        // Matching is case-insensitive, so "VISA" and "Visa" both map to the Visa constant; any
        // other value throws.
        val network = when (params.network.lowercase()) {
          "visa" -> TapAndPay.CARD_NETWORK_VISA
          "mastercard" -> TapAndPay.CARD_NETWORK_MASTERCARD
          else -> throw CodedException("Unsupported network: ${params.network}")
        }

        // Expects full names such as "token_provider_mastercard", compared after lowercasing.
        val tokenServiceProvider = when (params.tokenServiceProvider.lowercase()) {
          "token_provider_visa" -> TapAndPay.TOKEN_PROVIDER_VISA
          "token_provider_mastercard" -> TapAndPay.TOKEN_PROVIDER_MASTERCARD
          else -> throw CodedException("Unsupported token service provider: ${params.tokenServiceProvider}")
        }

        // The opaque card string is sent as its UTF-8 bytes, because Kotlin's toByteArray defaults
        // to UTF-8.
        val pushTokenizeRequest = PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(params.opaquePaymentCard.toByteArray())
            .setNetwork(network)
            .setTokenServiceProvider(tokenServiceProvider)
            .setDisplayName(params.displayName)
            .setLastDigits(params.lastDigits)
            .setUserAddress(userAddress)
            .build()

        // The request code is matched in OnActivityResult below
        tapAndPayClient.pushTokenize(currentActivity, pushTokenizeRequest, REQUEST_CODE_PUSH_TOKENIZE)
    }

    // Runs for every activity result the module receives; the request-code check keeps unrelated
    // results away from the pending promise.
    OnActivityResult { _, (requestCode, resultCode, data) ->
        if (requestCode == REQUEST_CODE_PUSH_TOKENIZE) {
            val promise = pendingProvisioningPromise
            if (promise != null) {
                // Only RESULT_OK resolves, with true. Cancellation or any other code rejects, and
                // the numeric code is carried in the cause message.
                if (resultCode == Activity.RESULT_OK) {
                    val issuerTokenId = data?.getStringExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID)
                    promise.resolve(true)
                } else {
                    promise.reject(CodedException("Card provisioning failed", Throwable("Result code: $resultCode")))
                }
            }
            // Cleared even when no promise was pending, so a later result with this code cannot
            // settle a promise twice.
            pendingProvisioningPromise = null
        }
    }
  }
}
