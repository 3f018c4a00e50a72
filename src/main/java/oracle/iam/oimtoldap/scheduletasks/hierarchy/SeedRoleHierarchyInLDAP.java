/*
 * Scheduled task that copies role hierarchy links to LDAP, and runs only when LDAP is not the data
 * provider. It pages through roles sorted by role key, 100 at a time. For each role, it sends
 * every pair of parent and child returned by getRoleChildren to addRoleHierarchyInLDAP, with
 * updateProviderOnly set to true. In LDAP-provider mode it seeds nothing and only logs a warning.
 */
package oracle.iam.oimtoldap.scheduletasks.hierarchy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.oimtoldap.api.SeedOIMDataInLDAP;
import oracle.iam.oimtoldap.exception.LDAPRoleHierarchyCreationException;
import oracle.iam.oimtoldap.scheduletasks.__;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.scheduler.vo.TaskSupport;

/**
 * Uploads all Role Hierarchy in LDAP.
 */
public class SeedRoleHierarchyInLDAP extends TaskSupport {
    @Override
    public void execute(HashMap attributes)
            throws Exception{
        RoleManagerInternal roleManager = Platform.getService(RoleManagerInternal.class);
        SeedOIMDataInLDAP seedToLDap = Platform.getService(SeedOIMDataInLDAP.class);
        if (!OIMEnv.isLDAPDataProvider()){
            SearchCriteria criteria = new SearchCriteria(RoleManagerConstants.ROLE_NAME,"*",
                    SearchCriteria.Operator.EQUAL);
            // Only the role key is requested, because only the entity id of each role is used
            // below.
            Set<String> retAttrs = new HashSet<String>();
            retAttrs.add(RoleManagerConstants.ROLE_KEY);
            HashMap<String, Object> configParams =  new HashMap<String, Object>();
            // The window moves in steps of 100: STARTROW and ENDROW go 1 and 100, then 101 and
            // 200, then 201 and 300.
            Integer startRow = 1;
            Integer endRow = 100;
            configParams.put("STARTROW", startRow);
            configParams.put("ENDROW", endRow);
            // A fixed sort order lets consecutive STARTROW and ENDROW windows line up from one
            // search to the next.
            configParams.put("SORTEDBY", RoleManagerConstants.ROLE_KEY);
            List<Role> rolesList =  roleManager.search(criteria, retAttrs, configParams);
            // The loop ends only when a search returns an empty list. The size check comes after
            // processing, so an empty first page runs the for loop zero times and then still
            // fetches rows 101 to 200 before stopping.
            while(true){
                for (Role role : rolesList){
                    List<Role> roleChilds = roleManager.getRoleChildren(role.getEntityId(),false);
                    for (Role childRole : roleChilds) {
                        try {
                            seedToLDap.addRoleHierarchyInLDAP(role.getEntityId(), childRole.getEntityId(),true);
                        } catch (LDAPRoleHierarchyCreationException e) {
                            String msg = "Role hierarchy creation with parent key " + role.getEntityId() +
                                    " and sub role key "+ childRole.getEntityId() + " failed in LDAP";
                            // A hierarchy failure is logged and the loop goes on, so one bad link
                            // does not stop the other children or pages. Other exception types
                            // leave execute.
                            __.LOGGER.log(Level.WARNING, msg, e.toString());
                        }
                    }
                }
                startRow = startRow + 100;
                endRow = endRow + 100;
                configParams.put("STARTROW", startRow);
                configParams.put("ENDROW", endRow);
                rolesList = roleManager.search(criteria, retAttrs, configParams);
                if (rolesList.size() == 0)
                    break;
            }
        }else {
            __.LOGGER.log(Level.WARNING, "DBModeOnlyJob","Schedule task in not applicable in LDAP mode.");
        }
    }

    @Override
    public HashMap getAttributes() {
        // The task exposes no attribute map, so this returns null.
        return null;
    }

    @Override
    public void setAttributes() {
    }
}
