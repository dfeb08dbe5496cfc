// Stand-in for an RPC library's outlier detection: one algorithm (1 success rate, 0 failure percentage) with its config and logger.
package outlier;

import rpc.Endpoint;

public final class DetectionAlgorithm implements TaskContinuation {
    public final DetectionConfig config;
    public final Endpoint logger;
    public final int kind;

    public DetectionAlgorithm(DetectionConfig config, Endpoint logger, int kind) {
        this.config = config;
        this.logger = logger;
        this.kind = kind;
    }
}
