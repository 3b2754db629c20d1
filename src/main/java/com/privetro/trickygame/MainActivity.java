/*
 * Hosts the Unity game and connects its ad, analytics and app-rating requests to several ad
 * networks. onCreate sets up AdMob (a banner, a medium rectangle, an interstitial and a rewarded
 * video), Chartboost and Flurry. Unity Ads, AppLovin and Vungle start later, when the game calls
 * InitAdsInGame. The game reaches this activity through the static instance and calls
 * ShowRewardedVideo or ShowInterstitial. Each of those calls bumps a counter that picks which
 * network is tried first, then falls back through the others until one has an ad ready. Each
 * network's reward callback sends the same fixed coin amount to the game's Advertisement object
 * through UnitySendMessage.
 */
package com.privetro.trickygame;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.log.DeviceLog;
import com.unity3d.ads.misc.Utilities;
import com.unity3d.player.UnityPlayer;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

import java.util.Locale;
import java.util.Map;

public class MainActivity extends UnityPlayerActivity {
    private static final String TAG = "MainActivityTAG------";

    private static final String ADMOB_APPLICATION_ID = "YOUR_ADMOB_APPLICATION_ID";
    private static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    private static final String ADMOB_INTER_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    private static final String ADMOB_REWARDEDVIDEO_ID = "YOUR_ADMOB_REWARDEDVIDEO_ID";

    /**
     * Prefix for the store link built in ShowRateApp; the package name is appended directly after
     * the equals sign.
     */
    private static final String REFERRER_GOOGLE_PLAY = "market://details?id=";
    //UnityAds
    private static final String UNITYADS_ID = "YOUR_UNITYADS_GAME_ID";
    //vungle
    private static final String VUNGLE_ID = "YOUR_VUNGLE_APP_ID";
    /**
     * Vungle placement shown by the interstitial rotation; it is also registered with Vungle in
     * addVungle.
     */
    private static final String VUNGLE_INTERSTITIAL_PLACEMENT_ID = "YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID";
    /**
     * Vungle placement for rewarded views; onAdEnd grants coins only for this placement id.
     */
    private static final String VUNGLE_REWARDEDVIDEO_PLACEMENT_ID = "YOUR_VUNGLE_REWARDEDVIDEO_PLACEMENT_ID";
    //FLURRY
    private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
    //chartboost
    private static final String CHARTBOOST_APPID = "YOUR_CHARTBOOST_APP_ID";
    private static final String CHARTBOOST_APPSIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

    /**
     * Coin amount sent to the game on every granted reward. It is a String because
     * UnitySendMessage only carries a string argument, so the game side must parse it.
     */
    private static final String REWARDEDCOINSNUM = "25";

    /**
     * Set in onCreate and read by getActivityInstance, ShowRateApp and the AppLovin show calls. It
     * is null until the first onCreate runs and holds the most recently created activity.
     */
    public static MainActivity sInstance = null;

    private boolean hasInitedAds = false;
    /**
     * Rotation counters, read modulo 4 (rewarded, interstitial) or 2 (video interstitial) to
     * choose the first network to try. They only grow, and they are not saved, so the rotation
     * restarts with the process.
     */
    int rewardedVideoCount = 0;
    int showInterstitialCount = 0;
    int showVideoInterstitialCount = 0;

