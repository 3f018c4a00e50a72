package oracle.iam.upgrade.changes.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry of the delta file elements; JAXBContext.newInstance on this package reads it.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each create method just calls the constructor, so every field starts null.
     */
    public ObjectFactory() {
    }

    public Changes createChanges() {
        return new Changes();
    }

    public Entity createEntity() {
        return new Entity();
    }

    public Param createParam() {
        return new Param();
    }
}
