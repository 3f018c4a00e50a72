package oracle.iam.sod.sil.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The DBSecretKey element of the SoD integration layer configuration. Its child elements are kept in one list in document
 * order; children declared in ObjectFactory arrive as JAXBElement or bound objects, others as DOM
 * elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DBSecretKey", propOrder = {
    "content"
})
public class DBSecretKey {

    // JAXB fills this field directly under FIELD access, so it can be null before getContent runs;
    // there is no setter, and children are written back in list order.
    @XmlAnyElement(lax = true)
    protected List<Object> content;

    // Returns the live list, created empty when null.
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}
