package oracle.iam.platform.entitymgr.spi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of changes read from a data provider's change log, with the cookie to read on from and
 * the error met, if any.
 */
public class DataProviderChangelogResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<DataProviderChangelog> resultSet;
    /**
     * Handed back as lastChangeLogCookie on the next deltaDetect or deleteDetect call to read on
     * from here.
     */
    private final String lastChangeLogCookie;
    private final String error;

    public DataProviderChangelogResult(List<DataProviderChangelog> resultSet, String lastChangeLogCookie,
                                       String error) {
        // A null list becomes an empty one, so getResultSet never returns null.
        this.resultSet = (null == resultSet) ? new ArrayList<DataProviderChangelog>() : resultSet;
        this.lastChangeLogCookie = lastChangeLogCookie;
        this.error = error;
    }

    public List<DataProviderChangelog> getResultSet() {
        return resultSet;
    }

    public String getLastChangeLogCookie() {
        return lastChangeLogCookie;
    }

    public String getError() {
        return error;
    }
}
