/*
 * Launches MainActivity through the shared helper, then advances the main looper in 50 ms steps
 * while also sleeping 50 ms of real time, so scheduled UI steps and background work move forward
 * together. Once the content state is reached or time runs out, it draws the window's decor view
 * into a bitmap, saves it as PNG and walks the view tree printing what is visible.
 */
package com.prilelor.swift.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.ui.activity.MainActivity;
import com.prilelor.swift.ui.activity.MainActivityTest;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README "Start"), outside the normal test run: starts the backend stand-in,
 * lets the host create SwiftApp and launch MainActivity, idles until the content state, writes
 * the screen to target/start.png and prints its visible text.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // as a device does: the manifest's permissions granted (targetSdk 22), the player service there to bind
        MainActivity main = MainActivityTest.launch();
        // the main looper's clock goes with the wall clock: the welcome screen, then the content
        long deadline = System.currentTimeMillis() + 60000;
        // The loop gives up after 60 s without failing, so the saved picture and the printed state
        // may still show the screen before content.
        while (main.getUiState() != UiState.eUiStateContent && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // the content slides in for 400 ms
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(png));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 does not change the output.
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen (" + main.getUiState() + ") written to target/start.png; its text:");
        printText(screen);
    }

    /** The text of the views on screen; an empty field shows its hint, in brackets. */
    private static void printText(View view) {
        // A view that is hidden, or has no part inside the window, is skipped together with all
        // its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Buttons and text fields are TextViews as well, so they print their text or hint here;
        // groups are walked depth first in child order.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
