package com.norviza.shoppingguide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: the README's start. It starts the activity named by -Dactivity (MainActivity,
 * DdqActivity, XbtjActivity or BrowseActivity) with the stand-in server running, prints the texts
 * on screen and saves a screenshot as target/<activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "MainActivity");
        TestSupport.startServer();
        Class<? extends Activity> activityClass = Class.forName("com.norviza.shoppingguide.ui.activity." + name)
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        long end = System.currentTimeMillis() + 3000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        View screen = activity.getWindow().getDecorView();
        System.out.println(name + " shows: " + TestSupport.shownTexts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        String file = "target/" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
