/*
 * Named JAXB type holding no fields; instances serialize and marshal with no content.
 */
package oracle.iam.request.template.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Part of a request template document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributeRestrictions")
public class AttributeRestrictions implements Serializable {

    /**
     * Fixed at 1; changing it breaks the reading of earlier serialized instances.
     */
    private static final long serialVersionUID = 1L;
}
