package oracle.iam.requestDataSetGeneration.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory JAXB uses to build the classes of this package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * A JAXB context made from this package name looks up this class, so it needs its name and a
     * public no-argument constructor.
     */
    public ObjectFactory() {
    }

    public RequestDataSet createRequestDataSet() {
        return new RequestDataSet();
    }

    public AttributeReference createAttributeReference() {
        return new AttributeReference();
    }

    public Attribute createAttribute() {
        return new Attribute();
    }
}
