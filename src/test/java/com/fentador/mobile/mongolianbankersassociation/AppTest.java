/*
 * Base class for Robolectric tests. Before each test it starts a ForumServer and gives the
 * AppManager singleton this test's shared preferences. It also empties the Realm tables and
 * Firebase topics and resets the static Constants fields that screens read. Helpers then store a
 * language or logged-in user, start activities, drive the main looper until a condition holds,
 * find started activities and click views. serverAnswers and serverGone change what the network
 * returns, and stopServers shuts down whichever servers were started.
 */
package com.fentador.mobile.mongolianbankersassociation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fentador.mobile.mongolianbankersassociation.Constants.AppManager;
import com.fentador.mobile.mongolianbankersassociation.Constants.Constants;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.Agenda;
import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.LoginedEvents;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import forum.ForumServer;
import io.realm.Realm;

import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh forum server stand-in, with the app's stored state emptied. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Started fresh for each test and stopped in stopServers.
     */
    protected ForumServer server;
    /**
     * Set only by serverAnswers. When it is still null, stopServers skips it.
     */
    private HttpServer failing;

    @Before
    public void startApp() throws Exception {
        server = ForumServer.start();
        // AppManager is made once per class loader; give it this test's preferences
        Field prefs = AppManager.class.getDeclaredField("mySharedPreference");
        prefs.setAccessible(true);
        prefs.set(AppManager.getMyInstance(), RuntimeEnvironment.getApplication().getSharedPreferences("app_data", Context.MODE_PRIVATE));
        Realm realm = Realm.getDefaultInstance();
        realm.where(Agenda.class).findAll().deleteAllFromRealm();
        realm.where(LoginedEvents.class).findAll().deleteAllFromRealm();
        FirebaseMessaging.getInstance().getTopics().clear();
        // These statics outlive a test, so each one is reset before the next test runs.
        Constants.color = null;
        Constants.event_id = 0;
        Constants.photo_url.clear();
        Constants.preso_menu = Constants.speaker_menu = Constants.partner_menu = Constants.exhibitor_menu = false;
    }

    @After
    public void stopServers() {
        server.stop();
        if (failing != null) {
            failing.stop(0);
        }
    }

    protected static void lang(String lang) {
        // Uses the same "lang" key that screens read in onCreate, so call it before start.
        AppManager.getMyInstance().writeString("lang", lang);
    }

    /** Stores the user as LoginActivity does after a login; the event is the current one. */
    protected static void loggedIn(int userId, int eventId, String color) {
        // Must run before start, because screens read USER_ID and these statics during onCreate.
        AppManager.getMyInstance().writeInt("USER_ID", userId);
        Constants.event_id = eventId;
        Constants.color = color;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and visible, so onCreate has already enqueued its
        // requests when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Runs the main looper, in real time too, until the condition holds or 10 s have passed. */
    protected static boolean idleUntil(BooleanSupplier condition) {
        // Replies arrive on other threads. The main looper is therefore idled in 50 ms steps, with
        // short real sleeps in between, until a callback has posted its work. It gives up after
        // 10000 ms of wall-clock time and returns false.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // An always-true condition returns after one pass, so the loop keeps idling until
            // millis of wall-clock time have passed.
            idleUntil(() -> true);
        }
    }

    protected static boolean toastShown(String text) {
        // Only the latest toast is compared. An earlier toast with this text does not count once a
        // later toast has been shown.
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the app started (permission requests and the like left out). */
    protected static Intent nextStarted() {
        Intent intent;
        do {
            // Intents with no component, such as permission requests, are skipped. Null means no
            // started activity is left.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs the work posted by the click before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points every request at a server that answers each one with this HTTP status and no body. */
    protected void serverAnswers(int httpStatus) throws Exception {
        // Port 0 lets the system pick any free port.
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the status line and headers with no response body.
            exchange.sendResponseHeaders(httpStatus, -1);
            exchange.close();
        });
        failing.start();
        // The app's base URLs are fixed in code, so requests are redirected through the JVM's
        // http.proxyPort property, set to this server's port.
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
    }

    /** No server answers: every request fails to connect. */
    protected void serverGone() {
        server.stop();
    }
}
