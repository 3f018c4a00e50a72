/*
 * Carries out entity CREATE, MODIFY and DELETE requests through the platform EntityManager
 * service, for single and bulk orchestrations. The single form returns the affected entity id, and
 * on create it writes the new id back into the orchestration target. The bulk form converts the
 * parameter maps with getParamsList and calls the matching bulk EntityManager method. It then
 * turns that result into a BulkResult holding the successful ids and one FailedRecord per failure.
 * On modify, both forms flush the cache category named by entity type and id. Any other operation
 * raises EventFailedException.
 */
package oracle.iam.platform.kernel.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.FailedResult;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.resources.LRB;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.FailedRecord;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.utils.cache.Cache;

/**
 * The default action handler for Entity operations such as create, modify, delete

 */

public class EntityDefaultActionHandler extends DefaultActionHandler {
    
    
    /**common execution to handle CREATE, MODIFY and DELETE
     * 
     * obtains Entity Manager and calls
     * create/modify/delete on entityMgr depending on the operation
     * 
     * @param entityId  entityId
     * @param operation  operation
     * @param entityType  entity type
     * @param params  parameters
     * @param orchestration 
     * @return id of the affected entity
     * @throws Exception
     */
    protected String execute(String entityId, String operation, String entityType, HashMap<String,Object> params, Orchestration orchestration) throws Exception {

        // Stays null unless a delete supplies its id or the manager returns an entity.
        String retObj = null;
        EntityManager entityMgr = Platform.getService(EntityManager.class);
        Entity retEntity = null;
        if (operation.equals("CREATE")) {
            retEntity = entityMgr.createEntity(entityType, params);
            // When createEntity returns no entity, the entity is looked up by an id built from the
            // "uid" parameter. For example, uid "jdoe" gives an id beginning "uid=jdoe,".
            if(retEntity == null) {
            	String id = "uid="+params.get("uid")+",ou=People,dc=oracle,dc=com";
            	retEntity = entityMgr.findEntity(entityType, id, null);
            }
            if(retEntity != null) {
                // Writing the new id into the target lets later stages of the same orchestration
                // address the created entity.
                orchestration.getTarget().setEntityId(retEntity.getID());
            }
            __.LOGGER.log(Level.INFO, "IAM-0080016", (retEntity != null) ? retEntity.getID() : "null");
            
        } else if (operation.equals("MODIFY")) {
            retEntity = entityMgr.modifyEntity(entityType, entityId,params);
            //flush entity from cache
            Cache cache = Cache.getInstance();
            // The category key is type, a dot, then id; type "T" and id "42" flush "T.42" so stale
            // cached data is not served after the change.
            cache.flushCategory(entityType+"."+entityId);
            __.LOGGER.log(Level.INFO, "IAM-0080017",entityId);
        } else if (operation.equals("DELETE")) {
            entityMgr.deleteEntity(entityType, entityId , true, params);
            // Delete returns no entity, so the id passed in is the result.
            retObj = entityId;
            __.LOGGER.log(Level.INFO, "IAM-0080018",entityId);
        } else {
            throw new EventFailedException("IAM-0080015",LRB.DEFAULT.getString("IAM-0080015", operation),null, null, null);
        }
        // For CREATE and MODIFY the returned entity's id becomes the result; if the manager
        // returned null, the result stays null.
        if(retEntity != null) {
            retObj = retEntity.getID();
        }
        return retObj;
    }
    
