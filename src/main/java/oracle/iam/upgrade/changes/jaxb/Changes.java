package oracle.iam.upgrade.changes.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of a delta file: the list of changed entities.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entity"
})
@XmlRootElement(name = "changes")
public class Changes {

    // Each entity child becomes one item in document order; JAXB sets this field directly and
    // there is no setter, so edit the returned list.
    @XmlElement(name = "entity")
    protected List<Entity> entity;

    // Returns the live list, created empty when null.
    public List<Entity> getEntity() {
        if (entity == null) {
            entity = new ArrayList<Entity>();
        }
        return this.entity;
    }
}
