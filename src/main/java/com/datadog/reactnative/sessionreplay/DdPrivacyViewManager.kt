/*
 * Backs the DdPrivacyView component with plain ReactViewGroup views. The delegate passes each
 * incoming prop to one of the four setters below. Each setter stores its value as a tag on the
 * view under its own resource id. The tags are the only state, so every view instance carries its
 * own privacy settings.
 */
package com.datadog.reactnative.sessionreplay

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.viewmanagers.DdPrivacyViewManagerDelegate
import com.facebook.react.viewmanagers.DdPrivacyViewManagerInterface
import com.facebook.react.views.view.ReactViewGroup

/**
 * The view manager of the DdPrivacyView component: its privacy props mark the view itself, as tags
 * that the recorder reads; a null value clears its tag.
 */
class DdPrivacyViewManager : ViewGroupManager<ReactViewGroup>(), DdPrivacyViewManagerInterface<ReactViewGroup> {
    /**
     * Built with this manager as receiver and returned from getDelegate, so prop updates reach the
     * setters below.
     */
    private val delegate = DdPrivacyViewManagerDelegate(this)

    /**
     * React Native matches this name against the component name used from JavaScript.
     */
    override fun getName() = NAME

    override fun getDelegate(): ViewManagerDelegate<ReactViewGroup> = delegate

    override fun createViewInstance(context: ThemedReactContext) = ReactViewGroup(context)

    /**
     * The Boolean is stored boxed, so a reader compares the tag with true.
     */
    override fun setHide(view: ReactViewGroup, value: Boolean) = view.setTag(R.id.datadog_hidden, value)

    override fun setImagePrivacy(view: ReactViewGroup, value: String?) = view.setTag(R.id.datadog_image_privacy, value)

    override fun setTextAndInputPrivacy(view: ReactViewGroup, value: String?) =
        view.setTag(R.id.datadog_text_and_input_privacy, value)

    override fun setTouchPrivacy(view: ReactViewGroup, value: String?) = view.setTag(R.id.datadog_touch_privacy, value)

    companion object {
        const val NAME = "DdPrivacyView"
    }
}
