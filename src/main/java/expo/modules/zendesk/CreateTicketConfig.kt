/*
 * Record of ticket options whose omitted fields fall back to an empty subject, an empty body and
 * no tags.
 */
package expo.modules.zendesk

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

internal class CreateTicketConfig : Record {
    @Field
    val subject: String = ""

    @Field
    val body: String = ""

    @Field
    val tags: List<String> = emptyList()
}
