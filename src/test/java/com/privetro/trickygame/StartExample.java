/*
 * Runs the app headless as a console example. It launches whatever activity the manifest marks as
 * launcher, then invokes the methods the game calls, one by one by reflection. After each call it
 * drains the main looper and prints the logs, the latest new toast and every started intent.
 */
package com.privetro.trickygame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * The start: Android launches the launcher activity of com.privetro.trickygame, then this plays the
 * game's part, calling by name on getActivityInstance() each method of -Dcalls (name or name:argument).
 * Run it with: mvn -B test -Dtest=StartExample [-Dcalls=InitAdsInGame,ShowRewardedVideo,FlurryLogEvent:2]
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private static final String EVERY_CALL = "InitAdsInGame,ShowRewardedVideo,ShowInterstitial,HideAdmobBar,"
            + "ShowAdmobBar,ShowAdmobRect,HideAdmobRect,ShowRateApp,FlurryLogEvent:1,ShowLeaderboard:main,"
            + "SubmitScore:main";

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Application application = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER activity from the manifest; a null intent here would fail on
        // the next line.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage("com.privetro.trickygame");
        System.out.println("== launch " + launch);
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup();
        shadowOf(Looper.getMainLooper()).idle();

        Object game = MainActivity.getActivityInstance();
        for (String call : System.getProperty("calls", EVERY_CALL).split(",")) {
            System.out.println("== " + call);
            // A limit of 2 splits "FlurryLogEvent:1" into the name and "1" and keeps any further
            // colons in the argument; a bare name gives one element, and so matches zero
            // parameters.
            String[] nameAndArgument = call.trim().split(":", 2);
            // getMethods includes inherited public methods; overloads are told apart by parameter
            // count, and a name that matches nothing is skipped without a message.
            for (Method method : game.getClass().getMethods()) {
                if (method.getName().equals(nameAndArgument[0])
                        && method.getParameterCount() == nameAndArgument.length - 1) {
                    if (method.getParameterCount() == 0) {
                        method.invoke(game);
                    } else {
                        String argument = nameAndArgument[1];
                        // An int parameter gets the parsed number, so "FlurryLogEvent:1" passes 1;
                        // any other one-parameter method gets the string.
                        method.invoke(game, method.getParameterTypes()[0] == int.class ? Integer.valueOf(argument) : argument);
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            printToastsAndIntents(application);
        }
    }

    private static int toastsPrinted;

    /** A call shows one toast at most. */
    private static void printToastsAndIntents(Application application) {
        if (ShadowToast.shownToastCount() > toastsPrinted) {
            toastsPrinted = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // getNextStartedActivity removes each intent it returns, so the loop drains them and none
        // prints twice.
        for (Intent intent; (intent = shadowOf(application).getNextStartedActivity()) != null; ) {
            System.out.println("intent started: " + intent.getAction() + " " + intent.getDataString());
        }
    }
}
