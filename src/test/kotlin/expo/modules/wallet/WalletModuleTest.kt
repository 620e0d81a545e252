/*
 * Calls the Wallet Expo module through the app's own NativeModulesProxy, as JavaScript would, and
 * checks each answer against TapAndPay's state. Each call idles the main looper, so its promise
 * has settled by the time it returns, unless it waits on an activity result. Calls made with a
 * context that has no current activity must reject with noActivity's message.
 * completeCardProvisioningGoogle stays pending until onActivityResult forwards the push-tokenize
 * result.
 */
package expo.modules.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.lorveto.payroll.call
import com.lorveto.payroll.expoModules
import com.lorveto.payroll.launchMainActivity
import com.lorveto.payroll.reactContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletModuleTest {
    /**
     * The exact rejection message for calls made while the React context has no current activity.
     */
    private val noActivity = "No current activity found. Make sure to call this method from a valid activity context."

    /**
     * The params as JavaScript sends them. userAddress omits address2, which must reach the card
     * as an empty string.
     */
    private val params = mapOf(
        "displayName" to "Payroll card",
        "lastDigits" to "1234",
        "network" to "MasterCard",
        "tokenServiceProvider" to "TOKEN_PROVIDER_MASTERCARD",
        "opaquePaymentCard" to "opc",
        "userAddress" to mapOf("name" to "Ann Lee", "address1" to "1 Main St", "city" to "Springfield", "state" to "IL",
            "country" to "US", "postalCode" to "62701", "phone" to "5550100"),
    )

    @Test
    fun canProvisionCard() {
        // Takes no arguments and resolves true.
        assertEquals(true, expoModules(reactContext(launchMainActivity())).call("Wallet", "canProvisionCard").value)
    }

    @Test
    fun isProvisionedAnswersFromTheWallet() {
        val activity = launchMainActivity()
        // Pushes a card ending in 4242 straight through TapAndPay, so isProvisioned can find it by
        // its last digits without the module's help.
        val card = PushTokenizeRequest.Builder().setLastDigits("4242").setNetwork(TapAndPay.CARD_NETWORK_MASTERCARD)
            .setTokenServiceProvider(TapAndPay.TOKEN_PROVIDER_MASTERCARD).build()
        TapAndPay.getClient(activity).pushTokenize(activity, card, 7)
        val wallet = expoModules(reactContext(activity))

        assertEquals(true, wallet.call("Wallet", "isProvisioned", "4242").value)
        assertEquals(false, wallet.call("Wallet", "isProvisioned", "0000").value)
        // reactContext(null) has no current activity, so the call rejects instead of answering.
        assertEquals(noActivity, expoModules(reactContext(null)).call("Wallet", "isProvisioned", "4242").error?.message)
    }

    @Test
    fun initiateCardProvisioningGoogleAnswersTheWalletAndDevice() {
        val wallet = expoModules(reactContext(launchMainActivity()))

        // The result keys walletAccountId and deviceId carry TapAndPay's activeWalletId and
        // stableHardwareId.
        assertEquals(
            mapOf("walletAccountId" to TapAndPay.activeWalletId, "deviceId" to TapAndPay.stableHardwareId),
            wallet.call("Wallet", "initiateCardProvisioningGoogle").value,
        )
        assertEquals(noActivity, expoModules(reactContext(null)).call("Wallet", "initiateCardProvisioningGoogle").error?.message)
    }

    @Test
    fun completeCardProvisioningGooglePushesTheCardAndSettlesOnTheResult() {
        val activity = launchMainActivity()
        val context = reactContext(activity)
        val wallet = expoModules(context)

        // The network and provider strings become TapAndPay constants. opaquePaymentCard is sent
        // as bytes, which is why it is read back through String.
        val provisioned = wallet.call("Wallet", "completeCardProvisioningGoogle", params)
        val card = TapAndPay.cards.last()
        assertEquals(TapAndPay.CARD_NETWORK_MASTERCARD, card.network)
        assertEquals(TapAndPay.TOKEN_PROVIDER_MASTERCARD, card.tokenServiceProvider)
        assertEquals("Payroll card", card.displayName)
        assertEquals("opc", String(card.opaquePaymentCard))
        // This UserAddress is TapAndPay's class, not the module's record. address2, the third
        // field, is empty because params omit it.
        assertEquals(UserAddress("Ann Lee", "1 Main St", "", "Springfield", "IL", "US", "62701", "5550100"), card.userAddress)
        // The module starts the push-tokenize activity under REQUEST_CODE_PUSH_TOKENIZE and leaves
        // the promise pending until that result returns.
        assertEquals(REQUEST_CODE_PUSH_TOKENIZE, shadowOf(activity).nextStartedActivityForResult.requestCode)
        assertFalse(provisioned.settled)
        // RESULT_OK, forwarded through the React context, resolves the pending promise with true.
        // The new card, ending in 1234, then counts as provisioned.
        context.onActivityResult(activity, REQUEST_CODE_PUSH_TOKENIZE, Activity.RESULT_OK, Intent())
        assertEquals(true, provisioned.value)
        assertEquals(true, wallet.call("Wallet", "isProvisioned", "1234").value)

        val cancelled = wallet.call("Wallet", "completeCardProvisioningGoogle", params)
        // RESULT_CANCELED with no data rejects the pending promise instead.
        context.onActivityResult(activity, REQUEST_CODE_PUSH_TOKENIZE, Activity.RESULT_CANCELED, null)
        assertEquals("Card provisioning failed", cancelled.error?.message)
    }

    @Test
    fun completeCardProvisioningGoogleRejectsUnsupportedNetworksAndProviders() {
        val wallet = expoModules(reactContext(launchMainActivity()))

        // Unsupported values reject with the raw string in the message: network Amex and provider
        // visa.
        assertEquals("Unsupported network: Amex",
            wallet.call("Wallet", "completeCardProvisioningGoogle", params + ("network" to "Amex")).error?.message)
        assertEquals("Unsupported token service provider: visa",
            wallet.call("Wallet", "completeCardProvisioningGoogle", params + ("tokenServiceProvider" to "visa")).error?.message)
    }
}
