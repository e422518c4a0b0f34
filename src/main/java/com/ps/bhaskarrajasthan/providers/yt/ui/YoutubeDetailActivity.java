/*
 * Shows the serializable extra "videoitem" through String.valueOf in one TextView, so a missing
 * extra shows the text "null".
 */
package com.ps.bhaskarrajasthan.providers.yt.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the item passed as "videoitem" as text.
 */
public class YoutubeDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView item = new TextView(this);
        item.setText(String.valueOf(getIntent().getSerializableExtra("videoitem")));
        setContentView(item);
    }
}
