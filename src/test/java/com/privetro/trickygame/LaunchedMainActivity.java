/*
 * Base class for the activity tests: before each test it launches MainActivity through
 * Robolectric, then drains the main looper so the loads started at launch finish. Subclasses read
 * results through idle() and messages().
 */
package com.privetro.trickygame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Launches MainActivity as Android does, and lets every pending load complete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFlurryAgent.class, instrumentedPackages = "com.flurry.android")
public abstract class LaunchedMainActivity {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void launch() {
        // The list is static, so it is cleared before each test to drop earlier events.
        ShadowFlurryAgent.recordedEvents.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the messages logged under exactly this tag, in log order.
     */
    static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
