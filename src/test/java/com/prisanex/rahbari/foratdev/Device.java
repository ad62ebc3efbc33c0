package com.prisanex.rahbari.foratdev;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Starts the app as a device would: a new process, main's splash, then the l1 that main opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class Device {
    protected ActivityController<main> splash;
    protected ActivityController<l1> screen;

    @Before
    public void newProcess() {
        // Statics outlive a test in the same JVM. Without this reset, processBA and
        // processGlobalsRun would skip setup as if the process were still running.
        main.processBA = null;
        main.isFirst = true;
        main.processGlobalsRun = false;
        l1.processBA = null;
        l1.isFirst = true;
        l1.previousOne = null;
        // The device knows the length of sound.mp3.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void endProcess() {
        // Glide is a process singleton, so each test gets a fresh one.
        Glide.tearDown();
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for work that other threads post to the main thread (Glide, CopyAsync). */
    public static void settle() throws InterruptedException {
        // 20 rounds give 1000 ms of looper time and about 400 ms of real time for background
        // threads to post back.
        for (int i = 0; i < 20; i++) {
            idle(50);
            Thread.sleep(20);
        }
    }

    protected main startSplash() {
        splash = Robolectric.buildActivity(main.class).setup();
        // 100 ms covers the 5 ms layout polls that lead to activity_create.
        idle(100);
        return splash.get();
    }

    protected l1 startApp() throws InterruptedException {
        main m = startSplash();
        // 2000 ms matches the splash timer, after which main has started l1.
        idle(2000);
        Intent next = shadowOf(m).getNextStartedActivity();
        screen = Robolectric.buildActivity(l1.class, next).setup();
        idle(100);
        return screen.get();
    }
}
