/*
 * Wraps the list of Modification entries for an operation. RequestData holds one, and JAXB binds
 * the list field directly.
 */
package oracle.iam.asyncwsclient.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The attribute modifications of an operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modifications")
public class Modifications implements Serializable {

    private static final long serialVersionUID = 1L;

    protected List<Modification> modification;

    // Returns the live list, created empty when null.
    public List<Modification> getModification() {
        // Callers fill the list through this returned reference, as there is no setter. A holder
        // with no entries reports an empty list, never null.
        if (modification == null) {
            modification = new ArrayList<Modification>();
        }
        return this.modification;
    }
}
