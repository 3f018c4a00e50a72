/*
 * Reconciles role hierarchy from LDAP into OIM as a scheduled task. execute pages through the LDAP
 * roles that match the configured base and filter, and hands each page to processResult. For each
 * role, processResult gathers the GUIDs linked to it through the LDAPRoleRole relation and
 * compares them with the LDAP GUIDs of the role's OIM parents, which listParentRolesInOim
 * supplies. GUIDs found only in LDAP become ADD events and GUIDs found only in OIM become REMOVE
 * events, both built by createRoleMembershipReconciliationEvent. A failed record is logged and
 * collected in the shared errors and dataErrorDetected fields, and execute throws once, after all
 * pages are done.
 */
package oracle.iam.ldapsync.scheduletasks.hierarchy;

import Thor.API.Exceptions.tcAPIException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.ldapsync.exception.ProcessLDAPReconDataException;
import oracle.iam.ldapsync.exception.ReconEventCreationException;
import oracle.iam.ldapsync.resources.LRB;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.provider.ldap.LDAPUtil;
import oracle.iam.platform.entitymgr.provider.ldap.vo.LDAPDataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderLookupResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.relation.Listable;
import oracle.iam.platform.entitymgr.spi.relation.RelationshipNavigateResult;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.Relation;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.reconciliation.api.ChangeType;
import oracle.iam.reconciliation.api.EventAttributes;
import oracle.iam.reconciliation.api.ReconOperationsService;
import oracle.iam.scheduler.vo.TaskSupport;

/**
 * The services are fetched in the constructor, while the search settings and the error state are
 * fields that execute writes and processResult reads.
 */
public class LDAPRoleHierarchyFullReconTask extends TaskSupport{

    ReconOperationsService reconSrvce;
    EntityManager mgr = null;
    /**
     * processResult calls list with the same arguments until the no-argument hasNext() returns
     * false, so each following page depends on state held inside this capability.
     */
    Listable relationShipListable;

    /**
     * These are the operation codes for createRoleMembershipReconciliationEvent, and only these
     * two values produce an event.
     */
    private final static String ADD_MEMBER = "ADD";
    private final static String REMOVE_MEMBER = "REMOVE";
    
    /**
     * Set from the task attributes on each execute; processResult also passes the base to the
     * relation lookup when it is not null.
     */
    private String reconSearchBase;
    private String reconSearchFilter;

    /**
     * Reset at the start of execute and set by processResult when a record fails; it is checked
     * only after paging ends, so one bad role does not stop the others.
     */
    boolean dataErrorDetected = false;
    /**
     * Failed-record messages are appended back to back with no separator and passed into the
     * exception that execute throws.
     */
    StringBuilder errors = new StringBuilder();

    /**
     * The services are looked up once here, so a failure to obtain them shows up as a constructor
     * exception before execute can run.
     */
    public LDAPRoleHierarchyFullReconTask() throws Exception {
        mgr = Platform.getService(EntityManager.class);
        reconSrvce = Platform.getService(ReconOperationsService.class);
        relationShipListable = mgr.getRelationCapability("LDAPRoleRole",Listable.class);
    }

    public void execute(HashMap attributes) throws Exception
    {
        dataErrorDetected = false;
        
        // Batch Size must be supplied as a Long; a missing value raises a NullPointerException and
        // any other type raises a ClassCastException.
        int count = ((Long)attributes.get("Batch Size")).intValue();
        reconSearchBase = (String)attributes.get("Reconciliation Search Base");
        reconSearchFilter = (String)attributes.get("Reconciliation Role Search Filter");
        // The retAttr set below limits each listed role entry to its orclguid and dn.
        oracle.iam.platform.entitymgr.spi.entity.Listable entityListable = mgr.getEntityCapability("LDAPRole",oracle.iam.platform.entitymgr.spi.entity.Listable.class);
        Set<String> retAttr = new HashSet<String>();
        retAttr.add("orclguid");
        retAttr.add("dn");
        HashMap<String, Object> controls = new HashMap<String, Object>();
        controls = new HashMap<String, Object>();

        // The first pass sends base and filter; later passes reuse the map built at the end of the
        // loop, which holds the previous page's cookie, and add base and filter back at the top.
        do{
            if(isStop()) {
                return;
            }
            controls.put("Reconciliation Search Base", reconSearchBase);
            controls.put("Reconciliation Search Filter", reconSearchFilter);
            LDAPDataProviderSearchResult result = (LDAPDataProviderSearchResult)entityListable.list(count, controls, retAttr);

            if(isStop()) {
                return;
            }

            // An empty page is skipped, but paging still continues by cookie.
            if(result.getResultSet().size() > 0)
            {
                processResult(result);
            }

            // A fresh map carries only the cookie into hasNext, so the next list call resumes
            // after this page.
            controls = new HashMap<String, Object>();
            controls.put("cookie", result.getCookie());
        } while(entityListable.hasNext(controls));

        // This is reached only when paging ended without a stop request; an early return on isStop
        // leaves the collected errors unthrown.
        if(dataErrorDetected) {
            /*If there were errors while processing records,
             *they have already been logged and collected;
             * the task fails with all of them here
             */
            throw new Exception(LRB.DEFAULT.getString("IAM-3010091", errors));
        }
    }

