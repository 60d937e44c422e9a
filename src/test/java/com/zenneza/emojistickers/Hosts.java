package com.zenneza.emojistickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.sticker.StickerPackRepository;
import e.b.a.a.d_2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the app's start, following the activity it starts next, and waiting for
 * background work.
 */
public class Hosts {

    /**
     * Clears what the app keeps statically between tests (one process runs them all).
     */
    public static void reset() {
        WorkActivity.removeAds = false;
        StickerPackRepository.packs.clear();
        d_2.ownedSkus.clear();
        d_2.acknowledgedTokens.clear();
    }

    public static WorkActivity startHome() {
        WorkActivity home = Robolectric.buildActivity(WorkActivity.class).setup().get();
        idle();
        return home;
    }

    /**
     * Starts the activity that from last asked for, as the system would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds, for background threads to finish.
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
        if (!condition.getAsBoolean()) {
            fail("timed out");
        }
    }
}
