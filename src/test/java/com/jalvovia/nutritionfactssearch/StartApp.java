package com.jalvovia.nutritionfactssearch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalvovia.nutritionfactssearch.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import usda.UsdaReportServer;

/**
 * Starts the app as its host would: the USDA report stand-in first, then the manifest's launcher
 * activity in Robolectric. Prints the texts on screen and writes target/main-screen.png. Not a
 * test: it checks nothing.
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Host.class, "boot"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void boot() throws Exception {
            UsdaReportServer.start();
            Activity activity = Robolectric.setupActivity(MainActivity.class);
            for (int i = 0; i < 50; i++) {
                AppTestSupport.idle();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getTitle());
            for (String text : AppTestSupport.texts(root)) {
                System.out.println(text);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screen written to target/main-screen.png");
        }
    }
}
