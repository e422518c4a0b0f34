/*
 * Starts the app the way a launcher would and dumps its screen. The activity class comes from the
 * manifest's launch intent, not from a fixed name. The content view tree is printed one line per
 * view, with its class, resource id name and any TextView text.
 */
package com.ps.bhaskarrajasthan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its Android host: Robolectric creates App from the
 * manifest, this opens the manifest's launcher activity and prints what its screen shows.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loaded by reflection so the run follows whatever the manifest names; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        System.out.println(app.getClass().getName() + " started " + screen.getName());
        // Starts at the content frame, so window decor above it is left out.
        print(activity.findViewById(android.R.id.content));
    }

    /**
     * Depth-first: each view is printed before its children, without indentation, so nesting is
     * not visible in the output.
     */
    private static void print(View view) {
        String id = view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceName(view.getId());
        String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
        System.out.println(view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
