// Stand-in for Google's ads SDK, which is not served: an empty View that fetches and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Loads nothing here; the SDK's view requests and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
