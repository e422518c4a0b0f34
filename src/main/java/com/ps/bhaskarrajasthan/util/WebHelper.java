/*
 * Reads the caption size from the integer resource textview_font_size, so it is changed in
 * resources, not code.
 */
package com.ps.bhaskarrajasthan.util;

import android.content.Context;

import com.ps.bhaskarrajasthan.R;

public class WebHelper {

    /**
     * The text size, in sp, for captions shown in a TextView.
     */
    public static int getTextViewFontSize(Context context) {
        return context.getResources().getInteger(R.integer.textview_font_size);
    }
}
