/*
 * Loads the image at the URL extra into a single ImageView that fills the screen, using Picasso.
 * Picasso fetches in the background, so the view stays empty until the download completes.
 */
package com.ps.bhaskarrajasthan.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the media of the given TYPE at the URL extra.
 */
public class MediaActivity extends Activity {

    /**
     * PinterestAdapterTest expects a tapped image pin to put TYPE_IMG under TYPE.
     */
    public static final String TYPE = "type";
    public static final String TYPE_IMG = "image";
    public static final String URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView image = new ImageView(this);
        setContentView(image);
        Picasso.with(this).load(getIntent().getStringExtra(URL)).into(image);
    }
}
