/*
 * Wraps the list of per-entity results that a provider search returns;
 * LDAPDataProviderSearchResult extends it with a paging cookie.
 */
package oracle.iam.platform.entitymgr.spi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The entities a data provider search found.
 */
public class DataProviderSearchResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<DataProviderResult> resultSet;

    public DataProviderSearchResult() {
        // The no-argument form starts with an empty list, while the other constructor and the
        // setter keep whatever list is passed, null included.
        this(new ArrayList<DataProviderResult>());
    }

    public DataProviderSearchResult(List<DataProviderResult> resultSet) {
        this.resultSet = resultSet;
    }

    public List<DataProviderResult> getResultSet() {
        return resultSet;
    }

    public void setResultSet(List<DataProviderResult> resultSet) {
        this.resultSet = resultSet;
    }
}
