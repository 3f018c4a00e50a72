/*
 * Wraps a list of DSML attributes, each written as a repeated attr element, so identities and
 * roles share one attribute container.
 */
package oracle.iam.wsschema.model.common.pso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Any number of DSML attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnboundedAttributes", propOrder = { "attr" })
public class UnboundedAttributes implements Serializable {

    private static final long serialVersionUID = 1L;

    protected List<DsmlAttr> attr;

    // Returns the live list, created empty when null.
    public List<DsmlAttr> getAttr() {
        // Lazy creation means this getter never returns null, and an empty list marshals as no
        // elements.
        if (attr == null) {
            attr = new ArrayList<DsmlAttr>();
        }
        return this.attr;
    }
}
