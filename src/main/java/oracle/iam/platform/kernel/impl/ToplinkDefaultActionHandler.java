/*
 * Carries out a single mapped-object orchestration in one unit of work. The class named by the
 * entity type is loaded, the object is created, changed or deleted, the unit of work is committed,
 * and the object's primary key is returned as text. Parameters are applied only where the class
 * descriptor maps that attribute name. Bulk orchestrations are refused.
 */
package oracle.iam.platform.kernel.impl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.mappings.DatabaseMapping;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.resources.LRB;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Default action of a Toplink orchestration: the entity type is a mapped class and the entity id
 * its primary key. CREATE makes a new object from the parameters (attribute name to value), MODIFY
 * sets the parameters on the existing object, DELETE removes it.
 */
public class ToplinkDefaultActionHandler extends DefaultActionHandler {

    @Override
    protected String execute(String entityId, String operation, String entityType, HashMap<String, Object> params,
                             Orchestration orchestration) throws Exception {
        Session session = Platform.getToplinkSession();
        // An unknown type throws ClassNotFoundException here, before any unit of work is acquired.
        Class<?> clazz = Class.forName(entityType);
        ClassDescriptor descriptor = session.getDescriptor(clazz);
        // All changes go to the unit of work's working copies and reach the session only on
        // commit.
        UnitOfWork uow = session.acquireUnitOfWork();
        Object object;
        if ("CREATE".equals(operation)) {
            // CREATE needs a no-argument constructor. The attributes are set on the object that
            // registerNewObject returns, the one the unit of work tracks.
            object = uow.registerNewObject(clazz.getDeclaredConstructor().newInstance());
            setAttributes(descriptor, object, params);
        } else if ("MODIFY".equals(operation) || "DELETE".equals(operation)) {
            ReadObjectQuery query = new ReadObjectQuery(clazz);
            // The text id is converted to the key's type; for example, "42" becomes a Long 42 when
            // the key attribute is a Long.
            query.setSelectionId(ToplinkManagerImpl.toPrimaryKey(session, clazz, entityId));
            // Reading through the unit of work gives its working copy, so changes made by MODIFY
            // are picked up on commit.
            object = uow.executeQuery(query);
            if ("MODIFY".equals(operation)) {
                setAttributes(descriptor, object, params);
            } else {
                uow.deleteObject(object);
            }
        } else {
            throw new EventFailedException("IAM-0080015", LRB.DEFAULT.getString("IAM-0080015", operation), null, null,
                                           null);
        }
        // In a running transaction the commit is deferred to its end, so the new key is taken now.
        uow.assignSequenceNumbers();
        uow.commit();
        // The key is read after sequencing and commit, so CREATE returns the newly assigned key;
        // when no key comes back, the caller's entity id is returned instead.
        Object key = descriptor.getObjectBuilder().extractPrimaryKeyFromObject(object, (org.eclipse.persistence.internal.sessions.AbstractSession) session);
        return (null == key) ? entityId : String.valueOf(key);
    }

    private void setAttributes(ClassDescriptor descriptor, Object object, Map<String, Object> params) {
        // Names without a mapping are skipped silently, so a misspelt attribute leaves the object
        // unchanged.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            DatabaseMapping mapping = descriptor.getMappingForAttributeName(entry.getKey());
            if (null != mapping) {
                mapping.setAttributeValueInObject(object, entry.getValue());
            }
        }
    }

    @Override
    public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        // Every bulk orchestration fails, with the operation prefixed by "BULK " in the message.
        throw new EventFailedException("IAM-0080015", LRB.DEFAULT.getString("IAM-0080015", "BULK "
                                       + orchestration.getOperation()), null, null, null);
    }
}
