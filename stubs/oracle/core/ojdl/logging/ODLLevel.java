// Stand-in for the diagnostic-logging levels (oracle.core.ojdl.logging): extra java.util.logging levels.
package oracle.core.ojdl.logging;

import java.util.logging.Level;

public class ODLLevel extends Level {

    /**
     * This stub defines only these four levels; the real ODLLevel also has WARNING, among others.
     */
    public static final ODLLevel INCIDENT_ERROR = new ODLLevel("INCIDENT_ERROR", 1100);
    public static final ODLLevel ERROR = new ODLLevel("ERROR", 1000);
    public static final ODLLevel NOTIFICATION = new ODLLevel("NOTIFICATION", 800);
    public static final ODLLevel TRACE = new ODLLevel("TRACE", 500);

    protected ODLLevel(String name, int value) {
        super(name, value);
    }
}
