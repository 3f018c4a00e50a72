package oracle.iam.platform.utils.schema;

import java.util.logging.Level;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Logs schema validation warnings and errors; fatal errors are logged and
 * rethrown as the original {@link SAXParseException}.
 */
public class DefaultXMLSchemaValidationErrorHandler implements ErrorHandler {
	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.ErrorHandler#error(org.xml.sax.SAXParseException)
	 */
	@Override
	public void error(SAXParseException e) throws SAXException {
		// Errors are only logged, so validation goes on and reports every error. The arguments are
		// column first, then line.
		__.LOGGER.log(Level.WARNING, "IAM-0074001", new Object[] { e.getColumnNumber(), e.getLineNumber(), e.getMessage() });
	}

	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.ErrorHandler#fatalError(org.xml.sax.SAXParseException)
	 */
	@Override
	public void fatalError(SAXParseException e) throws SAXException {
		__.LOGGER.log(Level.INFO, "IAM-0074002", new Object[] { e.getColumnNumber(), e.getLineNumber(), e.getMessage() });
		// Rethrowing stops parsing and hands the caller the same exception.
		throw e;
	}

	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.ErrorHandler#warning(org.xml.sax.SAXParseException)
	 */
	@Override
	public void warning(SAXParseException e) throws SAXException {
		__.LOGGER.log(Level.INFO, "IAM-0074000", new Object[] { e.getColumnNumber(), e.getLineNumber(), e.getMessage() });
	}
}