    public HashMap getAttributes() { return null;
    }

    public void setAttributes() { }

    /**
     * Reconciles one page role by role, catching exceptions per record so the loop moves on; a
     * null result set instead throws ProcessLDAPReconDataException.
     */
    private void processResult(DataProviderSearchResult result) throws Exception
    {
        List<DataProviderResult> rsetList = result.getResultSet();
        // This map is shared by the relation lookups of every record on the page, and only the
        // search base is ever put into it.
        HashMap<String, Object> controls = new HashMap<String, Object>();
        if(rsetList != null)
        {
            for (int i = 0; i < rsetList.size(); i++) {

                String roleGuid = null;
                String roleDN = null;

                try {
                    if(isStop()) {
                        return;
                    }

                    DataProviderLookupResult rset = (DataProviderLookupResult)rsetList.get(i);
                    DataProviderResult.Status status = rset.getStatus();
                    // Entries the provider could not read are skipped without being reported or
                    // counted as errors.
                    if (status.equals(DataProviderResult.Status.FAILURE))
					{
						continue;
                    }

                    HashMap<String, Object> data     = rset.getResult();
                    roleGuid = (String)LDAPUtil.getIgnoreCase(data,"orclguid");
                    roleDN = (String)data.get("dn");
                    // The normalized DN is what events carry as the member role DN.
                    roleDN = LDAPUtil.OIMNormalizeDN(roleDN);
                    HashSet<String> rolesinLDAP = new HashSet<>();
                    // Pages of up to 100 related GUIDs are merged into a set, so a GUID returned
                    // twice yields only one event.
                    do
                    {
                        if(this.reconSearchBase != null) {
                            controls.put("Reconciliation Search Base", this.reconSearchBase);
                        }
                        RelationshipNavigateResult members = relationShipListable.list(roleGuid, 100, controls);
                        if(members.getRelationList() != null && members.getRelationList().size() > 0)
                        {
                            List<String> guidList = members.getRelationList();
                            for(String guid:guidList) {
                                rolesinLDAP.add(guid);
                            }
                        }
                    } while(relationShipListable.hasNext());

                    if(isStop()) {
                        return;
                    }

                    Set<String> oimParentRoleGuidSet = listParentRolesInOim(roleGuid);
                    Set<String> addedParents = new HashSet<>();

                    if(isStop()) {
                        return;
                    }

                    // This is a one-pass set difference: a GUID in both sets is removed from the
                    // OIM set, so afterwards that set holds only parents missing from LDAP. For
                    // example, LDAP {A, B} and OIM {B, C} leave addedParents {A} and OIM {C},
                    // giving ADD for A and REMOVE for C.
                    for(String guid:rolesinLDAP)
                    {
                        if(oimParentRoleGuidSet.contains(guid))
                        {
                            oimParentRoleGuidSet.remove(guid);
                        }
                        else
                        {
                            addedParents.add(guid);
                        }
                    }

                    if(isStop()) {
                        return;
                    }
                    for(String guid:addedParents)
                    {
                        if(isStop()) {
                            return;
                        }
                        // The related GUID is sent as the parent role and this role's DN as the
                        // member.
                        createRoleMembershipReconciliationEvent(guid,roleDN,LDAPRoleHierarchyFullReconTask.ADD_MEMBER);
                    }

                    for(String guid:oimParentRoleGuidSet)
                    {
                        if(isStop()) {
                            return;
                        }
                        createRoleMembershipReconciliationEvent(guid,roleDN,LDAPRoleHierarchyFullReconTask.REMOVE_MEMBER);
                    }

                } catch(Exception e) {

                    /*If there are any errors while processing this record,
                     *it will be logged and collected.
                     * dataErrorDetected variable will be set to true, so that
                     * the task fails after all records are processed.
                     */
                    String error = LRB.DEFAULT.getString("IAM-3010092", roleDN, roleGuid, e.getMessage());
                    __.LOGGER.log(Level.SEVERE, error, e);
                    errors.append(error);
                    dataErrorDetected = true;
                }
            }
        }else
        {
            __.LOGGER.log(Level.SEVERE,LRB.DEFAULT.getString("IAM-3010090"));
            throw new ProcessLDAPReconDataException(LRB.DEFAULT.getString("IAM-3010090"));
        }
    }
    
    
    /**
     * Finds OIM roles whose LDAP GUID equals roleGuid, reading at most the first 100 ordered by
     * role key. It returns parent LDAP GUIDs only when exactly one role matches; otherwise the set
     * is empty, so every LDAP GUID becomes an ADD event and none becomes a REMOVE.
     */
    private Set listParentRolesInOim(String roleGuid) throws Exception
    {
        Set<String> parentGUIDs = new HashSet<>();
        oracle.iam.platform.entitymgr.EntityManager entMgr = Platform.getService(EntityManager.class);
        Set<String> retAttr = new HashSet<>();
        retAttr.add(RoleManagerConstants.ROLE_NAME);
        SearchCriteria filter = new SearchCriteria("LDAP GUID",roleGuid, SearchCriteria.Operator.EQUAL);
        List<Entity> roleEntities = entMgr.findEntities("Role", filter, retAttr,1L,100L,RoleManagerConstants.ROLE_KEY, null);
        if(roleEntities != null && roleEntities.size() == 1)
        {
            Entity roleEntity = roleEntities.get(0);
            // All parent relations are read in a single call, covering the range from 1 to
            // Long.MAX_VALUE.
            List<Relation> parentRoles = entMgr.findRelation(roleEntity, "parent", null, 1L, Long.MAX_VALUE, null,null);
            if(parentRoles != null && parentRoles.size() > 0)
            {
                Set<String> retAttrs = new HashSet<>();
                retAttrs.add(RoleManagerConstants.ROLE_LDAP_GUID);
                for(Relation r:parentRoles)
                {
                    // Each parent is fetched again by its key just to read its LDAP GUID.
                    String roleKey = ((Entity)r.getParticipants().get("parent")).getID();
                    oracle.iam.platform.entitymgr.vo.Entity parentRoleEntity = entMgr.findEntity("Role", roleKey, retAttrs);
                    parentGUIDs.add((String)parentRoleEntity.getAttribute(RoleManagerConstants.ROLE_LDAP_GUID));
                }
            }
        }
        return parentGUIDs;
    }