    protected AdView mAdMobBanner;
    protected InterstitialAd mInterstitialAd;
    protected AdView mAdMobMRect;
    protected RewardedVideoAd mRewardedVideoAd;
    /**
     * Reward coins are granted from onRewarded, not from onRewardedVideoAdClosed. Closing the ad
     * asks for the next one so a later ShowRewardedVideo can find it loaded. Load failures are
     * only logged; the next show attempt that finds nothing loaded requests again.
     */
    protected RewardedVideoAdListener mRewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            Log.i("AdmobRedVideoAd--------", "-------admob--------onRewardedVideoAdLoaded");
        }

        @Override
        public void onRewardedVideoAdOpened() {
            Log.i("AdmobRedVideoAd--------", "--------admob-------onRewardedVideoAdOpened");
        }

        @Override
        public void onRewardedVideoStarted() {
            Log.i("AdmobRedVideoAd--------", "-----admob----------onRewardedVideoStarted");
        }

        @Override
        public void onRewardedVideoAdClosed() {
            loadAdmobRewardedVideo();
            Log.i("AdmobRedVideoAd--------", "----------admob-----onRewardedVideoAdClosed");
        }

        @Override
        public void onRewarded(RewardItem reward) {
            // Same message as every other network's reward path: object "Advertisement", method
            // "UpdateReward", argument "25". The RewardItem amount is ignored.
            UnityPlayer.UnitySendMessage("Advertisement", "UpdateReward", REWARDEDCOINSNUM);
            Log.i("AdmobRedVideoAd--------", "------admob---------onRewarded");
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            Log.i("AdmobRedVideoAd--------", "---------admob------onRewardedVideoAdLeftApplication");
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            Log.i("AdmobRedVideoAd--------", "------admob---------onRewardedVideoAdFailedToLoad " + errorCode);

        }
    };

    /**
     * Listener attached to the single AdMob interstitial. Closing it immediately requests a
     * replacement, because an AdMob InterstitialAd can be shown only once per load.
     */
    protected AdListener mPreloadAdListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            Log.i("AdmobInterstitial------", "--------------onAdLoaded");
        }

        @Override
        public void onAdClosed() {
            Log.i("AdmobInterstitial------", "--------------onAdClosed");
            super.onAdClosed();
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.i("AdmobInterstitial------", "--------------onAdmobFailedToLoad: " + errorCode);
        }
    };

    /**
     * Interstitial. *
     */
    private AppLovinInterstitialAdDialog applovinInterstitialAd;
    private AppLovinAd applovinCurrentLoadAd;
    /**
     * Keeps the last received AppLovin interstitial in applovinCurrentLoadAd. The dialog's
     * adHidden listener in addAppLovin clears that field and loads the next one.
     */
    AppLovinAdLoadListener interstitialAdLoadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(final AppLovinAd ad) {
            // Save ad to a field
            applovinCurrentLoadAd = ad;

            Log.w("AppLovin----------", "----------InterstitialadReceived ");
        }

        @Override
        public void failedToReceiveAd(final int errorCode) {
            Log.w("AppLovin----------", "----------InterstitialfailedToReceiveAd: " + errorCode);
        }
    };
    //applovin prerolled rewardedvideo
    private AppLovinIncentivizedInterstitial incentivizedInterstitial;
    /**
     * Preload callback for the AppLovin rewarded video; it only logs, and readiness is checked
     * later through isAdReadyToDisplay.
     */
    AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() {

        @Override
        public void failedToReceiveAd(final int errorCode) {
            Log.w("AppLovin----------", "----------Rewarded video failed to load with error code " + errorCode);
        }

        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            Log.w("AppLovin----------", "----------Rewarded video loaded. ");
        }
    };
    /**
     * Passed to incentivizedInterstitial.show in both AppLovin branches of
     * showRewardedVideoCallback. Only userRewardVerified grants coins. Quota, rejection,
     * validation failure and decline are logged only.
     */
    AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener() {
        @Override
        public void userRewardVerified(final AppLovinAd ad, final Map response) {
            // AppLovin servers validated the reward.
            // "response" parameter contains information about the reward, such as amount and currency.

            String currencyName = (String) response.get("currency");

            Log.w("AppLovin----------", "----------Rewarded " + response.get("amount") + " " + currencyName);
            // The amount and currency in the server response are only logged; the game always
            // receives REWARDEDCOINSNUM.
            UnityPlayer.UnitySendMessage("Advertisement", "UpdateReward", REWARDEDCOINSNUM);
        }

        @Override
        public void userOverQuota(final AppLovinAd ad, final Map response) {
            // Your user has already earned the max amount you allowed for the day at this point, so don't give them any more money.
            // "response" parameter contains information about the rejection, such as the reason.

            Log.w("AppLovin----------", "----------Reward validation request exceeded quota with response: " + response);
        }

        @Override
        public void userRewardRejected(final AppLovinAd ad, final Map response) {
            // Your user couldn't be granted a reward for this view.
            // "response" parameter contains information about the rejection, such as the reason.

            Log.w("AppLovin----------", "----------Reward validation request was rejected with response: " + response);
        }

        @Override
        public void validationRequestFailed(final AppLovinAd ad, final int responseCode) {
            // AppLovin could not be contacted.

            Log.w("AppLovin----------", "----------Reward validation request failed with error code: " + responseCode);
        }

        @Override
        public void userDeclinedToViewAd(final AppLovinAd ad) {
            // This will be invoked if a user clicks the "No" button when asked if they want to view an ad.
            Log.w("AppLovin----------", "----------User declined to view ad");
        }
    };
    AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            Log.w("AppLovin----------", "----------Video Started");
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
            Log.w("AppLovin----------", "----------Video Ended");
        }
    };
    /**
     * After a rewarded AppLovin ad is dismissed, adHidden preloads the next one with the same load
     * listener, so isAdReadyToDisplay can become true again.
     */
    AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            Log.w("AppLovin----------", "----------Ad Displayed");
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            Log.w("AppLovin----------", "----------Ad Dismissed");
            // incentivizedInterstitial is assigned in addAppLovin, and this listener is only
            // handed to show after that assignment, so it is set by the time the ad is hidden.
            incentivizedInterstitial.preload(adLoadListener);
        }
    };
    AppLovinAdClickListener adClickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd appLovinAd) {
            Log.w("AppLovin----------", "----------Ad Click");
        }
    };
    // <editor-fold defaultstate="collapsed" desc="vungle">

    /**
     * Main interface for playing Vungle ads as well as getting the status of ads availability for
     * various placements.
     */
    final VunglePub vunglePub = VunglePub.getInstance();

    /**
     * Listener for Vungle ad events. Grants the reward after a successful rewarded view and
     * loads the next ad for a placement once it starts playing.
     */
    private final VungleAdEventListener vungleDefaultListener = new VungleAdEventListener() {
        @Override
        public void onAdEnd(@NonNull final String placementId, final boolean wasSuccessfulView,
                            final boolean wasCallToActionClicked) {
            Log.i("Vungle----------", "-----onAdEnd: " + placementId + " ,wasSuccessfulView: " + wasSuccessfulView +
                    " ,wasCallToActionClicked: " + wasCallToActionClicked);

            // Both conditions are needed. A completed view of the interstitial placement, or an
            // unfinished rewarded view, grants nothing.
            if (wasSuccessfulView) {
                if (placementId.equals(VUNGLE_REWARDEDVIDEO_PLACEMENT_ID))
                {
                    UnityPlayer.UnitySendMessage("Advertisement", "UpdateReward", REWARDEDCOINSNUM);
                }
            }
        }

        @Override
        public void onAdStart(@NonNull final String placementId) {
            Log.i("Vungle----------", "-----onAdStart: " + placementId);

            // Starts loading the next ad for whichever placement has just begun playing, so the
            // following isAdPlayable check can succeed.
            vunglePub.loadAd(placementId);
        }

        @Override
        public void onUnableToPlayAd(@NonNull final String placementId, final String reason) {
            Log.i("Vungle----------", "-------onUnableToPlayAd: " + placementId + " ,reason: " + reason);
        }

        @Override
        public void onAdAvailabilityUpdate(@NonNull final String placementId,
                                           final boolean isAdAvailable) {
            Log.i("Vungle----------", "--------onAdAvailabilityUpdate: " + placementId + " isAdAvailable: " + isAdAvailable);


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    };

    // </editor-fold>
    //ChartBoost
    boolean isNeedShowChartboostInterstitial = false;

    /**
     * sInstance is set before any SDK setup so later game calls can reach the activity. Only
     * AdMob, Chartboost and Flurry start here; the other three networks wait for InitAdsInGame.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;

        addAdMob();
        addChartboost();
        addFlurry();
    }

    /**
     * Called by the game once it wants ads. It starts Unity Ads, AppLovin and Vungle. Until then,
     * incentivizedInterstitial stays null, which is why the rewarded path checks it before use.
     */
    public void InitAdsInGame() {
        Log.i("InitAdsInGame---------", "---------InitAdsInGame ");
        hasInitedAds = true;

        addUnityAds();

        addAppLovin();

        addVungle();
    }

    /**
     * Counter increment happens on the caller's thread, while the network choice runs later on the
     * UI thread. The runnable reads rewardedVideoCount when it runs, not when it was posted.
     */
    public void showRewardedVideoCallback() {
        rewardedVideoCount += 1;
        Log.i("reVideoCallBck---------", "---------rewardedVideoCount: " + rewardedVideoCount);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The remainder picks the first network, and the cases deliberately fall through.
                // For example, count 5 gives 1: try Unity, then AppLovin, then Vungle. Count 6
                // gives 2 and starts at AppLovin. Count 8 gives 0, which matches no case, so
                // control skips to AdMob below.
                switch (rewardedVideoCount % 4) {
                    case 1: //unity
                        //show video if unityads Video ready
                        if (UnityAds.isReady("rewardedVideo")) {
                            UnityAds.show(MainActivity.this, "rewardedVideo");
                            Log.w("-----------", "-----------showUnityAdsRewardedVideo");
                            FlurryAgent.logEvent("-----------showUnityAdsRewardedVideo");
                            return;
                        }
                    // Reached either directly (remainder 2) or by falling through from an unready
                    // Unity ad.
                    case 2: //applovin
                        if (incentivizedInterstitial != null && incentivizedInterstitial.isAdReadyToDisplay()) {
                            incentivizedInterstitial.show(sInstance, sInstance.adRewardListener, sInstance.adVideoPlaybackListener, sInstance.adDisplayListener, sInstance.adClickListener);
                            Log.w("-----------", "-----------showAppLovinRewardedVideo");
                            FlurryAgent.logEvent("-----------showAppLovinRewardedVideo");
                            return;
                        }
                    // Last rotating case. If Vungle is not playable either, execution leaves the
                    // switch and continues with the fixed fallback order.
                    case 3: //vungle
                        if (vunglePub != null && vunglePub.isAdPlayable(VUNGLE_REWARDEDVIDEO_PLACEMENT_ID)) {
                            vunglePub.playAd(VUNGLE_REWARDEDVIDEO_PLACEMENT_ID, null);
                            Log.w("-----------", "-----------showVungleRewardedVideo");
                            FlurryAgent.logEvent("-----------showVungleRewardedVideo");
                            return;
                        }
                }

                //admob video
                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                    Log.w("-----------", "-----------showAdmobRewardedVideo");
                    FlurryAgent.logEvent("-----------showAdmobRewardedVideo");
                    return;
                } else if (mRewardedVideoAd != null && !mRewardedVideoAd.isLoaded()) {
                    loadAdmobRewardedVideo();
                }

                //unity
                //show video if unityads Video ready
                if (UnityAds.isReady("rewardedVideo")) {
                    UnityAds.show(MainActivity.this, "rewardedVideo");
                    Log.w("-----------", "--------2---showUnityAdsRewardedVideo");
                    FlurryAgent.logEvent("-------2----showUnityAdsRewardedVideo");
                    return;
                }

                //applovin
                if (incentivizedInterstitial != null && incentivizedInterstitial.isAdReadyToDisplay()) {
                    incentivizedInterstitial.show(sInstance, sInstance.adRewardListener, sInstance.adVideoPlaybackListener, sInstance.adDisplayListener, sInstance.adClickListener);
                    Log.w("-----------", "------2-----showAppLovinRewardedVideo");
                    FlurryAgent.logEvent("-------2----showAppLovinRewardedVideo");
                    return;
                }

                //vungle
                if (vunglePub != null && vunglePub.isAdPlayable(VUNGLE_REWARDEDVIDEO_PLACEMENT_ID)) {
                    vunglePub.playAd(VUNGLE_REWARDEDVIDEO_PLACEMENT_ID, null);
                    Log.w("-----------", "-------2----showVungleRewardedVideo");
                    FlurryAgent.logEvent("-------2----showVungleRewardedVideo");
                    return;
                }

                //video read show
                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                    Log.w("-----------", "-------2----showAdmobRewardedVideo");
                    FlurryAgent.logEvent("-------2----showAdmobRewardedVideo");
                    return;
                } else if (mRewardedVideoAd != null && !mRewardedVideoAd.isLoaded()) {
                    if (isZh(MainActivity.this)) {
                        Toast.makeText(MainActivity.this, "没有视频了，请检查网络，一会儿再试.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainActivity.this, "Videos could not be shown right now. Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                    loadAdmobRewardedVideo();
                }
            }
        });
    }

    /**
     * Runs on whichever thread calls it. ShowInterstitial posts it to the UI thread, and other
     * callers are expected to do the same. Only the first reachable network with a ready ad is
     * shown.
     */
    public void showInterstitialCallback() {
        showInterstitialCount += 1;

        Log.i("InterCallBack--------", "--------showInterstitialCount: " + showInterstitialCount);

        // Cases fall through on purpose. Count 1 or 3 starts with AdMob, count 0 starts with the
        // Unity/Vungle video pair, and count 2 starts with Chartboost. Anything not shown drops
        // into the later cases and finally into default. For example, count 3 with nothing loaded
        // goes AdMob, video pair, Chartboost, then default's full fallback.
        switch (showInterstitialCount % 4) {
            case 1:
            case 3:
                if (mInterstitialAd != null) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        Log.w("showInterstitial", "---------AdmobInterstitial Displayed");
                        FlurryAgent.logEvent("-----------showAdMobInterstitial");
                        return;
                    } else {
                        // Starts a new AdMob request for a later call before falling through to
                        // the next networks.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
            // Every visit here advances the second counter, including visits arriving by
            // fall-through from cases 1 and 3. That means the Unity/Vungle alternation does not
            // follow the outer count exactly.
            case 0:
                showVideoInterstitialCount++;
                Log.i("showInterVideo--------", "  showVideoInterstitialCount: " + showVideoInterstitialCount);

                // Odd values try Unity's "video" placement first and then fall into Vungle. Even
                // values go straight to Vungle. With neither ready, the inner switch ends and
                // execution continues into case 2 of the outer switch.
                switch (showVideoInterstitialCount % 2) {
                    case 1:
                        if (UnityAds.isReady("video")) {
                            UnityAds.show(this, "video");
                            FlurryAgent.logEvent("-----------showUnityAdsInterstitial");
                            Log.w("showInterstitial", "---------UnityAdsInterstitial Displayed");
                            return;
                        }
                    case 0:
                        if (vunglePub != null && vunglePub.isAdPlayable(VUNGLE_INTERSTITIAL_PLACEMENT_ID)) {
                            vunglePub.playAd(VUNGLE_INTERSTITIAL_PLACEMENT_ID, null);
                            FlurryAgent.logEvent("-----------showVungleInterstitial");
                            Log.w("showInterstitial", "---------VungleInterstitial Displayed");
                            return;
                        }
                    default:
                }
            // Chartboost's "Default" location. When nothing is cached, this asks Chartboost to
            // cache one for a later call and then falls into default.
            case 2:
                if (Chartboost.hasInterstitial("Default")) {
                    Chartboost.showInterstitial("Default");
                    FlurryAgent.logEvent("-----------showChartboostInterstitial");
                    Log.w("showInterstitial", "---------ChartboostInterstitial Displayed");
                    return;
                } else {
                    Chartboost.cacheInterstitial("Default");
                    Log.w("showInterstitial", "---------ChartboostInterstitial not ready for display.");
                }
            // Last fallback chain, and the direct target for no remainder value 0 to 3 other than
            // through fall-through. It tries AdMob, then Chartboost, then Unity, then Vungle,
            // requesting AdMob and Chartboost loads on the way when they are not ready.
            default:
                if (mInterstitialAd != null) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        FlurryAgent.logEvent("-----2------showAdMobInterstitial");
                        return;
                    } else {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }

                // Because of fall-through, this usually repeats the Chartboost check from case 2.
                // A Chartboost show here needs no return, since nothing follows the if-else.
                if (Chartboost.hasInterstitial("Default")) {
                    Chartboost.showInterstitial("Default");
                    FlurryAgent.logEvent("------2-----showChartboostInterstitial");
                    Log.w("showInterstitial", "-----2----ChartboostInterstitial Displayed");
                } else {
                    Chartboost.cacheInterstitial("Default");
                    Log.w("showInterstitial", "-----2----ChartboostInterstitial not ready for display.");

                    if (UnityAds.isReady("video")) {
                        UnityAds.show(this, "video");
                        FlurryAgent.logEvent("-----2------showUnityAdsInterstitial");
                        Log.w("showInterstitial", "-----2----UnityAdsInterstitial Displayed");
                        return;
                    }

                    if (vunglePub != null && vunglePub.isAdPlayable(VUNGLE_INTERSTITIAL_PLACEMENT_ID)) {
                        vunglePub.playAd(VUNGLE_INTERSTITIAL_PLACEMENT_ID, null);
                        FlurryAgent.logEvent("------2-----showVungleInterstitial");
                        Log.w("showInterstitial", "-----2----VungleInterstitial Displayed");
                        return;
                    }
                }
        }
    }

    /**
     * Chartboost failures, including Errors, are swallowed here so the activity's start is never
     * interrupted.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            Chartboost.onStart(this);
        } catch (Exception | Error ex) {
        }
    }

    /**
     * Forwards resume to Chartboost, the AdMob rewarded video and Vungle after the Unity player
     * resumes; onPause mirrors this.
     */
    @Override
    public void onResume() {
        super.onResume();
        Chartboost.onResume(this);

        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }

        vunglePub.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Chartboost.onPause(this);
        
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }

        vunglePub.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    /**
     * Vungle listeners are cleared and the rewarded video destroyed before super.onDestroy tears
     * down the Unity player.
     */
    @Override
    public void onDestroy() {
        // clear listeners set on the shared Vungle instance
        vunglePub.clearEventListeners();
        Chartboost.onDestroy(this);
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }

    /**
     * Chartboost gets the first chance to handle Back, for example to close its interstitial. Only
     * if it declines does the activity's default handling run.
     */
    @Override
    public void onBackPressed() {
        if (Chartboost.onBackPressed())
            return;
        else
            super.onBackPressed();
    }

    /**
     * Every key, not only Back, is first offered to Chartboost.onBackPressed. If that throws, the
     * exception is swallowed and the event is reported as handled by returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(TAG, "-------------->>>onKeyDown:____111 ");
        try {
            if (!Chartboost.onBackPressed()) {
                return super.onKeyDown(keyCode, event);
            } else
                return true;
        } catch (Exception | Error ex) {
        }
        return true;
    }

    /**
     * Both AdViews are layered over the Unity content with addContentView. The smart banner sits
     * at bottom-centre and is visible by default. The medium rectangle is centred and starts GONE
     * until ShowAdmobRect is called.
     */
    private void addAdMob() {
        Log.i("addAdMob", "---------entry");
        MobileAds.initialize(this, ADMOB_APPLICATION_ID);
        // 加载banner，并加入到视图中
        FrameLayout.LayoutParams BannerPar = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        BannerPar.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mAdMobBanner = new AdView(this);
        mAdMobBanner.setAdSize(AdSize.SMART_BANNER);
        mAdMobBanner.setAdUnitId(ADMOB_BANNER_ID);
        mAdMobBanner.loadAd(new AdRequest.Builder().build());
        addContentView(mAdMobBanner, BannerPar);

        // The rectangle loads its ad at once, even while hidden, so making it visible later shows
        // content without waiting.
        FrameLayout.LayoutParams RectPar = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        RectPar.gravity = Gravity.CENTER;
        mAdMobMRect = new AdView(this);
        mAdMobMRect.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mAdMobMRect.setAdUnitId(ADMOB_BANNER_ID);
        mAdMobMRect.setVisibility(View.GONE);

        mAdMobMRect.loadAd(new AdRequest.Builder().build());
        addContentView(mAdMobMRect, RectPar);

        // 初始化
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial listener is set before the first load so that each close triggers a
        // reload.
        mInterstitialAd.setAdUnitId(ADMOB_INTER_ID);
        mInterstitialAd.setAdListener(mPreloadAdListener);
        // 请求
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // RewardedVideo
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener must be attached before loadAdmobRewardedVideo, or the onRewarded and
        // onRewardedVideoAdClosed callbacks for this load would be missed.
        mRewardedVideoAd.setRewardedVideoAdListener(mRewardedVideoAdListener);
        loadAdmobRewardedVideo();
    }

    /**
     * Does nothing when the ad is null or already loaded. Otherwise it posts the request to the UI
     * thread, so SDK callbacks and the game thread can both call it.
     */
    private void loadAdmobRewardedVideo() {
        if (mRewardedVideoAd != null && !mRewardedVideoAd.isLoaded()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRewardedVideoAd.loadAd(ADMOB_REWARDEDVIDEO_ID,
                            new AdRequest.Builder().build());
                }
            });
        }
    }

    /**
     * Registers UnityAdsListener, which grants rewards for the "rewardedVideo" placement shown by
     * the rotation methods.
     */
    private void addUnityAds() {
        Log.i("addUnityAds", "---------entry");
        UnityAds.initialize(this, UNITYADS_ID, new UnityAdsListener());
    }

    /**
     * Sets up two AppLovin ad types. The rewarded video is preloaded through
     * incentivizedInterstitial. The interstitial dialog gets its own listeners, and its next ad is
     * fetched through the SDK's ad service into applovinCurrentLoadAd.
     */
    private void addAppLovin() {
        Log.w("addAppLovin. ", "---------entry");
        // Initializing the Applovin SDK is as simple as calling the following method.
        AppLovinSdk.initializeSdk(this);

        // Assigning this field makes the AppLovin branches of showRewardedVideoCallback reachable;
        // before that, they are skipped by the null check.
        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(this.getApplicationContext());
        incentivizedInterstitial.preload(adLoadListener);

        applovinInterstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        AppLovinSdk.getInstance(this.getApplicationContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, interstitialAdLoadListener);
        applovinInterstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                Log.w("AppLovin----------", "Interstitial Displayed");
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                // Clearing the stored ad before requesting a new one means applovinCurrentLoadAd
                // holds either nothing or an ad not yet shown.
                Log.w("AppLovin----------", "Interstitial Hidden");
                applovinCurrentLoadAd = null;
                AppLovinSdk.getInstance(MainActivity.this.getApplicationContext()).getAdService()
                        .loadNextAd(AppLovinAdSize.INTERSTITIAL, MainActivity.this.interstitialAdLoadListener);
            }
        });
        applovinInterstitialAd.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                Log.w("AppLovin----------", "Interstitial Clicked");
            }
        });
        applovinInterstitialAd.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                Log.w("AppLovin----------", "Video Started");
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
                Log.w("AppLovin----------", "Video Ended");
            }
        });
    }

    private void addVungle() {
        // Both placements are registered at init. The event listener is installed only after init
        // succeeds, and only the rewarded placement is loaded up front; other placements load when
        // an ad starts, through onAdStart. A failed init is logged, leaving isAdPlayable false for
        // both placements.
        Log.i("addVungle", "----------entry");
        // 1. 初始化Vungle
        // 2. 成功后设置广告事件监听
        // 3. 缓存激励视频广告
        vunglePub.init(this, VUNGLE_ID, new String[]{VUNGLE_INTERSTITIAL_PLACEMENT_ID,VUNGLE_REWARDEDVIDEO_PLACEMENT_ID}, new VungleInitListener() {
            @Override
            public void onSuccess() {
                Log.i("addVungle","----------onSuccess");
                vunglePub.clearAndSetEventListeners(vungleDefaultListener);
                vunglePub.loadAd(VUNGLE_REWARDEDVIDEO_PLACEMENT_ID);
            }

            @Override
            public void onFailure(final Throwable throwable) {
                Log.i("addVungle","----------onFailure");
            }
        });
    }

    /**
     * Order matters: Chartboost is started with the app credentials, given the delegate, then told
     * about onCreate. Any failure is swallowed. In that case, isNeedShowChartboostInterstitial
     * stays false and the later Chartboost calls still run.
     */
    private void addChartboost() {
        Log.i("addChartboost","----------entry");
        try {
            Chartboost.startWithAppId(this, CHARTBOOST_APPID, CHARTBOOST_APPSIGNATURE);
            Chartboost.setDelegate(delegate);
            Chartboost.onCreate(this);

            isNeedShowChartboostInterstitial = true;
        } catch (Exception | Error ex) {
        }
    }

    /**
     * Builds and starts the Flurry session used by every FlurryAgent.logEvent call in this class.
     */
    private void addFlurry() {
        new FlurryAgent.Builder().build(this, FLURRY_ID);

        Log.i("addFlurry", "---------entry");
    }

    /**
     * Returns Object rather than MainActivity; callers cast or call methods reflectively. The
     * result is null before onCreate.
     */
    public static Object getActivityInstance() {
        return sInstance;
    }
    /**
     * Unlike the other Show methods, this one does not post to the UI thread itself.
     * showRewardedVideoCallback posts its own runnable.
     */
    public void ShowRewardedVideo() {
        this.showRewardedVideoCallback();

        Log.i(TAG, "ShowRewardedVideo");
    }

    /**
     * Posts the whole interstitial rotation to the UI thread, because showInterstitialCallback
     * calls SDK show methods directly.
     */
    public void ShowInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.showInterstitialCallback();
            }
        });

        Log.i(TAG, "ShowInterstitial");
    }

    /**
     * Visibility changes are posted to the UI thread because views may only be touched there. The
     * null check covers calls before addAdMob has run.
     */
    public void ShowAdmobBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdMobBanner != null){
                    mAdMobBanner.setVisibility(View.VISIBLE);
                    Log.i(TAG, "ShowAdmobBar");
                }
            }
        });

    }

    public void HideAdmobBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdMobBanner != null){
                    mAdMobBanner.setVisibility(View.GONE);
                    Log.i(TAG, "HideAdmobBar");
                }
            }
        });
    }

    /**
     * Shows the centred medium rectangle that addAdMob loaded but left GONE; HideAdmobRect
     * reverses it.
     */
    public void ShowAdmobRect() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdMobMRect != null){
                    mAdMobMRect.setVisibility(View.VISIBLE);
                    Log.i(TAG, "ShowAdmobRect");
                }
            }
        });
    }

    public void HideAdmobRect() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdMobMRect != null){
                    mAdMobMRect.setVisibility(View.GONE);
                    Log.i(TAG, "HideAdmobRect");
                }
            }
        });
    }

    public void ShowLeaderboard(String Id)
    {
    }

    public void SubmitScore(String scoreId)
    {
    }

    public void ShowRateApp() {
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(REFERRER_GOOGLE_PLAY + sInstance.getPackageName()));
                try {
                    sInstance.startActivity(intent);
                }
                catch(Exception e) {
                    Toast.makeText(sInstance, "Market Not Work", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Each mode becomes its own Flurry event name. For example, mode 3 logs "choose mode
     * -----------3".
     */
    public void FlurryLogEvent(int mode) {

        Log.i(TAG, "FlurryLogEvent: mode " + mode);
        FlurryAgent.logEvent("choose mode -----------" + mode);
    }

    /**
     * Reads the configured locale's language code. For example, "zh" gives true and "en" gives
     * false. Only the rewarded-video failure toast uses it.
     */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    /**
     * Unity Ads callbacks. Readiness is only logged, because the rotation polls UnityAds.isReady
     * directly. The reward is granted in onUnityAdsFinish.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(final String zoneId) {
            DeviceLog.debug("onUnityAdsReady: " + zoneId);
            Log.i("UnityAds------", "--------------onUnityAdsReady");
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Groups the known zone ids into interstitial-style and rewarded-style for
                    // logging; unknown ids match no case and log nothing.
                    switch (zoneId) {
                        case "video":
                        case "defaultZone":
                        case "defaultVideoAndPictureZone":
                            Log.i("UnityAds------", "--------------video Ready");
                            break;
                        case "rewardedVideo":
                        case "rewardedVideoZone":
                        case "incentivizedZone":
                            Log.i("UnityAds------", "--------------rewardedVideo Ready");
                            break;
                    }
                }
            });
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.i("UnityAds------", "--------------onUnityAdsStart");
            DeviceLog.debug("onUnityAdsStart: " + placementId);
        }

        @Override
        public void onUnityAdsFinish(final String placementId, final UnityAds.FinishState state) {
            DeviceLog.debug("onUnityAdsFinish: " + placementId + " - " + state);
            // The grant depends only on the placement id. The finish state is logged, but not
            // checked. The "video" interstitial placement never grants coins.
            if ("rewardedVideo".equals(placementId)) {
                UnityPlayer.UnitySendMessage("Advertisement", "UpdateReward", REWARDEDCOINSNUM);
            }

            Log.i("onUnityAdsFinish--", "-------onUnityAdsFinish: reward");
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            DeviceLog.debug("onUnityAdsError: " + error + " - " + message);
            Log.i("UnityAds------", "--------------onUnityAdsError");
        }

        private void toast(final String message, String message1) {
        }
    }

    // <editor-fold desc="Chartboost Listener" defaultstate="collapsed">

    public ChartboostDelegate delegate = new ChartboostDelegate() {

        // Every interstitial request and display is allowed, so Chartboost.cacheInterstitial and
        // showInterstitial in the rotation are never vetoed by this delegate.
        @Override
        public boolean shouldRequestInterstitial(String location) {
            Log.i("Chartboost---------", "------Should request interstitial at " + location + "?");
            return true;
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            Log.i("Chartboost---------", "-----Should display interstitial at " + location + "?");
            return true;
        }

        @Override
        public void didCacheInterstitial(String location) {
            Log.i("Chartboost---------", "-------Interstitial cached at " + location);
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            Log.i("Chartboost---------", "-------Interstitial failed to load at " + location + " with error: " + error.name());
        }

        @Override
        public void didDismissInterstitial(String location) {
            Log.i("Chartboost---------", "------Interstitial dismissed at " + location);
        }

        @Override
        public void didCloseInterstitial(String location) {
            Log.i("Chartboost---------", "------Interstitial closed at " + location);
        }

        @Override
        public void didClickInterstitial(String location) {
            Log.i("Chartboost---------", "------Interstitial clicked at " + location);
        }

        @Override
        public void didDisplayInterstitial(String location) {
            Log.i("Chartboost---------", "-------Interstitial displayed at " + location);
        }

        @Override
        public void didFailToRecordClick(String uri, CBError.CBClickError error) {
            Log.i("Chartboost---------", "-------Failed to record click " + (uri == null ? "null" : uri) + ", error: " + error.name());

        }

        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            Log.i("Chartboost---------", "--------Should display rewarded video at " + location + "?");
            return true;
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            Log.i("Chartboost---------", "-------Did cache rewarded video " + location);

        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            Log.i("Chartboost---------", "-------Rewarded Video failed to load at " + location + " with error: " + error.name());

        }

        @Override
        public void didDismissRewardedVideo(String location) {
            Log.i("Chartboost---------", "--------Rewarded video dismissed at " + location);
        }

        @Override
        public void didCloseRewardedVideo(String location) {
            Log.i("Chartboost---------", "--------Rewarded video closed at " + location);
        }

        @Override
        public void didClickRewardedVideo(String location) {
            Log.i("Chartboost---------", "-------Rewarded video clicked at " + location);
        }

        // The reward value Chartboost passes is logged only; the game receives the fixed
        // REWARDEDCOINSNUM, like every other network.
        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            Log.i("Chartboost---------", "------Rewarded video completed at " + location + "for reward: " + reward);
            UnityPlayer.UnitySendMessage("Advertisement", "UpdateReward", REWARDEDCOINSNUM);

        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            Log.i("Chartboost---------", "------Rewarded video displayed at " + location);
        }

        @Override
        public void willDisplayVideo(String location) {
            Log.i("Chartboost---------", "------Will display video at " + location);
        }

        @Override
        public void didCacheInPlay(String location) {
            Log.i("Chartboost---------", "------In Play loaded at " + location);
        }

        @Override
        public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {
            Log.i("Chartboost---------", "------In play failed to load at " + location + ", with error: " + error);
        }
    };
    // </editor-fold>

}
