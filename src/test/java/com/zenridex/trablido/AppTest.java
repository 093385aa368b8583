/*
 * Base class for Robolectric tests that run the real app. Before each test it clears the
 * process-wide state left by earlier tests, starts a StandInServer and points the app at it
 * through a system property; after the test it clears the property and stops the server. The
 * static helpers drive the main looper until asynchronous work lands, read a LiveData once it is
 * filled, and follow activity starts from one screen to the next. startApp combines them to reach
 * the main screen.
 */
package com.zenridex.trablido;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.zenridex.trablido.data.db.EpisodeDatabase;
import com.zenridex.trablido.data.db.RecentsDatabase;
import com.zenridex.trablido.data.db.VideoDatabase;
import com.zenridex.trablido.data.di.ServerSettingInterceptor;
import com.zenridex.trablido.ui.activity.SplashActivity;
import com.zenridex.trablido.ui.tools.utils.ConfigUtils;
import com.zenridex.trablido.ui.tools.utils.EpisodesUtils;
import com.zenridex.trablido.ui.tools.utils.SeasonUtils;
import com.zenridex.trablido.ui.tools.utils.UserUtils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Runs the app in its host, Robolectric, against the stand-in server, with the process-wide state
 * of an earlier test cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A new server for each test, started in startServer and stopped in stopServer.
     */
    public StandInServer server;
    /**
     * The crash handler the app installed, taken out for the test.
     */
    public CrashReportHandler crashHandler;

    @Before
    public void startServer() throws Exception {
        // The app's crash handler ends the process; a failing test should only fail.
        if (Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReportHandler) {
            crashHandler = (CrashReportHandler) Thread.getDefaultUncaughtExceptionHandler();
            // The handler that the crash handler holds as defaultHandler goes back in place, and
            // the crash handler itself is kept in the field.
            Thread.setDefaultUncaughtExceptionHandler(crashHandler.defaultHandler);
        }
        // Each singleton and database instance is dropped, so its next getInstance builds it again
        // from this test's application rather than reusing one from an earlier test.
        ConfigUtils.instance = null;
        UserUtils.instance = null;
        EpisodesUtils.instance = null;
        SeasonUtils.instance = null;
        EpisodeDatabase.instance = null;
        RecentsDatabase.instance = null;
        VideoDatabase.instance = null;
        // These static fields are cleared the same way.
        br.kleberf65.androidutils.ads.a.g = null;
        br.kleberf65.androidutils.ads.rewarded.b.g = null;
        br.kleberf65.androidutils.ads.rewarded.c.g = null;
        server = StandInServer.start(0);
        // Set before any activity is built, so every request the app makes during the test is sent
        // after the address is in place.
        System.setProperty(ServerSettingInterceptor.SETTING, server.url());
    }

    @After
    public void stopServer() {
        // Cleared before the server stops, so no later test inherits this address.
        System.clearProperty(ServerSettingInterceptor.SETTING);
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds: the app's answers come on other threads.
     */
    public static void await(BooleanSupplier condition) {
        // At most 1000 rounds with a 10 ms sleep each, about ten seconds plus idle time, before
        // the test fails.
        for (int i = 0; i < 1000; i++) {
            // Idling runs the tasks posted to the main looper, such as LiveData posts, before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("the app did not get there in time");
    }

    /**
     * The first value of the data, once it comes: the app's answers come on other threads.
     */
    public static <T> T value(LiveData<T> data) {
        // An observer makes the LiveData active. The empty observer is never removed, so the
        // LiveData stays active for the rest of the test.
        data.observeForever(value -> { });
        // A value that stays null never ends the wait, so the test fails once await runs out.
        await(() -> data.getValue() != null);
        return data.getValue();
    }

    /**
     * The app's own component, as the application made it.
     */
    public static AppComponent component() {
        // The cast requires MainApplication to be the application Robolectric runs.
        return (AppComponent) ((MainApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /**
     * Starts the activity that the given one started last.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // peek leaves the intent queued, and the next line then takes it off the queue.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compared by class name, so starting any other activity fails the test and reports that
        // activity's name.
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        // setup takes the new activity through create, start and resume with the captured intent,
        // so it gets the same extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Launches the app as the launcher does and goes on to the main screen.
     */
    public MainActivity startApp() {
        // Built with the launcher's action and category, so the splash activity runs as it does on
        // a start from the launcher.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return next(splash, MainActivity.class);
    }
}
