package oracle.iam.requestactions.approval.operationlevel;

import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.OrchestrationException;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.requestactions.resources.LRB;

import org.w3c.dom.Document;

/**
 * Contains a number of stateless utility methods.
 */
public class __ {
	/**
	 * Shared by the classes in this package for logging.
	 */
	static final Logger LOGGER = SuperLogger.getLogger();

	static final boolean DEBUG = true;

	private static final DocumentBuilderFactory FACTORY = Platform.getDocumentBuilderFactory();

	/**
	 * One builder is shared by every caller; DocumentBuilder is not guaranteed to be thread-safe,
	 * so concurrent calls to newDocument rely on that.
	 */
	private static final DocumentBuilder BUILDER;


	static {
		try {
			BUILDER = FACTORY.newDocumentBuilder();
		} 
		catch (ParserConfigurationException e) {
			// A parser configuration failure makes class initialization fail, and the class stays
			// unusable afterwards.
			throw new OrchestrationException(LRB.DEFAULT.getString("IAM-0080033"), e);
		}
	}


	/**
	 * Returns an empty Document to be used to compose manufactured XML.
	 * @return empty Document
	 */
	static Document newDocument() {
		return BUILDER.newDocument();
	}
}
