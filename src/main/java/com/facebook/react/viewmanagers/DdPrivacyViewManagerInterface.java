package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

/**
 * Represents the React Native props exposed by the DdPrivacyViewManager to be set by the view manager.
 */
public interface DdPrivacyViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
    /**
     * Sets the hide property.
     *
     * @param view the view instance
     * @param value whether to hide the view
     */
    void setHide(T view, boolean value);

    /**
     * Sets the imagePrivacy property.
     *
     * @param view the view instance
     * @param value the image privacy setting
     */
    void setImagePrivacy(T view, String value);

    /**
     * Sets the textAndInputPrivacy property.
     *
     * @param view the view instance
     * @param value the text and input privacy setting
     */
    void setTextAndInputPrivacy(T view, String value);

    /**
     * Sets the touchPrivacy property.
     *
     * @param view the view instance
     * @param value the touch privacy setting
     */
    void setTouchPrivacy(T view, String value);
}
