package com.ps.bhaskarrajasthan.providers.wordpress.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the item passed as "postitem" as text.
 */
public class WordpressDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView item = new TextView(this);
        item.setText(String.valueOf(getIntent().getSerializableExtra("postitem")));
        setContentView(item);
    }
}
