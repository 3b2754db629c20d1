/*
 * Shadows FlurryAgent.logEvent(String) so tests can see which events Flurry accepted;
 * LaunchedMainActivity registers it and instruments com.flurry.android so that Robolectric can
 * intercept that library class.
 */
package com.privetro.trickygame;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.util.ArrayList;
import java.util.List;

/** Hands each event on to the real Flurry, and keeps the names of those that Flurry recorded. */
@Implements(value = FlurryAgent.class, isInAndroidSdk = false)
public class ShadowFlurryAgent {
    static final List<String> recordedEvents = new ArrayList<>();

    @Implementation
    protected static FlurryEventRecordStatus logEvent(String eventName) {
        // @Direct runs the real FlurryAgent body instead of this shadow, so the call does not come
        // back here.
        FlurryEventRecordStatus status = reflector(FlurryAgentReflector.class).logEvent(eventName);
        // Events that Flurry reports as not recorded are left out of the list.
        if (status == FlurryEventRecordStatus.kFlurryEventRecorded) {
            recordedEvents.add(eventName);
        }
        return status;
    }

    @ForType(FlurryAgent.class)
    interface FlurryAgentReflector {
        @Static
        @Direct
        FlurryEventRecordStatus logEvent(String eventName);
    }
}
