// Stand-in for the metadata repository's database store (oracle.mds.persistence.stores.db): the
// repository schema is not present, so the documents of one connection URL and partition are
// kept in memory, shared by every store opened on them in the process.
package oracle.mds.persistence.stores.db;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import oracle.mds.persistence.MetadataStore;

public class DBMetadataStore extends MetadataStore {

    private static final Map<String, Map<String, byte[]>> REPOSITORIES = new HashMap<String, Map<String, byte[]>>();

    public DBMetadataStore(String user, String password, String jdbcUrl, String partition) {
        super(repository(jdbcUrl, partition));
    }

    /** Takes the keys jdbc-userid, jdbc-password, jdbc-url and partition-name. */
    public DBMetadataStore(Map<String, String> connection) {
        this(connection.get("jdbc-userid"), connection.get("jdbc-password"), connection.get("jdbc-url"),
                connection.get("partition-name"));
    }

    private static synchronized Map<String, byte[]> repository(String jdbcUrl, String partition) {
        return REPOSITORIES.computeIfAbsent(jdbcUrl + "|" + partition, k -> new TreeMap<String, byte[]>());
    }
}
