// Stand-in for the Zendesk screen that lists the user's requests: a plain activity.
package zendesk.support.requestlist

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * A blank activity here, whereas the SDK's screen lists the user's requests.
 */
class RequestListActivity : Activity() {
    class Builder {
        private var contactUsButtonVisible = true

        fun withContactUsButtonVisible(visible: Boolean) = apply { contactUsButtonVisible = visible }

        fun intent(context: Context): Intent = Intent(context, RequestListActivity::class.java)
            .putExtra(EXTRA_CONTACT_US_BUTTON_VISIBLE, contactUsButtonVisible)
    }

    companion object {
        const val EXTRA_CONTACT_US_BUTTON_VISIBLE = "contact_us_button_visible"

        @JvmStatic
        fun builder() = Builder()
    }
}
