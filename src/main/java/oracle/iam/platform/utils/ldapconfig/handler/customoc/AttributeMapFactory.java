/*
 * Picks the reader or generator that handles a given AttributeMapType. CSV is the only type, so
 * both methods build the CSV implementation, and any other value falls through to null.
 */
package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import oracle.iam.platform.utils.ldapconfig.exception.AttributeMapGeneratorException;
import oracle.iam.platform.utils.ldapconfig.exception.AttributeMapReaderException;

/**
 * Factory class to return the AttributeMapGenerator & AttributeMapReader implementation object based type.
 *
 */
public class AttributeMapFactory {

    public enum AttributeMapType {CSV};

    public static AttributeMapReader getAttributeMapReader(AttributeMapType fileType) throws AttributeMapReaderException{
        switch(fileType) {
            case CSV : return new CSVAttributeMapReader();
            default  : return null;
        }
    }

    public static AttributeMapGenerator getAttributeMapGenerator(AttributeMapType fileType, String fileName) throws AttributeMapGeneratorException{
        switch(fileType) {
            // The generator opens fileName for writing in its constructor, so a file that cannot
            // be opened shows up here as AttributeMapGeneratorException.
            case CSV : return new CSVAttributeMapGenerator(fileName);
            default  : return null;
        }
    }

}
