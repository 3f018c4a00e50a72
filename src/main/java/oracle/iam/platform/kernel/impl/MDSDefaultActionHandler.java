/*
 * MDS default action. Each single-entity call opens its own READ_COMMITTED MDS session, works on
 * the document at the entity-id path, and flushes only when the session holds changes. The bulk
 * execute runs that same method for each target id in turn, so each entity gets its own session
 * and flush, and it returns the ids in a BulkResult.
 */
package oracle.iam.platform.kernel.impl;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.resources.LRB;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.MDSOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Default action of an MDS orchestration: the entity id is the path of a document in the metadata
 * store. CREATE and MODIFY write the document given in the "xmlInput" parameter there (replacing
 * the one there), DELETE removes it.
 */
public class MDSDefaultActionHandler extends DefaultActionHandler {

    @Override
    protected String execute(String entityId, String operation, String entityType, HashMap<String, Object> params,
                             Orchestration orchestration) throws Exception {
        MDSSession session = Platform.getMDSInstance()
            .createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
        if ("CREATE".equals(operation) || "MODIFY".equals(operation)) {
            // Read from the unwrapped map built by the base class, under the
            // MDSOrchestration.XMLInput key.
            Object xml = params.get(MDSOrchestration.XMLInput);
            Document doc = Platform.getDocumentBuilderFactory().newDocumentBuilder()
                .parse(new InputSource(new StringReader(String.valueOf(xml))));
            // The document is parsed before the old one is deleted, so bad XML leaves the stored
            // document untouched. Because delete tolerates a missing path, CREATE and MODIFY both
            // work whether or not the path exists.
            delete(session, entityId);
            session.createMetadataObject(entityId, doc);
        } else if ("DELETE".equals(operation)) {
            delete(session, entityId);
        } else {
            // Any other operation, for example "UPDATE", fails with IAM-0080015 before anything
            // changes, and the base execute rethrows it unchanged.
            throw new EventFailedException("IAM-0080015", LRB.DEFAULT.getString("IAM-0080015", operation), null, null,
                                           null);
        }
        // A DELETE of a path that does not exist leaves nothing to flush.
        if (session.hasChanges()) {
            session.flushChanges();
        }
        return entityId;
    }

    private void delete(MDSSession session, String path) throws Exception {
        try {
            MetadataObject mo = session.getMetadataObject(path);
            session.deleteMetadataObject(mo.getReference());
        } catch (MetadataNotFoundException e) {
            // A missing object is logged at INFO and otherwise ignored, so deleting an absent path
            // counts as success.
            __.LOGGER.log(Level.INFO, "IAM-0089999", "No metadata object at " + path);
        }
    }

    @Override
    public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        String[] entityIds = orchestration.getTarget().getAllEntityId();
        HashMap<String, ? extends Serializable>[] bulkParams = orchestration.getBulkParameters();
        ArrayList<String> ids = new ArrayList<String>();
        try {
            for (int i = 0; i < entityIds.length; i++) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                // Parameter maps are matched to entities by index. For example, three ids with two
                // maps give the third entity an empty map, and a null array gives empty maps for
                // all.
                if (null != bulkParams && i < bulkParams.length && null != bulkParams[i]) {
                    for (String key : bulkParams[i].keySet()) {
                        Object value = bulkParams[i].get(key);
                        params.put(key, value instanceof ContextAware ? ((ContextAware) value).getObjectValue() : value);
                    }
                }
                // The orchestration is passed as null; the single-entity execute does not read it.
                ids.add(execute(entityIds[i], orchestration.getOperation(), orchestration.getTarget().getType(),
                                params, null));
            }
        } catch (EventFailedException e) {
            // Entities handled before the failing one were already flushed by their own sessions,
            // so they stay written.
            throw e;
        } catch (Exception e) {
            // Unlike the single-entity path in the base class, this wrap is not logged first.
            throw new EventFailedException(processId, "IAM-0080001", LRB.DEFAULT.getString("IAM-0080001"), null,
                                           null, e);
        }
        BulkResult result = new BulkResult();
        // The ids are in target order, one for each entity, as returned by the single-entity
        // execute.
        result.setResult(ids);
        return result;
    }
}
