// Stand-in for an RPC library's outlier detection: ejection times (ms), cap and algorithm settings.
package outlier;

import settings.AlgorithmSettings;

public final class DetectionConfig {
    public final Long baseEjectionTime;
    public final Long maxEjectionTime;
    public final Integer maxEjectionPercent;
    public final AlgorithmSettings successRateConfig;
    public final AlgorithmSettings failurePercentageConfig;

    public DetectionConfig(Long baseEjectionTime, Long maxEjectionTime, Integer maxEjectionPercent, AlgorithmSettings successRateConfig, AlgorithmSettings failurePercentageConfig) {
        this.baseEjectionTime = baseEjectionTime;
        this.maxEjectionTime = maxEjectionTime;
        this.maxEjectionPercent = maxEjectionPercent;
        this.successRateConfig = successRateConfig;
        this.failurePercentageConfig = failurePercentageConfig;
    }
}
