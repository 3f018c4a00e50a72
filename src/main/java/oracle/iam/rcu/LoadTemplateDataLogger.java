/*
 * Sets up file logging for the template seeding. createLogFile attaches a handler for
 * LoadTemplateData.log to the shared LOGGER and opens both the handler and the logger to every
 * level, so LOGGER records reach that file only after the call.
 */
package oracle.iam.rcu;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Log of the notification template seeding, written to LoadTemplateData.log in the directory
 * given to createLogFile.
 */
public class LoadTemplateDataLogger {

    public static final Logger LOGGER = Logger.getLogger("oracle.iam.rcu.LoadTemplateData");

    public static void createLogFile(String logDirectory) throws IOException {
        // The true flag opens the file in append mode, so lines from earlier runs stay.
        FileHandler handler = new FileHandler(logDirectory + File.separator + "LoadTemplateData.log", true);
        handler.setFormatter(new SimpleFormatter());
        handler.setLevel(Level.ALL);
        LOGGER.addHandler(handler);
        LOGGER.setLevel(Level.ALL);
    }
}
