package com.ralnelio.hangtianeasygo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralnelio.hangtianeasygo.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the backend stand-in, then the launcher under Robolectric, following the app's own
 * start (the welcome guide's start button, then the home), printing the texts that each screen shows.
 * Run with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        TestBackend.start();
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        show(screen);
        screen.findViewById(R.id.start).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            @SuppressWarnings("unchecked") Class<Activity> c = (Class<Activity>) shadowOf(next).getIntentClass();
            screen = Robolectric.buildActivity(c, next).setup().get();
            TestBackend.settle();
            show(screen);
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : TestBackend.texts(screen)) System.out.println(text);
    }
}
