// Stand-in for an older ad adapter's request factory: builds an AdRequest for an ad string.
package legacyrequests;

import com.google.android.gms.ads.AdRequest;

public class LegacyRequestFactory {
    public AdRequest build(String adString) {
        return new AdRequest(adString);
    }
}
