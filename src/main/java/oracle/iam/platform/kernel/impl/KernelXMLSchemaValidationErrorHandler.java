/*
 * SAX error handler that logs every schema message and records, in two flags, whether any error or
 * fatal error was reported; the caller reads the flags after parsing. Warnings are logged but set
 * no flag, and nothing clears a flag once it is set.
 */
package oracle.iam.platform.kernel.impl;

import java.util.logging.Level;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Collects the schema errors of an event handler document; the document is skipped when it has any.
 */
class KernelXMLSchemaValidationErrorHandler implements ErrorHandler {

    private boolean errors;
    private boolean fatalErrors;

    @Override
    public void warning(SAXParseException exception) {
        // Only the message is logged, so the line and column of the warning are dropped.
        __.LOGGER.log(Level.WARNING, "IAM-0089999", exception.getMessage());
    }

    @Override
    public void error(SAXParseException exception) {
        // Records that an error happened without throwing, so parsing goes on and every error is
        // logged before the caller checks.
        errors = true;
        __.LOGGER.log(Level.SEVERE, "IAM-0089999", exception.getMessage());
    }

    @Override
    public void fatalError(SAXParseException exception) {
        // Records the fatal error without throwing; the parser may still stop after a fatal error.
        fatalErrors = true;
        __.LOGGER.log(Level.SEVERE, "IAM-0089999", exception.getMessage());
    }

    boolean hasErrors() {
        return errors;
    }

    boolean hasFatalErrors() {
        return fatalErrors;
    }
}
