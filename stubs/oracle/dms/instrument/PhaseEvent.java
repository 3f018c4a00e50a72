// Stand-in for the monitoring service's phase timer (oracle.dms.instrument); nothing here collects
// metrics, so a phase's start gives its start time and its stop and abort record nothing.
package oracle.dms.instrument;

public class PhaseEvent {

    private final Noun noun;
    private final String name;

    private PhaseEvent(Noun noun, String name) {
        this.noun = noun;
        this.name = name;
    }

    public static PhaseEvent create(Noun noun, String name, String description) {
        return new PhaseEvent(noun, name);
    }

    /**
     * The flags are ignored here; DMS derives those metrics.
     */
    public void deriveMetric(int metrics) {
    }

    public long start() {
        return System.nanoTime();
    }

    public void stop(long token) {
    }

    public void abort(long token) {
    }
}
