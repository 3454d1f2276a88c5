/*
 * A single Robolectric test that launches the app and captures it. It builds MainActivity, polls
 * the main looper until the guess-you-like list has rows, then walks the window's view tree to
 * print the visible text and renders the decor view into a PNG. The print method recurses
 * depth-first from the decor view, so text comes out in layout order.
 */
package com.jalvevex.guo_cai_mall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevex.guo_cai_mall.activity.base.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start: Robolectric hosts the app. Launches MainActivity against the backend at -Dguocai.base.url,
 * idles the main looper until the home page has loaded, prints every shown TextView and saves
 * target/screen.png. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView guessLike = activity.findViewById(R.id.index_favorite_product_lv);
        // Polls for at most 200 × 50 ms, about 10 s. The loop stops as soon as the adapter has a
        // row. If the list never fills, the test does not fail; it goes on and captures whatever
        // is on screen.
        for (int i = 0; i < 200 && guessLike.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The decor view holds the whole window, so the dump and the picture include the title bar
        // and the tabs as well as the page.
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's laid-out size. The class-level NATIVE graphics mode is
        // what lets the draw produce actual pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. try-with-resources closes the stream even
        // if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/screen.png");
    }

    private static void print(View view) {
        // A hidden or gone view ends the walk for its whole subtree, so text inside an invisible
        // container is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped, so blank labels add no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
