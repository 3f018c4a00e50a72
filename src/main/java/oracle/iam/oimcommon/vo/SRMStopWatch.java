package oracle.iam.oimcommon.vo;

/**
 * Accumulating stop watch: each start/stop pair adds the elapsed time and one to the count.
 */
public class SRMStopWatch {

    private final String objectName;
    private long time;
    private int count;
    /**
     * -1 means not running, so a stop without a start is ignored.
     */
    private long startedAt = -1;

    public SRMStopWatch() {
        this(null);
    }

    public SRMStopWatch(String objectName) {
        this.objectName = objectName;
    }

    public void start() {
        // A second start before stop restarts timing and drops the earlier interval.
        startedAt = System.currentTimeMillis();
    }

    public void stop() {
        if (startedAt >= 0) {
            // Wall-clock time, so a clock change can skew the total.
            time += System.currentTimeMillis() - startedAt;
            count++;
            startedAt = -1;
        }
    }

    /**
     * Total elapsed milliseconds of the finished start/stop pairs.
     */
    public long getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }

    public String getObjectName() {
        return objectName;
    }
}
