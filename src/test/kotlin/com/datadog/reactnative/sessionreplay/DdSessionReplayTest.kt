/*
 * Drives the session replay package as the app registers it. Both the module and the view manager
 * come from MainApplication's own package list, so these tests fail if DdSessionReplayPackage is
 * not registered there. One test checks that enable's arguments reach SessionReplay's
 * configuration and that start and stop toggle recording. The other applies props to a
 * DdPrivacyView and reads its tags back.
 */
package com.datadog.reactnative.sessionreplay

import com.datadog.android.sessionreplay.SessionReplay
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.lorveto.payroll.appPackage
import com.lorveto.payroll.reactContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DdSessionReplayTest {
    /**
     * No current activity is needed by the module or the view manager.
     */
    private val context = reactContext(null)
    private val sessionReplayPackage = appPackage<DdSessionReplayPackage>()
    /**
     * Counts resolves across every promise handed out, one per successful call.
     */
    private var resolved = 0
    /**
     * A getter, so each access builds a fresh PromiseImpl whose resolve callback bumps the shared
     * counter.
     */
    private val promise get() = PromiseImpl(object : Callback {
        override fun invoke(vararg args: Any?) {
            resolved++
        }
    }, null)

    @Test
    fun enableConfiguresTheRecorderAndRecordingFollowsStartAndStop() {
        val module = sessionReplayPackage.createNativeModules(context).single() as DdSessionReplay
        // JavaScript finds the module by this name, so it must equal the spec's NAME.
        assertEquals(NativeDdSessionReplaySpec.NAME, module.name)

        // 80.0 must arrive as 80f. Passing false for startRecordingImmediately is why recording is
        // still off until startRecording is called.
        module.enable(80.0, "MASK_ALL", "MASK_NONE", "HIDE", "https://replay.example", false, promise)
        val configuration = SessionReplay.configuration!!
        assertEquals(80f, configuration.sampleRate)
        assertEquals(listOf("MASK_ALL", "MASK_NONE", "HIDE", "https://replay.example"), with(configuration) {
            listOf(textAndInputPrivacy, imagePrivacy, touchPrivacy, customEndpoint)
        })
        assertFalse(SessionReplay.isRecording)
        module.startRecording(promise)
        assertTrue(SessionReplay.isRecording)
        module.stopRecording(promise)
        assertFalse(SessionReplay.isRecording)
        // enable, startRecording and stopRecording each resolve once, giving 3.
        assertEquals(3, resolved)
    }

    @Test
    fun privacyPropsMarkTheView() {
        val manager = sessionReplayPackage.createViewManagers(context).single() as DdPrivacyViewManager
        // A view with tag 1, whose ThemedReactContext wraps the same React context, created with
        // no initial props or state.
        val view = manager.createView(1, ThemedReactContext(context, context), null, null, JSResponderHandler())

        // opacity is not a privacy prop. It reaches the view through the base manager, as the
        // alpha of 0.5 shows.
        manager.updateProperties(view, props("hide", true, "imagePrivacy", "MASK_ALL", "textAndInputPrivacy",
            "MASK_SENSITIVE_INPUTS", "touchPrivacy", "HIDE", "opacity", 0.5))
        assertEquals(true, view.getTag(R.id.datadog_hidden))
        assertEquals("MASK_ALL", view.getTag(R.id.datadog_image_privacy))
        assertEquals("MASK_SENSITIVE_INPUTS", view.getTag(R.id.datadog_text_and_input_privacy))
        assertEquals("HIDE", view.getTag(R.id.datadog_touch_privacy))
        assertEquals(0.5f, view.alpha)

        // Clearing with null gives hide, a Boolean prop, the value false. imagePrivacy's tag
        // becomes null instead.
        manager.updateProperties(view, props("hide", null, "imagePrivacy", null))
        assertEquals(false, view.getTag(R.id.datadog_hidden))
        assertNull(view.getTag(R.id.datadog_image_privacy))
    }

    /**
     * Keys and values alternate, as JavaOnlyMap.of takes them.
     */
    private fun props(vararg keysAndValues: Any?) = ReactStylesDiffMap(JavaOnlyMap.of(*keysAndValues))
}
