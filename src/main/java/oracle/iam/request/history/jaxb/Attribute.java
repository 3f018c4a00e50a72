/*
 * An empty serializable class bound to the XML type Attribute; field access with no instance
 * fields gives JAXB nothing to marshal.
 */
package oracle.iam.request.history.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Part of the request history document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Attribute")
public class Attribute implements Serializable {

    private static final long serialVersionUID = 1L;
}
