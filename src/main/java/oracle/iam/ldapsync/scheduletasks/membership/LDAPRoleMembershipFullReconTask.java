/*
 * Reconciles user-to-role grants from LDAP into OIM as a scheduled task. execute pages through the
 * LDAP users that match the configured base and user filter, and hands each page to processResult.
 * For each user, processResult gathers the role GUIDs linked through the LDAPRoleUser relation and
 * compares them with the LDAP GUIDs of the roles granted to that user in OIM, which
 * listRoleGrantsInOIM supplies after excluding roles whose keys appear in ootbOIMRoles. Roles
 * found only in LDAP become ADD events and roles found only in OIM become REMOVE events. A failed
 * record is logged and collected in shared fields, and execute throws once, after all pages are
 * done.
 */
package oracle.iam.ldapsync.scheduletasks.membership;

import Thor.API.Exceptions.tcAPIException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.ldapsync.exception.ProcessLDAPReconDataException;
import oracle.iam.ldapsync.exception.ReconEventCreationException;
import oracle.iam.ldapsync.resources.LRB;
import oracle.iam.ldapsync.scheduletasks.utils.LdapSyncReconUtils;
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
 * The services and the excluded role keys are fetched in the constructor, while the search
 * settings and the error state are fields that execute writes and processResult reads.
 */
public class LDAPRoleMembershipFullReconTask extends TaskSupport{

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
     * Role keys loaded once in the constructor; grants of these roles are left out of the OIM
     * side, so they never produce REMOVE events.
     */
    Set<String> ootbOIMRoles = null;

    /**
     * Reset at the start of execute and set by processResult when a record fails; it is checked
     * only after paging ends, so one bad user does not stop the others.
     */
    boolean dataErrorDetected = false;
    /**
     * Failed-record messages are collected one per line and passed into the exception that execute
     * throws.
     */
    StringBuilder errors = new StringBuilder();



    public LDAPRoleMembershipFullReconTask() throws Exception {
        mgr = Platform.getService(EntityManager.class);
        reconSrvce = Platform.getService(ReconOperationsService.class);
        ootbOIMRoles = LdapSyncReconUtils.getOOTBRoles();
        relationShipListable = mgr.getRelationCapability("LDAPRoleUser",Listable.class);
    }

