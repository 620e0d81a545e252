/*
 * Routes React Native prop updates for privacy views to the matching setter on the view manager,
 * converting each raw value to the setter's type, and passes any other prop name to the base
 * delegate for standard view props.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

/* Common property setter for DdPrivacyViewManager classes */
public class DdPrivacyViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & DdPrivacyViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {

    public DdPrivacyViewManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propertyName, Object value) {
        switch (propertyName) {
            case "hide":
                // A null hide value becomes false, since casting null straight to boolean would
                // throw a NullPointerException while unboxing.
                mViewManager.setHide(view, value == null ? false : (boolean) value);
                break;
            case "touchPrivacy":
                mViewManager.setTouchPrivacy(view, value == null ? null : (String) value);
                break;
            case "imagePrivacy":
                mViewManager.setImagePrivacy(view, value == null ? null : (String) value);
                break;
            case "textAndInputPrivacy":
                mViewManager.setTextAndInputPrivacy(view, value == null ? null : (String) value);
                break;
            default:
                // Names not matched above fall through here, so common view props still get
                // applied.
                super.setProperty(view, propertyName, value);
        }
    }
}
