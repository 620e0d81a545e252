/*
 * Groups three coded exceptions, each with a fixed code string and message and no cause, so that
 * rejections carry a stable error code.
 */
package expo.modules.zendesk

import expo.modules.kotlin.exception.CodedException

class ZendeskExceptions {
    class MissingProviderException : CodedException("MISSING_PROVIDER", "Provider is not available", null)
    class MissingCurrentActivityException : CodedException("NO_ACTIVITY", "Current activity is not available", null)
    class CreateTicketException : CodedException("CREATE_TICKET_ERROR", "There was an error creating the ticket", null)
}
