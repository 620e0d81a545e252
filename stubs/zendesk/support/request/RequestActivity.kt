// Stand-in for the Zendesk screen that creates a request: a plain activity started with the subject
// and tags it is given.
package zendesk.support.request

import android.app.Activity
import android.content.Context
import android.content.Intent

class RequestActivity : Activity() {
    class Config(val subject: String?, val tags: List<String>)

    class Builder {
        private var subject: String? = null
        private var tags = listOf<String>()

        fun withRequestSubject(subject: String) = apply { this.subject = subject }
        fun withTags(tags: List<String>) = apply { this.tags = tags }
        fun config() = Config(subject, tags)

        fun show(context: Context, config: Config) = context.startActivity(
            Intent(context, RequestActivity::class.java)
                .putExtra(EXTRA_SUBJECT, config.subject)
                .putStringArrayListExtra(EXTRA_TAGS, ArrayList(config.tags)),
        )
    }

    companion object {
        const val EXTRA_SUBJECT = "subject"
        const val EXTRA_TAGS = "tags"

        @JvmStatic
        fun builder() = Builder()
    }
}
