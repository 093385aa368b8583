/*
 * Runs the base setup first, then installs CrashReportHandler as the default handler for uncaught
 * exceptions, passing it the handler that was in place before.
 */
package com.zenridex.trablido;

/**
 * The app: its component comes from MainApplicationBase, and a crash opens the debug screen.
 */
public class MainApplication extends MainApplicationBase {

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
    }
}
