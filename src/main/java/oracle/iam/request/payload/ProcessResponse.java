package oracle.iam.request.payload;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Response of the approval process to a payload.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ProcessResponse implements Serializable {

    /**
     * Has no fields, so no content of the response element is kept when it is read.
     */
    private static final long serialVersionUID = 1L;
}
