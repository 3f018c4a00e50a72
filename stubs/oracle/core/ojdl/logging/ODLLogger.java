// Stand-in for the diagnostic-logging logger (oracle.core.ojdl.logging): a java.util.logging logger.
package oracle.core.ojdl.logging;

import java.util.logging.LogManager;
import java.util.logging.Logger;

public class ODLLogger extends Logger {

    protected ODLLogger(String name) {
        super(name, null);
    }

    public static synchronized ODLLogger getLogger(String name) {
        LogManager manager = LogManager.getLogManager();
        Logger existing = manager.getLogger(name);
        if (existing instanceof ODLLogger) {
            return (ODLLogger) existing;
        }
        ODLLogger logger = new ODLLogger(name);
        if (existing != null) {
            logger.setParent(existing);
        } else {
            manager.addLogger(logger);
        }
        return logger;
    }
}