    public void execute(HashMap attributes) throws Exception
    {
        dataErrorDetected = false;
        
        // Batch Size must be supplied as a Long; a missing value raises a NullPointerException and
        // any other type raises a ClassCastException.
        int count = ((Long)attributes.get("Batch Size")).intValue();
        this.reconSearchBase = (String)attributes.get("Reconciliation Search Base");
        this.reconSearchFilter = (String)attributes.get("Reconciliation User Search Filter");
        
        // The retAttr set below limits each listed user entry to its orclguid and dn.
        oracle.iam.platform.entitymgr.spi.entity.Listable entityListable = mgr.getEntityCapability("LDAPUser",oracle.iam.platform.entitymgr.spi.entity.Listable.class);
        HashMap<String, Object> controls = null; 
        controls = new HashMap<String, Object>();
        Set<String> retAttr = new HashSet<String>();
        retAttr.add("orclguid");
        retAttr.add("dn");
        
        // The first pass sends base and filter; later passes reuse the map built at the end of the
        // loop, which holds the previous page's cookie, and add base and filter back at the top.
        do {
            
            if(isStop()){
                return;
            }
            
            controls.put("Reconciliation Search Base", reconSearchBase);
            controls.put("Reconciliation Search Filter", reconSearchFilter);
                        
            LDAPDataProviderSearchResult result = (LDAPDataProviderSearchResult)entityListable.list(count, controls, retAttr);

            if(isStop()){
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
        if(dataErrorDetected){
            /*If there were errors while processing records,
             *they have already been logged and collected;
             * the task fails with all of them here
             */
            throw new Exception(LRB.DEFAULT.getString("IAM-3010091", errors));
        }
    }

    @Override
    public HashMap getAttributes() {
        return null;
    }

    @Override
    public void setAttributes() {

    }

    /**
     * Reconciles one page user by user, catching exceptions per record so the loop moves on; a
     * null result set instead throws ProcessLDAPReconDataException.
     */
    private void processResult(DataProviderSearchResult result) throws Exception
    {
        List<DataProviderResult> rsetList = result.getResultSet();
        // This map is shared by the relation lookups of every user on the page, and only the
        // search base is ever put into it.
        HashMap<String, Object> controls = new HashMap<String, Object>();
        if(rsetList != null)
        {
            for (int i = 0; i < rsetList.size(); i++) {

                String userGuid = null;
                String userDN   = null;

                try {
                    if(isStop()){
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

                    HashMap<String, Object> data = rset.getResult();
                    userGuid = (String)LDAPUtil.getIgnoreCase(data,"orclguid");
                    userDN = (String)data.get("dn");
                    // The normalized DN is what events carry as the member DN.
                    userDN = LDAPUtil.OIMNormalizeDN(userDN);
                    HashSet<String> rolesinLDAP = new HashSet<>();
                    // Pages of up to 100 role GUIDs are merged into a set, so a role listed twice
                    // yields only one event.
                    do
                    {
                        if(this.reconSearchBase != null)
                        {
                            controls.put("Reconciliation Search Base", this.reconSearchBase);
                        }
                        RelationshipNavigateResult members = relationShipListable.list(userGuid, 100, controls);
                        if(members.getRelationList() != null && members.getRelationList().size() > 0)
                        {
                            List<String> guidList = members.getRelationList();
                            for(String guid:guidList)
                            {
                                rolesinLDAP.add(guid);
                            }
                        }
                    } while(relationShipListable.hasNext());

                    if(isStop()){
                        return;
                    }

                    Set<String> oimRoleGUIDSet = listRoleGrantsInOIM(userGuid);

                    if(isStop()){
                        return;
                    }

                    Set<String> addedRoles = new HashSet<>();
                    // This is a one-pass set difference: a GUID in both sets is removed from the
                    // OIM set, leaving only grants missing from LDAP. For example, LDAP {R1, R2}
                    // and OIM {R2, R3} give ADD for R1 and REMOVE for R3.
                    for (String guid : rolesinLDAP) {
                        if(oimRoleGUIDSet.contains(guid))
                        {
                            oimRoleGUIDSet.remove(guid);
                        }
                        else
                        {
                            addedRoles.add(guid);
                        }
                    }

                    if(isStop()){
                        return;
                    }

                    for(String guid:addedRoles)
                    {
                        if(isStop()){
                            return;
                        }

                        // The role GUID is sent as the role and the user's DN as the member.
                        createRoleMembershipReconciliationEvent(guid,userDN,LDAPRoleMembershipFullReconTask.ADD_MEMBER);
                    }

                    for(String guid:oimRoleGUIDSet)
                    {
                        if(isStop()){
                            return;
                        }
                        createRoleMembershipReconciliationEvent(guid,userDN,LDAPRoleMembershipFullReconTask.REMOVE_MEMBER);
                    }
                    
                } catch(Exception e) {

                    /*If there are any errors while processing this record,
                     *it will be logged and collected.
                     * dataErrorDetected variable will be set to true, so that
                     * the task fails after all records are processed.
                     */
                    String error = LRB.DEFAULT.getString("IAM-3010092", userDN, userGuid,e.getMessage());
                    __.LOGGER.log(Level.SEVERE, error,e);
                    // The newline keeps each record's message on its own line in the final
                    // exception text.
                    errors.append(error + "\n");                    
                    dataErrorDetected = true;
                }                
            }
        }
        else
        {
            __.LOGGER.log(Level.SEVERE,LRB.DEFAULT.getString("IAM-3010090"));
            throw new ProcessLDAPReconDataException(LRB.DEFAULT.getString("IAM-3010090"));
        }
    }


    /**
     * Finds OIM users whose LDAP GUID equals userGuid, reading at most the first 100 ordered by
     * usr_key. It returns granted role GUIDs only when exactly one user matches; otherwise the set
     * is empty, so every LDAP role becomes an ADD event and none becomes a REMOVE.
     */
    private Set<String> listRoleGrantsInOIM(String userGuid) throws Exception
    {
        Set<String> grantedRoleGUIDs = new HashSet<>();
        EntityManager entMgr = Platform.getService(EntityManager.class);
        Set<String> retAttr = new HashSet<>();
        retAttr.add("User Login");
        SearchCriteria filter = new SearchCriteria("LDAP GUID",userGuid, SearchCriteria.Operator.EQUAL);
        List<Entity> userEntities = entMgr.findEntities("User", filter, retAttr,1L,100L,"usr_key", null);
        if(userEntities != null && userEntities.size() == 1)
        {
            Entity userEntity = userEntities.get(0);
            // All grant relations are read in a single call, covering the range from 1 to
            // Long.MAX_VALUE.
            List<Relation> roleGrants = entMgr.findRelation(userEntity, "grants", null, 1L, Long.MAX_VALUE, null,null);
            if(roleGrants != null && roleGrants.size() > 0)
            {
                Set<String> retAttrs = new HashSet<>();
                retAttrs.add("LDAP GUID");
                for(Relation r:roleGrants)
                {
                    String roleKey = ((Entity)r.getParticipants().get("role")).getID();
                    // Excluded role keys are skipped before the extra lookup, so their GUIDs never
                    // reach the comparison.
                    if(ootbOIMRoles.contains(roleKey))
                    {
                        continue;
                    }
                    // Each granted role is fetched again by its key just to read its LDAP GUID.
                    Entity roleEntity = entMgr.findEntity("Role", roleKey, retAttrs);
                    grantedRoleGUIDs.add((String)roleEntity.getAttribute("LDAP GUID"));
                }
            }
        }
        return grantedRoleGUIDs;
    }

    /**
     * Builds the LDAPRoleMembership reconciliation data. ADD creates a regular event that is
     * already marked finished, REMOVE creates a delete event from the same data, and any other
     * operation type creates nothing. A tcAPIException is logged and rethrown as
     * ReconEventCreationException, which processResult's per-record catch records as an error for
     * this user.
     */
    private void createRoleMembershipReconciliationEvent(String roleGuid, String memberDN, String operationType) throws Exception {

        try {
            HashMap<String, Object> reconData = new HashMap<>();
            reconData.put("role guid", roleGuid);
            reconData.put("member dn", memberDN);
            EventAttributes evntAttr = new EventAttributes();
            evntAttr.setChangeType(ChangeType.REGULAR);
            evntAttr.setEventFinished(true);
            if(operationType.equals(LDAPRoleMembershipFullReconTask.ADD_MEMBER))
            {
                 reconSrvce.createReconciliationEvent("LDAPRoleMembership", reconData, evntAttr);
            }
            else if(operationType.equals(LDAPRoleMembershipFullReconTask.REMOVE_MEMBER))
            {
                reconSrvce.createDeleteReconciliationEvent("LDAPRoleMembership",reconData);
            }
        } catch (tcAPIException e) {
            __.LOGGER.log(Level.SEVERE,LRB.DEFAULT.getString("IAM-3010038"));
            throw new ReconEventCreationException(e);
        }
    }
}
