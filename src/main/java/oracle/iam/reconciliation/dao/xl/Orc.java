/*
 * Serializable bean for one process instance: its key, an instance key string, and its owning user
 * and organization, held as Usr and Act objects rather than raw keys.
 */
package oracle.iam.reconciliation.dao.xl;

import java.io.Serializable;

/**
 * A process instance (account) row, with its owning user or organization.
 */
public class Orc implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long orcKey;

    /**
     * Holds a whole Usr object, not a number: the user's key is read as getUsrKey().getUsrKey(),
     * which throws NullPointerException when no user is set.
     */
    protected Usr usrKey;

    /**
     * Likewise holds an Act object; when it is null, the account has no organization owner
     * recorded here.
     */
    protected Act actKey;

    protected String orcTosInstanceKey;

    public Long getOrcKey() {
        return orcKey;
    }

    public void setOrcKey(Long value) {
        this.orcKey = value;
    }

    public Usr getUsrKey() {
        return usrKey;
    }

    public void setUsrKey(Usr value) {
        this.usrKey = value;
    }

    public Act getActKey() {
        return actKey;
    }

    public void setActKey(Act value) {
        this.actKey = value;
    }

    public String getOrcTosInstanceKey() {
        return orcTosInstanceKey;
    }

    public void setOrcTosInstanceKey(String value) {
        this.orcTosInstanceKey = value;
    }
}
