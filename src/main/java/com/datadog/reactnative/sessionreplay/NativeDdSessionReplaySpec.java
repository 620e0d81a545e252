/*
 * Declares the contract of the session replay native module that React Native calls from
 * JavaScript. Subclasses implement enable, startRecording and stopRecording, each reporting its
 * outcome through a Promise, and the module registers under a fixed name.
 */
package com.datadog.reactnative.sessionreplay;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeDdSessionReplaySpec extends ReactContextBaseJavaModule implements TurboModule {
    /**
     * getName returns this, so the module is looked up by this exact string and renaming it breaks
     * that lookup.
     */
    public static final String NAME = "DdSessionReplay";

    public NativeDdSessionReplaySpec(ReactApplicationContext context) {
        super(context);
    }

    @Override
    @Nonnull
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public abstract void enable(double replaySampleRate, String textAndInputPrivacyLevel, String imagePrivacyLevel,
            String touchPrivacyLevel, String customEndpoint, boolean startRecordingImmediately, Promise promise);

    @ReactMethod
    public abstract void startRecording(Promise promise);

    @ReactMethod
    public abstract void stopRecording(Promise promise);
}
