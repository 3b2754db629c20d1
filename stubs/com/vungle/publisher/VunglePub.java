// Stand-in for the Vungle SDK, which is not rebuilt: a network in a test mode that always fills.
// init and loads complete later on the main thread; a play of a playable placement starts and ends
// it, as a successful view, before it returns.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VunglePub {
    private static final String TAG = "Vungle";
    private static final VunglePub instance = new VunglePub();

    private final List<VungleAdEventListener> listeners = new ArrayList<>();
    private final Set<String> playablePlacements = new HashSet<>();

    public static VunglePub getInstance() {
        return instance;
    }

    /** Completes with onSuccess, then caches the first placement, as the network does by itself. */
    public void init(Context context, String appId, String[] placementIds, VungleInitListener initListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initListener.onSuccess();
            loadAd(placementIds[0]);
        });
    }

    public void clearAndSetEventListeners(VungleAdEventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    public void loadAd(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            playablePlacements.add(placementId);
            for (VungleAdEventListener listener : listeners) {
                listener.onAdAvailabilityUpdate(placementId, true);
            }
        });
    }

    public boolean isAdPlayable(String placementId) {
        return playablePlacements.contains(placementId);
    }

    public void playAd(String placementId, AdConfig adConfig) {
        if (!playablePlacements.remove(placementId)) {
            return;
        }
        for (VungleAdEventListener listener : listeners) {
            listener.onAdStart(placementId);
            listener.onAdEnd(placementId, true, false);
        }
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }
}
