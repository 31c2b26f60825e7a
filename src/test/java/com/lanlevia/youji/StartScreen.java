/*
 * A single Robolectric test used as a launcher. It reads the screen class and extras from system
 * properties, builds the intent, runs the activity through setup, drains the main looper and
 * prints the visible view tree. print walks the tree depth-first, indenting two spaces per level,
 * and shows text views with their text and other views only when they have a resource id.
 */
package com.lanlevia.youji;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): starts the app, opens -Dscreen (HomeActivity by default) with the string extras
 * of -Dextras=key=value,key=value, and prints what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void show() throws Exception {
        AppStart.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName(System.getProperty("screen", "com.lanlevia.youji.home.HomeActivity")));
        // Only pieces with a key before the first '=' are used. For example, a=1,b=x=y gives a=1
        // and b=x=y, while =v is ignored.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // The class is taken from the intent's component, the same class named by -Dscreen; setup
        // runs create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Idling runs the work the activity posted to the main looper before the tree is printed.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without a positive id prints an empty id and needs no resource-name lookup.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
        } else if (!id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
