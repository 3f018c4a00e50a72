package oracle.iam.platform.entitymgr.spi.entity;

import java.io.Serializable;

/**
 * The result a data provider gives for one entity.
 */
public interface DataProviderResult extends Serializable {

    /**
     * Each result carries its own status, so one search result can mix successes and failures.
     */
    public enum Status {
        SUCCESS,
        FAILURE
    }

    String getId();

    Status getStatus();
}