    /**
     * Builds the LDAPRoleHierarchy reconciliation data. ADD creates a regular event that is
     * already marked finished, REMOVE creates a delete event from the same data, and any other
     * operation type creates nothing. A tcAPIException is logged and rethrown as
     * ReconEventCreationException, which processResult's per-record catch records as an error for
     * this role.
     */
    private void createRoleMembershipReconciliationEvent(String roleGuid,String memberDN,String operationType) throws Exception {

        try {
            HashMap<String, Object> reconData = new HashMap<>();
            reconData.put("parent role guid", roleGuid);
            reconData.put("member role dn", memberDN);
            EventAttributes evntAttr = new EventAttributes();
            evntAttr.setChangeType(ChangeType.REGULAR);
            evntAttr.setEventFinished(true);
            if(operationType.equals(LDAPRoleHierarchyFullReconTask.ADD_MEMBER))
            {
                 reconSrvce.createReconciliationEvent("LDAPRoleHierarchy", reconData, evntAttr);
            }
            else if(operationType.equals(LDAPRoleHierarchyFullReconTask.REMOVE_MEMBER))
            {
                reconSrvce.createDeleteReconciliationEvent("LDAPRoleHierarchy",reconData);
            }
        } catch (tcAPIException e) {
            __.LOGGER.log(Level.SEVERE,LRB.DEFAULT.getString("IAM-3010038"));
            throw new ReconEventCreationException(e);
        }
    }
}
