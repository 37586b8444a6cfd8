/*
 * Opens MainActivity in Robolectric against the local API server from StandIn.start, and waits
 * until the first home-category row shows a cover that Glide has decoded. It then draws the whole
 * window into a PNG and prints every visible non-empty text in view-tree order. Native graphics
 * mode lets the drawing yield real pixels. The only check is StandIn.waitFor's 10-second timeout.
 */
package com.evsavel.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.evsavel.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: the stand-in API server, then MainActivity pointed at it. Once the first
 * screen has loaded its comics and their covers, a picture of it goes to target/screens/main.png and its texts are
 * printed. Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in API server on " + StandIn.start().url());
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitFor(() -> {
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_home_cate);
            View first = list == null ? null : list.getChildAt(0);
            // Requiring a GlideBitmapDrawable, not just any drawable, means the cover image itself
            // has arrived; a missing list or an empty list keeps the wait going.
            return first != null && ((ImageView) first.findViewById(R.id.iv_pic)).getDrawable() instanceof GlideBitmapDrawable;
        });
        View root = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, so setup must already have measured it; a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/main.png");
        // Creates target/screens on the first run; on later runs the directory exists and mkdirs
        // simply returns false.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen saved to " + out.getPath() + "; its texts:");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Depth-first in child order, so the texts print top to bottom as the layout nests them.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
