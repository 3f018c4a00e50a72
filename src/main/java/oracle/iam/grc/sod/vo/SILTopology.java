package oracle.iam.grc.sod.vo;

import java.io.Serializable;

/**
 * Registration ids of the systems of a topology: the identity system, the analysis engine and the
 * source data system.
 */
public class SILTopology implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each id is 0 when the topology has no system of that kind yet.
     */
    private long idmId;
    private long sodId;
    private long sdsId;

    public long getIdmId() {
        return idmId;
    }

    public void setIdmId(long idmId) {
        this.idmId = idmId;
    }

    public long getSodId() {
        return sodId;
    }

    public void setSodId(long sodId) {
        this.sodId = sodId;
    }

    public long getSDSId() {
        return sdsId;
    }

    public void setSDSId(long sdsId) {
        this.sdsId = sdsId;
    }
}
