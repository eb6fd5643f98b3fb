/*
 * Runs the app as a standalone program by running Host.boot through JUnitCore, since Robolectric
 * needs its test runner. The foods travel through the "start.foods" system property because JUnit
 * creates Host itself and main's arguments cannot be handed to it. The exit status is 0 only when
 * boot succeeds, and failure traces go to stderr.
 */
package com.jalvovia.nutritionfactssearch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
 * activity in Robolectric. Each argument is typed into the search bar and its first suggestion
 * tapped, as a user would. Prints the texts on screen and writes target/main-screen.png. Not a
 * test: it checks nothing.
 */
public class StartApp {

    public static void main(String[] args) {
        // Joining with newlines lets boot split the list back apart. With no arguments the
        // property is empty and boot skips the lone empty entry.
        System.setProperty("start.foods", String.join("\n", args));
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
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            ViewGroup searchView = activity.findViewById(R.id.search_view);
            for (String food : System.getProperty("start.foods").split("\n")) {
                if (food.isEmpty()) {
                    continue;
                }
                ((EditText) searchView.getChildAt(0)).setText(food);
                ViewGroup suggestions = (ViewGroup) searchView.getChildAt(1);
                // Waits up to 50 idles for a suggestion. If none appears, the food is printed with
                // an empty list and nothing is clicked.
                for (int i = 0; i < 50 && suggestions.getChildCount() == 0; i++) {
                    AppTestSupport.idle();
                }
                System.out.println("== typed '" + food + "': " + AppTestSupport.texts(suggestions));
                if (suggestions.getChildCount() > 0) {
                    suggestions.getChildAt(0).performClick();
                }
            }
            // Fifty more idles give the picked cards time to load before the screen is read.
            for (int i = 0; i < 50; i++) {
                AppTestSupport.idle();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getTitle());
            for (String text : AppTestSupport.texts(root)) {
                System.out.println(text);
            }
            // The bitmap takes the decor view's laid-out size. Under NATIVE graphics mode, drawing
            // into it produces real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist, because FileOutputStream does not create
            // parent directories.
            try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screen written to target/main-screen.png");
        }
    }
}
