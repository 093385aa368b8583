/*
 * Prints a text dump of a launch for a person to read: the server address, then the splash screen
 * right after setup, then the main screen once its home page has sections. Each screen prints as a
 * header with its class name, followed by the visible, non-empty texts of its view tree.
 */
package com.zenridex.trablido;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenridex.trablido.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: runs the app in its host as a device would, against the stand-in server, and prints
 * what each screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        System.out.println("stand-in server: " + server.url());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        print(splash);
        MainActivity main = next(splash, MainActivity.class);
        await(() -> StartTest.home(main) != null && StartTest.home(main).sectionAdapter != null);
        print(main);
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    static void print(View view, String indent) {
        // Returning here skips the whole subtree, so texts under a GONE or INVISIBLE parent never
        // print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent passes down unchanged, so all texts print flat, in depth-first order.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
