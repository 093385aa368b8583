/*
 * Uncaught-exception handler that hands a crash to DebugActivity. It puts the stack trace into an
 * intent, wraps that intent in a one-shot PendingIntent, schedules it with AlarmManager and then
 * kills its own process, so the debug screen opens in a fresh process.
 */
package com.zenridex.trablido;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.zenridex.trablido.ui.activity.DebugActivity;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final MainApplication application;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler(MainApplication application, Thread.UncaughtExceptionHandler defaultHandler) {
        this.application = application;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        MainApplication app = this.application;
        // schedule the debug screen with the stack trace, then kill the crashed process
        Intent intent = new Intent(app.getApplicationContext(), DebugActivity.class);
        // NEW_TASK is required because the launch comes from the application context rather than
        // an activity, and CLEAR_TASK drops the crashed task's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The trace travels as a plain string extra under "error", so the receiving screen needs
        // no access to the Throwable itself.
        intent.putExtra("error", Log.getStackTraceString(th));
        PendingIntent pendingIntent = PendingIntent.getActivity(app, 11111, intent, PendingIntent.FLAG_ONE_SHOT);
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 500L, pendingIntent);
        Process.killProcess(Process.myPid());
        System.exit(1);
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, th);
        }
    }
}
