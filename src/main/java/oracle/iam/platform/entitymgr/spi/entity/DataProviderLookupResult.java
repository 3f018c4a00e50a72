/*
 * Holds one entity's lookup result: its id, a success or failure status and the attribute values
 * by name. The fields are final, but the map stays mutable and is the one the caller passed.
 */
package oracle.iam.platform.entitymgr.spi.entity;

import java.util.HashMap;

/**
 * The attributes a data provider found for one entity.
 */
public class DataProviderLookupResult implements DataProviderResult {
    private static final long serialVersionUID = 1L;

    private final String id;
    private final DataProviderResult.Status status;
    private final HashMap<String, Object> result;

    public DataProviderLookupResult(String id, DataProviderResult.Status status, HashMap<String, Object> result) {
        this.id = id;
        this.status = status;
        // A null map becomes an empty one, so getResult and get never fail on it.
        this.result = (null == result) ? new HashMap<String, Object>() : result;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public DataProviderResult.Status getStatus() {
        return status;
    }

    /**
     * @return the attribute values by attribute name
     */
    public HashMap<String, Object> getResult() {
        return result;
    }

    public Object get(String name) {
        // Returns null both for an absent attribute and for one stored as null.
        return result.get(name);
    }
}
