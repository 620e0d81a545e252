/*
 * Expo fills each @Field property from the key of the same name in the userAddress object. The
 * test's address has no address2, and that field ends up as "" on the pushed card.
 */
package expo.modules.wallet

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/**
 * The card holder's address inside CompleteCardProvisioningGoogleParams; omitted fields arrive empty.
 */
internal class UserAddress : Record {
    @Field
    val name: String = ""

    @Field
    val address1: String = ""

    @Field
    val address2: String = ""

    @Field
    val city: String = ""

    @Field
    val state: String = ""

    @Field
    val country: String = ""

    @Field
    val postalCode: String = ""

    @Field
    val phone: String = ""
}
