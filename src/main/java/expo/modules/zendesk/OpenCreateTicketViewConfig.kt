/*
 * Record of options whose missing fields default to an empty subject, no tags and
 * presentListBeforeCreate set to true.
 */
package expo.modules.zendesk

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

internal class OpenCreateTicketViewConfig : Record {
    @Field
    val subject: String = ""

    @Field
    val tags: List<String> = emptyList()

    @Field
    val presentListBeforeCreate: Boolean = true
}
