/*
 * Drives the Zendesk module by calling its functions by name, with and without a current activity,
 * and checks each result's error code, value and settled flag. It also checks what reached the
 * Zendesk and Support objects or was started on the activity. Started intents are read with the
 * Robolectric shadow's nextStartedActivity, which takes them off a queue in launch order, so each
 * read sees the next start and a null means nothing else was started.
 */
package expo.modules.zendesk

import android.os.Looper
import com.lorveto.payroll.call
import com.lorveto.payroll.expoModules
import com.lorveto.payroll.launchMainActivity
import com.lorveto.payroll.reactContext
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

/** The SDK is a singleton: createTicket's test runs first, before anything has initialized it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class ZendeskModuleTest {
    /**
     * The tags the module is expected to add after the caller's own. A ticket tagged payroll
     * should end up with payroll, android, mobile-app, in that order.
     */
    private val platformTags = listOf("android", "mobile-app")

    @Test
    fun createTicketSendsTheRequestOnceInitializedWithAnIdentity() {
        val zendesk = expoModules(reactContext(null))
        val ticket = mapOf("subject" to "Payslip", "body" to "March is missing", "tags" to listOf("payroll"))

        // Nothing has run Support.init yet, so Support.provider() is null, and the module is
        // expected to reject with MISSING_PROVIDER.
        assertEquals("MISSING_PROVIDER", zendesk.call("Zendesk", "createTicket", ticket).error?.code)
        zendesk.call("Zendesk", "initialize", "channel-key", "https://support.example", "app-id")
        // Now a provider exists but no identity is set, so RequestProvider.createRequest calls
        // onError. The module is expected to report that as CREATE_TICKET_ERROR.
        assertEquals("CREATE_TICKET_ERROR", zendesk.call("Zendesk", "createTicket", ticket).error?.code)
        zendesk.call("Zendesk", "setIdentity", "jwt", "ann@example.com")
        val created = zendesk.call("Zendesk", "createTicket", ticket)

        assertNull(created.error)
        // Requests are appended in creation order, so last() is the one this call made.
        val request = Support.provider()!!.requestProvider().requests.last()
        assertEquals("Payslip", request.subject)
        assertEquals("March is missing", request.description)
        assertEquals(listOf("payroll") + platformTags, request.tags)
    }

    @Test
    fun initializeStartsTheSdkAndSupport() {
        expoModules(reactContext(null)).call("Zendesk", "initialize", "channel-key", "https://support.example", "app-id")

        // The module takes channel key, URL, app id, while Zendesk.init takes app id, channel key,
        // URL. This checks that each value lands in the right setting.
        assertEquals(listOf("app-id", "channel-key", "https://support.example"), listOf(Zendesk.appId, Zendesk.channelKey, Zendesk.url))
        // Support.init creates a provider only once Zendesk has an app id, so a non-null provider
        // shows that both inits ran, in that order.
        assertNotNull(Support.provider())
    }

    @Test
    fun openCreateTicketViewShowsTheListThenTheCreateScreen() {
        val activity = launchMainActivity()
        val zendesk = expoModules(reactContext(activity))

        val opened = zendesk.call("Zendesk", "openCreateTicketView", mapOf("subject" to "Payslip", "tags" to listOf("payroll")))
        assertEquals(RequestListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // With the list shown first, only RequestListActivity starts at once. The create screen is
        // expected later, so the queue is empty and the promise is still unsettled.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(opened.settled)
        // Advancing the main looper by one second lets the delayed start of the create screen run.
        // The promise then resolves with true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val create = shadowOf(activity).nextStartedActivity
        assertEquals(RequestActivity::class.java.name, create.component?.className)
        assertEquals("Payslip", create.getStringExtra(RequestActivity.EXTRA_SUBJECT))
        assertEquals(listOf("payroll") + platformTags, create.getStringArrayListExtra(RequestActivity.EXTRA_TAGS))
        assertEquals(true, opened.value)

        // Turning presentListBeforeCreate off skips both the list and the wait. The create screen
        // is the very next start, and the promise has already resolved.
        val direct = zendesk.call("Zendesk", "openCreateTicketView", mapOf("presentListBeforeCreate" to false))
        assertEquals(RequestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(true, direct.value)
        assertEquals("NO_ACTIVITY", expoModules(reactContext(null)).call("Zendesk", "openCreateTicketView", mapOf<String, Any>()).error?.code)
    }

    @Test
    fun openTicketsListShowsTheListAndResolves() {
        val activity = launchMainActivity()

        assertEquals(true, expoModules(reactContext(activity)).call("Zendesk", "openTicketsList").value)
        assertEquals(RequestListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("NO_ACTIVITY", expoModules(reactContext(null)).call("Zendesk", "openTicketsList").error?.code)
    }

    @Test
    fun setIdentitySetsAnAnonymousIdentity() {
        expoModules(reactContext(null)).call("Zendesk", "setIdentity", "jwt", "ann@example.com")

        // The cast fails the test if the module set any other kind of Identity. The first argument
        // becomes the name identifier and the second becomes the email.
        val identity = Zendesk.identity as AnonymousIdentity
        assertEquals("jwt", identity.name)
        assertEquals("ann@example.com", identity.email)
    }
}
