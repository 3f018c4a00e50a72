package oracle.iam.platform.utils.schema;

import java.io.IOException;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * Validates XML documents against a W3C XML schema loaded from a classpath resource.
 */
public class XMLSchemaValidator {

    private final Schema schema;

    /**
     * Loads the schema from the named classpath resource, e.g. "metadata/handlers.xsd".
     */
    public XMLSchemaValidator(String schemaResource) throws SAXException {
        // The context loader is tried first so that schemas of the running application are found.
        // The class's own loader serves threads that have none.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = XMLSchemaValidator.class.getClassLoader();
        }
        URL url = loader.getResource(schemaResource);
        // A missing resource fails here, before the schema factory is reached.
        if (url == null) {
            throw new SAXException("Schema " + schemaResource + " not found");
        }
        schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(url);
    }

    /**
     * Validates the source; problems go to the error handler, which decides whether validation
     * stops.
     */
    public void validate(DOMSource source, ErrorHandler errorHandler) throws SAXException, IOException {
        // A Validator is not thread-safe while a Schema is. Each call therefore gets its own
        // validator, and one instance can be shared.
        Validator validator = schema.newValidator();
        validator.setErrorHandler(errorHandler);
        validator.validate(source);
    }
}
