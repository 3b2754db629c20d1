/*
 * Checks how MainActivity spreads rewarded videos and interstitials over the ad networks once the
 * game has started them. Each test reads two records: the event names Flurry recorded, in order,
 * through ShadowFlurryAgent, and Robolectric's captured log messages, looked up by exact tag. The
 * SDKs used here post each load to the main looper, so idle() is what lets loads complete between
 * calls.
 */
package com.privetro.trickygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** The game has called InitAdsInGame, and every network's first load has completed. */
public class AdNetworksTest extends LaunchedMainActivity {
    @Before
    public void initAdsInGame() {
        activity.InitAdsInGame();
        idle();
    }

    @Test
    public void initAdsInGameLoadsUnityAdsAppLovinAndVungle() {
        assertTrue(messages("UnityAds------").containsAll(List.of("--------------video Ready",
                "--------------rewardedVideo Ready")));
        assertTrue(messages("AppLovin----------").containsAll(List.of("----------Rewarded video loaded. ",
                "----------InterstitialadReceived ")));
        assertTrue(messages("Vungle----------").contains(
                "--------onAdAvailabilityUpdate: YOUR_VUNGLE_REWARDEDVIDEO_PLACEMENT_ID isAdAvailable: true"));
    }

    /** Calls 1 to 4 each show one network and reward the game; call 5 finds every network reloading. */
    @Test
    public void rewardedVideoPicksTheNetworkByCallCountAndRewardsEachView() {
        for (int call = 1; call <= 5; call++) {
            activity.ShowRewardedVideo();
        }

        // The list holds exactly four events, so the fifth call records none at all.
        assertEquals(List.of("-----------showUnityAdsRewardedVideo", "-----------showAppLovinRewardedVideo",
                "-----------showVungleRewardedVideo", "-----------showAdmobRewardedVideo"),
                ShadowFlurryAgent.recordedEvents);
        // The tag "Unity" is matched exactly, so "UnityAds" logs are left out; each shown video
        // sends one reward of 25.
        assertEquals(Collections.nCopies(4, "UnitySendMessage Advertisement UpdateReward 25"), messages("Unity"));
        assertEquals("Videos could not be shown right now. Please try again later.",
                ShadowToast.getTextOfLatestToast());

        // Runs the reloads posted after each show; the sixth call is then expected to go to
        // AppLovin, as the fifth recorded event.
        idle();
        activity.ShowRewardedVideo();
        assertEquals("-----------showAppLovinRewardedVideo", ShadowFlurryAgent.recordedEvents.get(4));
    }

    /**
     * Call 2 asks Chartboost for a cache that call 6 shows; calls 4 and 8 take the video networks' turn.
     * No interstitial rewards the game.
     */
    @Test
    public void interstitialTakesTurnsAndNeverRewards() {
        for (int call = 1; call <= 8; call++) {
            activity.ShowInterstitial();
            // Without this idle, the cache asked for on call 2 would still be pending at call 6,
            // and Chartboost would have nothing to show.
            idle();
        }

        assertEquals(List.of("-----------showAdMobInterstitial", "-----2------showAdMobInterstitial",
                "-----------showAdMobInterstitial", "-----------showUnityAdsInterstitial",
                "-----------showAdMobInterstitial", "-----------showChartboostInterstitial",
                "-----------showAdMobInterstitial", "-----------showVungleInterstitial"),
                ShadowFlurryAgent.recordedEvents);
        assertTrue(messages("Chartboost---------").contains("-------Interstitial displayed at Default"));
        assertEquals(List.of(), messages("Unity"));
    }
}
