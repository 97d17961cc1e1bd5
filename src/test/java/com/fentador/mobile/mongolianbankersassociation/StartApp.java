/*
 * Walks the app's screens from launch in one test. Each started activity is built and run for
 * about seven seconds of looper and real time. It is then drawn to a PNG and its visible texts are
 * printed. Next, the following activity it started becomes the next screen. The walk ends when the
 * queue holds no further started intent with a component, and then the server is stopped.
 */
package com.fentador.mobile.mongolianbankersassociation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import forum.ForumServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on its host here: with the forum server stand-in running, Robolectric launches the
 * manifest's launcher activity as a phone would, lets it run, follows the activity it starts, and for each
 * screen writes target/start-N-Name.png and prints its texts. -Dlang=mn|en stores a language first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ForumServer server = ForumServer.start();
        // An empty or missing lang property leaves the stored language unchanged.
        String lang = System.getProperty("lang", "");
        if (!lang.isEmpty()) {
            AppManager.getMyInstance().writeString("lang", lang);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // screen counts from 1 and is used only in the file names. The loop stops once no further
        // activity is waiting.
        for (int screen = 1; intent != null; screen++) {
            // The class to build is taken from the intent, so any activity the app starts can be
            // followed, not only known ones.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // 140 passes of 50 ms looper time plus a 50 ms sleep give 7 s of looper time and at
            // least 7 s of real time. That leaves time for network replies and images to arrive.
            for (int i = 0; i < 140; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            // The decor view is laid out by setup(). Under w360dp-h640dp at xhdpi's 2x density,
            // the bitmap is 720x1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist, because FileOutputStream does not create
            // directories.
            File png = new File("target/start-" + screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + type.getSimpleName() + " (" + png + ")");
            printTexts(root);
            // If a screen started several activities, only the first is followed here; the rest
            // stay queued and become the following screens.
            do {
                intent = shadowOf(app).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
        server.stop();
    }

    /**
     * Depth-first walk that prints the non-empty text of each visible TextView. An invisible or
     * gone view hides its whole subtree, such as a toolbar back label set to INVISIBLE.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
