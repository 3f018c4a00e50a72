package oracle.iam.request.approval.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The rules of an approval policy, kept as XML in the policy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "approval-rule")
public class ApprovalRule implements Serializable {

    private static final long serialVersionUID = 1L;
}
