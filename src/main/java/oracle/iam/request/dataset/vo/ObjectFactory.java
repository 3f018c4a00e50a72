/*
 * Registry JAXB reads to build each of the six data set classes; every create method returns a new
 * instance with its fields unset, and no state is shared between calls.
 */
package oracle.iam.request.dataset.vo;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory JAXB uses to build the data set classes of this package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public RequestDataSet createRequestDataSet() {
        return new RequestDataSet();
    }

    public Attribute createAttribute() {
        return new Attribute();
    }

    public AttributeReference createAttributeReference() {
        return new AttributeReference();
    }

    public DataSetValidator createDataSetValidator() {
        return new DataSetValidator();
    }

    public PrePopAdapter createPrePopAdapter() {
        return new PrePopAdapter();
    }

    public LookupValues createLookupValues() {
        return new LookupValues();
    }
}
