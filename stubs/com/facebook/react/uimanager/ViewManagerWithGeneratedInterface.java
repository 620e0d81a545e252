// Stand-in: the marker interface of React Native's generated view manager interfaces, which
// react-android 0.76.5 does not yet have.
package com.facebook.react.uimanager;

public interface ViewManagerWithGeneratedInterface {
}
