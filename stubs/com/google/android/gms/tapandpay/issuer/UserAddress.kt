// Stand-in for TapAndPay's address of a card holder.
package com.google.android.gms.tapandpay.issuer

data class UserAddress(
    val name: String = "",
    val address1: String = "",
    val address2: String = "",
    val locality: String = "",
    val administrativeArea: String = "",
    val countryCode: String = "",
    val postalCode: String = "",
    val phoneNumber: String = "",
) {
    class Builder {
        private var address = UserAddress()

        fun setName(name: String) = apply { address = address.copy(name = name) }
        fun setAddress1(line: String) = apply { address = address.copy(address1 = line) }
        fun setAddress2(line: String) = apply { address = address.copy(address2 = line) }
        fun setLocality(locality: String) = apply { address = address.copy(locality = locality) }
        fun setAdministrativeArea(area: String) = apply { address = address.copy(administrativeArea = area) }
        fun setCountryCode(code: String) = apply { address = address.copy(countryCode = code) }
        fun setPostalCode(code: String) = apply { address = address.copy(postalCode = code) }
        fun setPhoneNumber(number: String) = apply { address = address.copy(phoneNumber = number) }
        fun build() = address
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
