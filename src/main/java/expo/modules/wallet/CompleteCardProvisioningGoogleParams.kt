/*
 * Record built from a JavaScript object for completeCardProvisioningGoogle; fields left out keep
 * empty strings and a default-constructed UserAddress.
 */
package expo.modules.wallet

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

internal class CompleteCardProvisioningGoogleParams : Record {
    @Field
    val displayName: String = ""

    @Field
    val lastDigits: String = ""

    @Field
    val network: String = ""

    @Field
    val tokenServiceProvider: String = ""

    @Field
    val opaquePaymentCard: String = ""

    @Field
    val userAddress: UserAddress = UserAddress()
}
