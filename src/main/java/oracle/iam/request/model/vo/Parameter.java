package oracle.iam.request.model.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Part of a request-model document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Parameter implements Serializable {

    private static final long serialVersionUID = 1L;
}
