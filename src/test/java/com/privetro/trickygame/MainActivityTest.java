/*
 * Checks what MainActivity does for the game without InitAdsInGame: the ad views it lays over the
 * Unity player, the banner and rectangle toggles, the store link, the Flurry event, the
 * rewarded-video fallback, the back key, and which lifecycle calls reach the ad SDKs.
 */
package com.privetro.trickygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainActivityTest extends LaunchedMainActivity {
    @Test
    public void launchLaysTheBannerOverTheGameAndHidesTheRectangle() {
        assertSame(activity, MainActivity.getActivityInstance());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView in UnityPlayerActivity makes the player child 0; views added later with
        // addContentView come after it and are drawn over it.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);

        assertSame(activity.mAdMobBanner, content.getChildAt(1));
        assertEquals(View.VISIBLE, activity.mAdMobBanner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) activity.mAdMobBanner.getLayoutParams()).gravity);
        // A bottom equal to the content height means the banner sits flush on the lower edge;
        // setup() has already run layout.
        assertEquals(content.getHeight(), activity.mAdMobBanner.getBottom());

        assertSame(activity.mAdMobMRect, content.getChildAt(2));
        assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
    }

    @Test
    public void admobBarHidesAndShows() {
        activity.HideAdmobBar();
        assertEquals(View.GONE, activity.mAdMobBanner.getVisibility());
        activity.ShowAdmobBar();
        assertEquals(View.VISIBLE, activity.mAdMobBanner.getVisibility());
    }

    @Test
    public void admobRectShowsAndHides() {
        activity.ShowAdmobRect();
        assertEquals(View.VISIBLE, activity.mAdMobMRect.getVisibility());
        activity.HideAdmobRect();
        assertEquals(View.GONE, activity.mAdMobMRect.getVisibility());
    }

    @Test
    public void rateAppOpensTheStoreListing() {
        activity.ShowRateApp();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=com.privetro.trickygame"), started.getData());
    }

    @Test
    public void rateAppToastsWhenNoAppCanOpenTheStore() {
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which the test expects to end in a toast.
        shadowOf(activity.getApplication()).checkActivities(true);

        activity.ShowRateApp();

        assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flurryLogEventRecordsTheChosenMode() {
        activity.FlurryLogEvent(2);

        assertEquals(List.of("choose mode -----------2"), ShadowFlurryAgent.recordedEvents);
    }

    /** Before InitAdsInGame only AdMob has a rewarded video: the second call finds nothing ready. */
    @Test
    @Config(qualifiers = "zh")
    public void rewardedVideoWithNothingReadyToastsInChinese() {
        // The first call uses the AdMob video loaded at launch; the second runs before any reload
        // could complete, since no idle comes between.
        activity.ShowRewardedVideo();
        activity.ShowRewardedVideo();

        assertEquals(List.of("-----------showAdmobRewardedVideo"), ShadowFlurryAgent.recordedEvents);
        assertEquals("没有视频了，请检查网络，一会儿再试.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFinishesTheActivityWhenChartboostShowsNothing() {
        // Sends a full press, down then up, as a device does; Activity handles back on the up of a
        // tracked down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesChartboostAdmobAndVungle() {
        // Continues from the resumed state that setup() left.
        controller.pause().stop().destroy();

        assertEquals(List.of("startWithAppId YOUR_CHARTBOOST_APP_ID", "onCreate", "onStart", "onResume",
                "onPause", "onStop", "onDestroy"), messages("Chartboost"));
        assertTrue(messages("AdMob").containsAll(List.of("RewardedVideoAd resume", "RewardedVideoAd pause",
                "RewardedVideoAd destroy")));
        // Vungle is expected to get only resume and pause, not the create, start, stop or destroy
        // calls.
        assertEquals(List.of("onResume", "onPause"), messages("Vungle"));
    }
}
