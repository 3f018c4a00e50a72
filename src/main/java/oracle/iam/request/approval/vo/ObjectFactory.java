package oracle.iam.request.approval.vo;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory JAXB uses to build the classes of this package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * Returns a new rule on each call. Its condition list stays empty until filled.
     */
    public ApprovalRule createApprovalRule() {
        return new ApprovalRule();
    }
}
