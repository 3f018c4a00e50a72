package oracle.iam.reconciliation.vo;

import java.io.Serializable;

/**
 * A role membership a reconciliation event matched: the event, the role and the member user.
 */
public class RoleMember implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Long reKey;
    private final Long ugpKey;
    private final Long usrKey;

    /**
     * All three keys are boxed and stored as given, so any may be null. No setter exists, so they
     * never change.
     */
    public RoleMember(Long reKey, Long ugpKey, Long usrKey) {
        this.reKey = reKey;
        this.ugpKey = ugpKey;
        this.usrKey = usrKey;
    }

    public Long getReKey() {
        return reKey;
    }

    public Long getUgpKey() {
        return ugpKey;
    }

    public Long getUsrKey() {
        return usrKey;
    }
}
