// Stand-in for an ad adapter's request factory: builds an AdRequest for an ad string.
package requests;

import com.google.android.gms.ads.AdRequest;

public class RequestFactory {
    public AdRequest build(String adString) {
        return new AdRequest(adString);
    }
}
