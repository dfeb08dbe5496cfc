// Stand-in for an ad adapter's ad info: the bid's ad string.
package adinfo;

public final class AdInfo {
    public final String adString;

    public AdInfo(String adString) {
        this.adString = adString;
    }
}
