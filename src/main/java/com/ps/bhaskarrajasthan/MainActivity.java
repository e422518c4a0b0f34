/*
 * Builds its whole screen in code rather than from a layout: one TextView showing the app_name
 * string.
 */
package com.ps.bhaskarrajasthan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The launcher screen. It shows the app's name.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        // AppTest.shown reads child 0 of the content frame, so this TextView must stay the single
        // top-level view.
        setContentView(title);
    }
}
