// Stand-in for the Unity Ads SDK, which is not rebuilt: a game in a test mode that always fills
// its two placements, "video" and "rewardedVideo". They are ready once initialize has completed on
// the main thread; a show of a ready placement starts and completes it before it returns, and the
// placement is ready again when the reload that follows has completed.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
    }

    private static final String[] PLACEMENTS = {"video", "rewardedVideo"};
    private static final Set<String> readyPlacements = new HashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        for (String placementId : PLACEMENTS) {
            load(placementId);
        }
    }

    private static void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            readyPlacements.add(placementId);
            listener.onUnityAdsReady(placementId);
        });
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!readyPlacements.remove(placementId)) {
            return;
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        load(placementId);
    }
}