    /**executes bulk entity operations
    *
    * @param processId process id
    * @param eventId event id
    * @param orchestration  Orchestration
    * @return obj Object to be set
    */
    @Override
   public BulkResult execute(long processId,long eventId, BulkOrchestration orchestration) {
       // A failure inside EntityManager is not thrown per record; it comes back in the bulk result
       // and is reported as a FailedRecord, while exceptions abort the whole batch.
       try {
           String entityType = orchestration.getTarget().getType();
           String operation = orchestration.getOperation();
           // The id array is read before the call so MODIFY and DELETE can pass it and MODIFY can
           // flush each id afterwards.
           String [] entityIds = orchestration.getTarget().getAllEntityId();
           __.LOGGER.log(Level.INFO, "IAM-0080014", new Object[] {processId, eventId, entityType, operation, entityIds});
           BulkResult retObj = new BulkResult();
           HashMap<String,? extends Serializable>[] bulkParams = orchestration.getBulkParameters();
           EntityManager entityMgr = Platform.getService(EntityManager.class);
           ArrayList<String> ids = new ArrayList <String> ();
           ArrayList <FailedRecord> failedOrchs = new ArrayList <FailedRecord> ();
           oracle.iam.platform.entitymgr.vo.BulkResult br = null;
           if (operation.equals("CREATE")) {
               br = entityMgr.createBulkEntity(entityType,getParamsList(bulkParams));    
           }
           else if (operation.equals("MODIFY")) { 
               br = entityMgr.modifyBulkEntity(entityType, entityIds,getParamsList(bulkParams)); 
               //flush entity from cache
               Cache cache = Cache.getInstance();
               // Every requested id is flushed after the bulk call returns, including ids the
               // manager reported as failed.
               for(int i=0; i < entityIds.length; i++) {
                   cache.flushCategory(entityType+"."+entityIds[i]);
               }
           }
           else if (operation.equals("DELETE")) { 
               br = entityMgr.deleteBulkEntity(entityType, entityIds, true, getParamsList(bulkParams)); 
           }
           else {
               throw new EventFailedException("IAM-0080015",LRB.DEFAULT.getString("IAM-0080015", operation),null, null, null);
           }
           
           // br is set here because every other branch above throws.
           FailedResult[] fr = br.getFailed();
           String[] entities = br.getSuccessful();
           for(String id: entities)
              ids.add(id); 
           // Each failure becomes its own single-entity orchestration so it can be reported or
           // retried separately.
           failedOrchs.addAll(getFailedRecords(orchestration,fr));     
           
           if(!failedOrchs.isEmpty())
              retObj.setFailedRecord(failedOrchs.toArray(new FailedRecord[0]));
           
           if(ids != null) {
              // The target's id list is replaced by the successful ids only. Modifying a, b and c
              // with b failing leaves a and c on the target and b in a FailedRecord.
              orchestration.getTarget().setAllEntityId(ids.toArray(new String[0]));
              retObj.setResult(ids);            
           }   
           return retObj;
          
        } catch (EventFailedException e) {
            // Rethrown unchanged to keep its own error code; other exceptions are wrapped with the
            // process id below.
            __.LOGGER.log(Level.INFO, "IAM-0080001",e);
            throw e;
        } catch (Exception e) {
            __.LOGGER.log(Level.INFO, "IAM-0080001",e);
            throw new EventFailedException(processId,"IAM-0080001",LRB.DEFAULT.getString("IAM-0080001"),null, null,e);
        }
   }        

    /**
     * Builds one FailedRecord per FailedResult, each with a new Orchestration of the bulk
     * operation, sync flag and entity type for that one id, plus the failure reason. An empty
     * array gives an empty list.
     */
    private Collection<? extends FailedRecord> getFailedRecords(
           BulkOrchestration bulkOrch, FailedResult[] failedResults) {
        
        ArrayList<FailedRecord> failedList = new ArrayList <FailedRecord> ();
        for(FailedResult fr: failedResults) {
           OrchestrationTarget target = bulkOrch.getTarget();
           target = new EntityOrchestration(target.getType(), fr.getId());
           Orchestration orch = new Orchestration(bulkOrch.getOperation(), bulkOrch.isSync(), target);
           FailedRecord failedRecord = new FailedRecord(orch, fr.getReason());
           failedList.add(failedRecord);
        }
        return failedList;
     }

    /**
     * Collects the entities' ids in array order.
     */
    private Collection<String> getIds(Entity[] entities) {
        ArrayList<String> ids = new ArrayList<String>();
        for(Entity entity: entities) {
            ids.add(entity.getID());    
        }
        return ids;
    }

    /**
     * Copies each parameter map into a plain Object map, replacing ContextAware values with their
     * getObjectValue result and putting other values as they are. Index i of the output matches
     * index i of the input, so bulk results stay aligned with their parameters.
     */
    private HashMap<String,Object> [] getParamsList(HashMap<String,? extends Serializable>[] bulkParams) {
        HashMap<String,Object> [] paramsList = new HashMap[bulkParams.length];
        int i = 0;
        for(HashMap<String,? extends Serializable> ctxParams: bulkParams) {
            HashMap<String,Object> params = new HashMap<String,Object> ();
            for(String key: ctxParams.keySet()) {
                Object value = ctxParams.get(key);
                if(value instanceof ContextAware) {
                    value = ((ContextAware)value).getObjectValue();
                }
                params.put(key, value);
            }
            paramsList[i] = params;
            i++;
        }
        return paramsList;
    }
}
