/*
 * Boots the app at SplashActivity with native graphics, follows the first activity the splash
 * starts and lets it run for three seconds. It then draws the screen's window into
 * target/start.png and prints the screen's class, its shown texts and the image path.
 */
package com.soldevex.zcmsjy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.soldevex.zcmsjy.ui.main.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The host of the README's start command: starts the app at SplashActivity, shows and draws the first screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost extends AppTest {
    @SuppressWarnings("unchecked")
    @Test public void start() throws Exception {
        Activity splash = launch(SplashActivity.class);
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled. The wait ends on the first
        // started activity of any class.
        waitFor("the first screen", () -> (next[0] = nextStarted(splash)) != null);
        Activity screen = launch((Class<Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]);
        long settle = System.currentTimeMillis() + 3000;
        waitFor("the screen to settle", () -> System.currentTimeMillis() > settle);
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which launch has already set up.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + screen.getClass().getName());
        System.out.println("TEXTS " + texts(root));
        System.out.println("PNG " + png.getAbsolutePath());
    }
}
