// Stand-in for the Google Mobile Ads request: carries the bid's ad string.
package com.google.android.gms.ads;

public final class AdRequest {
    public final String adString;

    public AdRequest(String adString) {
        this.adString = adString;
    }
}
