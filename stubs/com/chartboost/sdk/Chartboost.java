// Stand-in for the Chartboost SDK, which is not rebuilt: a network in a test mode that always
// fills. A cache completes later on the main thread; a show of a cached interstitial displays,
// dismisses and closes it before it returns, so no ad stays on screen.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static final String TAG = "Chartboost";
    private static final Set<String> cachedInterstitials = new HashSet<>();
    private static ChartboostDelegate delegate = new ChartboostDelegate() {
    };
    private static boolean started;
    private static boolean showing;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        started = true;
        Log.i(TAG, "startWithAppId " + appId);
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    /** True while a Chartboost ad is on screen, to close it. */
    public static boolean onBackPressed() {
        return showing;
    }

    public static void cacheInterstitial(String location) {
        if (!started || !delegate.shouldRequestInterstitial(location)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            cachedInterstitials.add(location);
            delegate.didCacheInterstitial(location);
        });
    }

    public static boolean hasInterstitial(String location) {
        return cachedInterstitials.contains(location);
    }

    public static void showInterstitial(String location) {
        if (!cachedInterstitials.contains(location) || !delegate.shouldDisplayInterstitial(location)) {
            return;
        }
        cachedInterstitials.remove(location);
        showing = true;
        delegate.didDisplayInterstitial(location);
        showing = false;
        delegate.didDismissInterstitial(location);
        delegate.didCloseInterstitial(location);
    }
}
