// Stand-in for the metadata repository query factory (oracle.mds.query).
package oracle.mds.query;

import oracle.mds.core.MDSInstance;

public class QueryFactory {

    public static DocumentQuery createDocumentQuery(MDSInstance instance, Condition condition) {
        return new DocumentQuery(instance, condition);
    }
}
