// Stand-in for the AdMob SDK's rewarded video: a load completes later on the main thread, a show
// of a loaded ad opens, starts, rewards and closes before it returns.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem() {
        });
        listener.onRewardedVideoAdClosed();
    }

    public void pause(Context context) {
        Log.i("AdMob", "RewardedVideoAd pause");
    }

    public void resume(Context context) {
        Log.i("AdMob", "RewardedVideoAd resume");
    }

    /** After destroy the ad holds no listener, and loads no more. */
    public void destroy(Context context) {
        Log.i("AdMob", "RewardedVideoAd destroy");
        listener = null;
        loaded = false;
    }
}
