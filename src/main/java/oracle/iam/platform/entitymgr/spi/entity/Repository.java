package oracle.iam.platform.entitymgr.spi.entity;

/**
 * A repository the data providers keep their entities in; hands out connections to it.
 */
public interface Repository {

    Object getConnection();

    /**
     * Every connection from getConnection is handed back here; close says whether to close it
     * instead of keeping it.
     */
    void returnConnection(Object connection, boolean close);
}
