/*
 * Immutable position within a period, optionally inside an ad, keyed by a period uid. Index fields
 * use -1 for none, so isAd depends only on adGroupIndex, and value equality with a matching
 * hashCode lets positions be compared or used as map keys.
 */
package media.playback;

public final class AdPlaybackPosition {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long positionUs;
    public final int nextAdGroupIndex;

    /**
     * Shorthand for a non-ad position whose positionUs is also -1.
     */
    public AdPlaybackPosition(Object periodUid) {
        this(periodUid, -1L);
    }

    public final AdPlaybackPosition withPeriodUid(Object periodUid) {
        // Returns the same instance when the uid already matches, otherwise a copy keeping every
        // other field; periodUid must be non-null here and in equals and hashCode.
        if (this.periodUid.equals(periodUid)) {
            return this;
        }
        return new AdPlaybackPosition(periodUid, adGroupIndex, adIndexInAdGroup, positionUs, nextAdGroupIndex);
    }

    public final boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdPlaybackPosition)) {
            return false;
        }
        AdPlaybackPosition other = (AdPlaybackPosition) o;
        return periodUid.equals(other.periodUid)
                && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup
                && positionUs == other.positionUs
                && nextAdGroupIndex == other.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + periodUid.hashCode();
        result = 31 * result + adGroupIndex;
        result = 31 * result + adIndexInAdGroup;
        // Only the low 32 bits of positionUs are mixed in; equal positions still hash alike.
        result = 31 * result + (int) positionUs;
        result = 31 * result + nextAdGroupIndex;
        return result;
    }

    public AdPlaybackPosition(Object periodUid, long positionUs) {
        this(periodUid, -1, -1, positionUs, -1);
    }

    /**
     * The int argument is stored as nextAdGroupIndex while adGroupIndex stays -1, so for example
     * (uid, 2, 0) is not an ad and its next ad group is 2.
     */
    public AdPlaybackPosition(Object periodUid, int adGroupIndex, long positionUs) {
        this(periodUid, -1, -1, positionUs, adGroupIndex);
    }

    public AdPlaybackPosition(Object periodUid, int adGroupIndex, int adIndexInAdGroup,
                             long positionUs, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.positionUs = positionUs;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }
}
