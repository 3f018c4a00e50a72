/*
 * Reads one mapped object by primary key. findEntity loads the class by name, converts the text id
 * through toPrimaryKey and runs a read-object query on the session. The default action handler
 * reuses the same conversion for its reads.
 */
package oracle.iam.platform.kernel.impl;

import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.internal.helper.ConversionManager;
import org.eclipse.persistence.mappings.DatabaseMapping;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.sessions.Session;

import oracle.iam.platform.Platform;

/**
 * Reads mapped objects by primary key through the platform's mapping session.
 */
public class ToplinkManagerImpl implements OrmManager {

    @Override
    public Object findEntity(String className, String id) throws Exception {
        Session session = Platform.getToplinkSession();
        Class<?> clazz = Class.forName(className);
        ReadObjectQuery query = new ReadObjectQuery(clazz);
        query.setSelectionId(toPrimaryKey(session, clazz, id));
        return session.executeQuery(query);
    }

    /**
     * Converts the id to the type of the primary key attribute of the class.
     */
    static Object toPrimaryKey(Session session, Class<?> clazz, String id) {
        ClassDescriptor descriptor = session.getDescriptor(clazz);
        // Only the first primary-key field is used, so a composite key is matched on its first
        // part alone.
        DatabaseMapping mapping =
            descriptor.getObjectBuilder().getMappingForField(descriptor.getPrimaryKeyFields().get(0));
        Class<?> type = mapping.getAttributeClassification();
        // When no attribute class is known, the id stays text.
        if (null == type) {
            return id;
        }
        return ConversionManager.getDefaultManager().convertObject(id, type);
    }
}
