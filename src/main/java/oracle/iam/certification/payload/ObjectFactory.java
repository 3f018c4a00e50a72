package oracle.iam.certification.payload;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB scans this registry to find the element classes of the package.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * A public no-argument constructor is needed for JAXB to create the factory.
     */
    public ObjectFactory() {
    }

    /**
     * Create a new Attributes object.
     */
    public Attributes createAttributes() {
        return new Attributes();
    }

    /**
     * Create a new DetailType object.
     */
    public DetailType createDetailType() {
        return new DetailType();
    }

    /**
     * Create a new ProcessResponse object.
     */
    public ProcessResponse createProcessResponse() {
        return new ProcessResponse();
    }

    /**
     * Create a new Process object.
     */
    public Process createProcess() {
        return new Process();
    }

}
