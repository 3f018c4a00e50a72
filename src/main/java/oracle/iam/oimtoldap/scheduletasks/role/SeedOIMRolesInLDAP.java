/*
 * Scheduled task that creates in LDAP each role whose LDAP GUID and LDAP DN are both null. It
 * reads these roles from the internal role manager in windows of 100 rows sorted by role key. Each
 * role key is passed to SeedOIMDataInLDAP.createRoleInLDAP. Roles whose creation throws
 * LDAPRoleCreationException are logged and counted, and that count places the next window. The run
 * stops when a search returns no roles, and in LDAP data-provider mode the task does nothing.
 */
package oracle.iam.oimtoldap.scheduletasks.role;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.oimtoldap.api.SeedOIMDataInLDAP;
import oracle.iam.oimtoldap.exception.LDAPRoleCreationException;
import oracle.iam.oimtoldap.scheduletasks.__;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.scheduler.vo.TaskSupport;

public class SeedOIMRolesInLDAP extends TaskSupport {
    @Override
    public void execute(HashMap hm) throws Exception {
        RoleManagerInternal roleManager = Platform.getService(RoleManagerInternal.class);
        SeedOIMDataInLDAP seedToLDap = Platform.getService(SeedOIMDataInLDAP.class);
        // In LDAP data-provider mode the task only logs a warning and returns.
        if (OIMEnv.isLDAPDataProvider()) {
            __.LOGGER.log(Level.WARNING, "DBModeOnlyJob", "Schedule task in not applicable in LDAP mode.");
            return;
        }
        SearchCriteria criteria1 =
            new SearchCriteria(RoleManagerConstants.ROLE_LDAP_GUID, null, SearchCriteria.Operator.EQUAL);
        SearchCriteria criteria2 =
            new SearchCriteria(RoleManagerConstants.ROLE_LDAP_DN, null, SearchCriteria.Operator.EQUAL);
        // Both null tests must hold, so a role that has either a GUID or a DN is left out of the
        // search.
        SearchCriteria criteria = new SearchCriteria(criteria1, criteria2, SearchCriteria.Operator.AND);
        Set<String> retAttrs = new HashSet<String>();
        retAttrs.add(RoleManagerConstants.ROLE_NAME);
        retAttrs.add(RoleManagerConstants.ROLE_KEY);
        HashMap<String, Object> configParams = new HashMap<String, Object>();
        Integer startRow = 1;
        Integer endRow = 100;
        configParams.put("STARTROW", startRow);
        configParams.put("ENDROW", endRow);
        configParams.put("SORTEDBY", RoleManagerConstants.ROLE_KEY);
        // Creating roles can change which roles match this search between pages. Each window
        // therefore skips only the roles that failed and still match.
        List<Role> roles = roleManager.search(criteria, retAttrs, configParams);

        do {
            // The counter is reset for each window, so only this window's failures shift the start
            // row.
            int failed = 0;
            for (Role role : roles) {
                try {
                    seedToLDap.createRoleInLDAP(role.getEntityId(), true);
                } catch (LDAPRoleCreationException e) {
                    String msg = "Role creation with key " + role.getEntityId() + " failed in LDAP";
                    __.LOGGER.log(Level.WARNING, msg, e.toString());
                    failed++;
                }
            }
            // Created roles leave the search set, so the next window starts after the failed ones.
            startRow = startRow + failed;
            // The window always spans 100 rows from the new start; e.g. window 1..100 with 3
            // failures makes the next window 4..103.
            endRow = startRow + 99;
            configParams.put("STARTROW", startRow);
            configParams.put("ENDROW", endRow);
            roles = roleManager.search(criteria, retAttrs, configParams);
        } while (roles.size() > 0);
    }


    @Override
    public void setAttributes() {
    }

    @Override
    public HashMap getAttributes() {
        return null;
    }
}
