// Stand-in for Google's ads SDK, which is not served: an ad's size in dp.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Width and height are dropped here; the SDK's AdSize keeps them.
     */
    public AdSize(int width, int height) {
    }
}
