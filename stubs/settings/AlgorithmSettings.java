// Stand-in for an RPC library's outlier detection: one algorithm's thresholds.
package settings;

public final class AlgorithmSettings {
    public final Integer threshold;
    public final Integer enforcementPercentage;
    public final Integer minimumHosts;
    public final Integer requestVolume;

    public AlgorithmSettings(Integer threshold, Integer enforcementPercentage, Integer minimumHosts, Integer requestVolume) {
        this.threshold = threshold;
        this.enforcementPercentage = enforcementPercentage;
        this.minimumHosts = minimumHosts;
        this.requestVolume = requestVolume;
    }
}
