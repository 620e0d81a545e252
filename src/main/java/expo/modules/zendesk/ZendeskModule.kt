/*
 * Exposes a JavaScript module that wraps the Zendesk Support SDK for Android. Callers run
 * initialize first, which sets up the core SDK and then Support from it, and may set an anonymous
 * identity before using the other functions. Two async functions open the SDK's own screens on the
 * current activity. createTicket sends a request through the Support provider without any UI.
 * Promises are rejected with ZendeskExceptions values when there is no current activity or
 * provider, or when a call fails.
 */
package expo.modules.zendesk

import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

class ZendeskModule : Module() {

    // Each module class must implement the definition function. The definition consists of components
    // that describes the module's functionality and behavior.
    override fun definition() = ModuleDefinition {
        // Sets the name of the module that JavaScript code will use to refer to the module.
        Name("Zendesk")

        // Function which receives channelKey (apiKey) - url - appId as strings and initializes Zendesk sdk
        Function("initialize") { channelKey: String, url: String, appId: String ->
            appContext.reactContext?.let {
                // Init needs an Android context, so it runs only when the React context exists.
                Zendesk.init(
                    it,
                    appId,
                    channelKey,
                    url
                )
            }
            // Support is built from the Zendesk instance configured just above, so it follows
            // Zendesk.init.
            Support.init(Zendesk)
        }

        // Receives jwt + email and sets them as an anonymous identity
        Function("setIdentity") { jwt: String?, email: String? ->
           val identity = AnonymousIdentity.Builder()
              .withNameIdentifier(jwt)
              .withEmailIdentifier(email)
              .build();
          // Either value may be null and is handed to the builder unchanged.
          Zendesk.setIdentity(identity)
        }

        AsyncFunction("openCreateTicketView") { config: OpenCreateTicketViewConfig, promise: Promise ->
          val requestSubject = config.subject
          // Fixed platform tags are appended to the caller's tags, so ["billing"] becomes
          // ["billing", "android", "mobile-app"].
          val tags = config.tags + listOf("android", "mobile-app")
          val presentListBeforeCreate = config.presentListBeforeCreate

          // The request config is built once and reused by both branches below.
          val configuration = RequestActivity.builder()
            .withRequestSubject(requestSubject)
            .withTags(tags)
            .config()

          val activity = appContext.currentActivity
          if (activity != null) {
            try {
                // When set, the ticket list opens first with its contact button hidden, and the
                // new-ticket form is shown on top of it.
                if (presentListBeforeCreate) {
                  activity.startActivity(RequestListActivity.builder()
                    .withContactUsButtonVisible(false).intent(activity)
                  )
                  // A main-thread coroutine waits one second after starting the list before
                  // showing the form, and the promise resolves only after that.
                  val scope = CoroutineScope(Dispatchers.Main)
                  scope.launch {
                    delay(1000)
                    RequestActivity.builder().show(activity, configuration)
                    promise.resolve(true)
                  }
                } else {
                  RequestActivity.builder().show(activity, configuration)
                  // Resolving true means the screen was started, not that a ticket was submitted.
                  promise.resolve(true)
                }
            } catch (ex: Exception) {
                  // An exception thrown while starting a screen is reported as a ticket-creation
                  // failure.
                  promise.reject(ZendeskExceptions.CreateTicketException())
            }
          } else {
            // Without a foreground activity no screen can be started, so the call fails at once.
            promise.reject(ZendeskExceptions.MissingCurrentActivityException())
          }

        }

        AsyncFunction("openTicketsList") { promise: Promise ->
          val activity = appContext.currentActivity
          if (activity != null) {
            try {
              // The list opens with the builder's default settings, unlike the list shown before
              // ticket creation.
              val intent = RequestListActivity.builder().intent(activity)
              activity.startActivity(intent)
              promise.resolve(true)
            } catch (ex: Exception) {
              promise.reject(ZendeskExceptions.CreateTicketException())
            }
          } else {
            promise.reject(ZendeskExceptions.MissingCurrentActivityException())
          }
        }


        AsyncFunction("createTicket") { config: CreateTicketConfig, promise: Promise ->
            val zendeskSupportProvider = Support.provider()
            // Both lookups are null-safe, so a missing provider falls through to the rejection
            // below.
            val requestProvider = zendeskSupportProvider?.requestProvider()

            val request = CreateRequest()
            request.subject = config.subject
            request.description = config.body
            // Uses the same tag suffix as the create-ticket screen.
            request.tags = config.tags + listOf("android", "mobile-app")

            // The SDK reports the outcome through this callback: success resolves with no value,
            // and any error response becomes a CreateTicketException.
            requestProvider?.createRequest(request, object : ZendeskCallback<Request>() {
                override fun onSuccess(result: Request?) {
                  promise.resolve()
                }
                override fun onError(error: ErrorResponse) {
                  promise.reject(ZendeskExceptions.CreateTicketException())
                }
            })
              ?: run {
                // createRequest returns Unit when the provider exists, so this branch runs only
                // when requestProvider is null.
                promise.reject(ZendeskExceptions.MissingProviderException())
              }
        }
    }
}
