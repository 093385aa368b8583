/*
 * Tests the support parts of the app. The crash handler schedules the debug screen through an
 * alarm. The debug screen shows the trace, restarts through the splash and writes a support mail.
 * The message dialog opens a store page, and the ad screen finishes right after setup. The log
 * dispatcher's queue orders its messages, and its single thread drains the queue until quit is
 * called.
 */
package com.zenridex.trablido.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.bytedance.sdk.component.log.impl.model.LogMessage;
import com.bytedance.sdk.component.log.queue.LogDispatcher;
import com.bytedance.sdk.openadsdk.event.LogEvent;
import com.zenridex.trablido.AppTest;
import com.zenridex.trablido.MainActivity;
import com.zenridex.trablido.R;
import com.zenridex.trablido.data.model.Message;
import com.zenridex.trablido.ui.activity.AdActivity;
import com.zenridex.trablido.ui.activity.DebugActivity;
import com.zenridex.trablido.ui.activity.SplashActivity;
import com.zenridex.trablido.ui.dialog.MessageDialog;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SupportTest extends AppTest {

    @Test
    public void aCrashSchedulesTheDebugScreenWithTheTrace() {
        assertSame(RuntimeEnvironment.getApplication(), crashHandler.application);
        // The handler ends the process; here the exit is refused so the test can look on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            crashHandler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (SecurityException expected) {
        } finally {
            // Removing the manager lets later tests end the process in the usual way.
            System.setSecurityManager(null);
        }
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The scheduled alarm's PendingIntent holds the intent that would relaunch the app on the
        // debug screen.
        Intent debug = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(DebugActivity.class.getName(), debug.getComponent().getClassName());
        assertTrue(debug.getStringExtra("error").contains("IllegalStateException: boom"));
    }

    @Test
    public void theDebugScreenShowsTheErrorRestartsAndWritesToSupport() {
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class).putExtra("error", "trace");
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        assertEquals("trace", ((TextView) debug.findViewById(R.id.text_error)).getText().toString());

        debug.findViewById(R.id.btn_support).performClick();
        Intent chooser = shadowOf(debug).getNextStartedActivity();
        // The support button starts a chooser that wraps the mail intent under EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:suporte@example.com?subject="));
        // The mail body ends with "Erro:" followed by the trace passed in the intent.
        assertTrue(mail.getData().getSchemeSpecificPart().endsWith("Erro:trace"));

        debug.findViewById(R.id.btn_restart).performClick();
        // Restart goes back through SplashActivity and closes the debug screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
        assertTrue(debug.isFinishing());
    }

    @Test
    public void theMessageDialogShowsItsMessageAndItsActionOpensTheStore() {
        MainActivity main = startApp();
        Message message = new Message();
        message.setTitle("Novidade");
        message.setMessage("Instale o player");
        message.setActionTitle("Instalar");
        message.setAction("org.videolan.vlc");
        Bundle bundle = new Bundle();
        bundle.putSerializable("key-message", message);
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(bundle);
        dialog.show(main.getSupportFragmentManager(), "MessageDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Instale o player", dialog.binding.messageView.getText().toString());
        assertEquals("Instalar", dialog.binding.actionButton.getText().toString());

        dialog.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The action is a package name, opened as a market details URI, and the dialog dismisses
        // itself afterwards.
        assertEquals("market://details?id=org.videolan.vlc", shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theAdScreenShowsTheInterstitialThenCloses() {
        startApp();
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        assertNotNull(ad.adManager);
        // The ad screen has its adManager after setup and is already finishing.
        assertTrue(ad.isFinishing());
    }

    /**
     * Arguments are priority, then the event's time and sequence.
     */
    static LogMessage message(int priority, long time, long sequence) {
        return new LogMessage(priority, new LogEvent(time, sequence));
    }

    @Test
    public void logEventsGoByPriorityThenTimeThenSequence() {
        // The queue polls lower priority values first, then earlier times, then lower sequences:
        // first (1,10,1), then second (1,10,2), then late (1,20,1), and low (3,1,1) last although
        // its time is the earliest.
        LogDispatcher dispatcher = new LogDispatcher();
        LogMessage late = message(1, 20, 1);
        LogMessage second = message(1, 10, 2);
        LogMessage first = message(1, 10, 1);
        LogMessage low = message(3, 1, 1);
        dispatcher.queue.add(low);
        dispatcher.queue.add(late);
        dispatcher.queue.add(second);
        dispatcher.queue.add(first);
        assertSame(first, dispatcher.queue.poll());
        assertSame(second, dispatcher.queue.poll());
        assertSame(late, dispatcher.queue.poll());
        assertSame(low, dispatcher.queue.poll());
    }

    @Test
    public void theLogThreadTakesTheQueueUntilItQuits() {
        LogDispatcher dispatcher = new LogDispatcher();
        // A second ensureStarted keeps the thread already running instead of starting another.
        dispatcher.ensureStarted();
        Thread thread = dispatcher.logThread;
        dispatcher.ensureStarted();
        assertSame(thread, dispatcher.logThread);
        dispatcher.queue.add(message(1, 1, 1));
        // The empty queue shows that the log thread took the message.
        await(() -> dispatcher.queue.isEmpty());
        dispatcher.quit();
        // After quit the thread stops, so the test waits for it to die.
        await(() -> !thread.isAlive());
    }
}
