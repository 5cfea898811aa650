/*
 * Launches the app from its launcher splash screen and answers the consent dialog both ways.
 * Agreeing must lead to MainActivity with a visitor user and the chat tab resumed; declining must
 * finish the splash without starting anything. report() only draws and prints what each screen
 * shows, so it never decides a test.
 */
package com.ai.dog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ai.dog.activity.HomeSplashActivity;
import com.ai.dog.fragment.AiChatFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the app launched from its launcher screen as a user would, reporting each screen it
 * reaches (and a PNG of it in target/screens/). With the backend stand-in running elsewhere, the
 * README's start command points aidog.baseUrl at it; in the test run it uses the in-process one.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTestCase {

    private static HomeSplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume, so the consent dialog is
        // already showing when it returns.
        return Robolectric.buildActivity(HomeSplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstStartAgreeLogsInAsVisitorAndShowsChatTab() {
        HomeSplashActivity splash = launch();
        // The newest dialog shown; the cast expects the consent to be an AppCompat AlertDialog.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        report(splash, consent.getWindow().getDecorView(), "start dialog");
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        MainActivity main = startNext(MainActivity.class);
        assertTrue(MyApplication.getUserInfo().isVisitor());
        waitUntil("the chat tab", () -> main.aiChatFragment.isResumed());
        assertTrue(main.currentFragment instanceof AiChatFragment);
        report(main, main.getWindow().getDecorView(), "chat tab");
    }

    @Test
    public void declineClosesTheApp() {
        HomeSplashActivity splash = launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work posted by the click, so the finish has happened before isFinishing is
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        // Null here means declining opened no further screen, not even MainActivity.
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    /** Prints the screen reached and writes what it shows to target/screens/. */
    private static void report(Activity screen, View view, String what) {
        String name = screen.getClass().getSimpleName() + " (" + what + ")";
        // Each run of other characters becomes one dash: "HomeSplashActivity (start dialog)" gives
        // HomeSplashActivity-start-dialog-.png, relative to the working directory.
        File png = new File("target/screens", name.replaceAll("[^A-Za-z0-9]+", "-") + ".png");
        try {
            // createBitmap throws for a zero width or height, as with a view not yet laid out; the
            // catch below turns that into a printed line.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen reached: " + name + " -> " + png.getPath());
        } catch (Exception | LinkageError e) {
            System.out.println("screen reached: " + name + " (not drawn: " + e + ")");
        }
    }
}
