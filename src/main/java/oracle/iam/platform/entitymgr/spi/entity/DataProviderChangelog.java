package oracle.iam.platform.entitymgr.spi.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One change a data provider read from its change log: the change number, the kind of change, the
 * entity it touched (id and DN), whether that entity is known, and the changed attributes (each a
 * ModValue or an array of them).
 */
public class DataProviderChangelog implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum ChangeType {
        ADD,
        MODIFY,
        ADDRMODIFY,
        DELETE
    }

    public enum EntityMatched {
        TRUE,
        FALSE,
        UNKNOWN
    }

    private final String changeNumber;
    private final ChangeType changeType;
    private final String id;
    private final String dn;
    private final EntityMatched entityMatched;
    /**
     * Values are a ModValue or an array of them, so readers must check for an array before
     * casting.
     */
    private final HashMap<String, Object> data;

    public DataProviderChangelog(String changeNumber, ChangeType changeType, String id, String dn,
                                 EntityMatched entityMatched, HashMap<String, Object> data) {
        this.changeNumber = changeNumber;
        this.changeType = changeType;
        this.id = id;
        this.dn = dn;
        this.entityMatched = entityMatched;
        // The map is kept as given, with no copy and no null check, so getData may return null.
        this.data = data;
    }

    public String getChangeNumber() {
        return changeNumber;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public String getId() {
        return id;
    }

    public String getDn() {
        return dn;
    }

    public EntityMatched getEntityMatched() {
        return entityMatched;
    }

    public HashMap<String, Object> getData() {
        return data;
    }
}
