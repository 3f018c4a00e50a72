// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.exception): a policy whose rules contradict each other.
package oracle.idm.common.ipf.api.exception;

import java.util.List;

import oracle.idm.common.ipf.api.vo.desc.InconsistentRulesDescription;

public class InconsistentPasswordRulesException extends Exception {

    private final List<InconsistentRulesDescription> desc;

    public InconsistentPasswordRulesException(List<InconsistentRulesDescription> desc) {
        super(desc.isEmpty() ? null : desc.get(0).getDisplayValue());
        this.desc = desc;
    }

    public List<InconsistentRulesDescription> getDesc() {
        return desc;
    }
}
