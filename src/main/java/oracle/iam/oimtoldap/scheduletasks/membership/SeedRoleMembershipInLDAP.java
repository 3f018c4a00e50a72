/*
 * Scheduled task that adds role memberships in LDAP, unless the environment reports LDAP as the
 * data provider. It reads roles from the internal role manager through a wildcard role name
 * search, 100 rows at a time sorted by role key. For each member user of each role, it asks
 * SeedOIMDataInLDAP to add that membership. A failed membership is logged and skipped, so the run
 * goes on with the next user.
 */
package oracle.iam.oimtoldap.scheduletasks.membership;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.oimtoldap.api.SeedOIMDataInLDAP;
import oracle.iam.oimtoldap.exception.LDAPRoleMembershipCreationException;
import oracle.iam.oimtoldap.scheduletasks.__;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.scheduler.vo.TaskSupport;

public class SeedRoleMembershipInLDAP extends TaskSupport {
    @Override
    public void execute(HashMap hm) throws Exception {
        RoleManagerInternal roleManager = Platform.getService(RoleManagerInternal.class);
        SeedOIMDataInLDAP seedToLDap = Platform.getService(SeedOIMDataInLDAP.class);
        // The services are looked up before this check; in LDAP data-provider mode the task only
        // logs a warning and returns without reading any role.
        if (OIMEnv.isLDAPDataProvider()) {
            __.LOGGER.log(Level.WARNING, "DBModeOnlyJob", "Schedule task in not applicable in LDAP mode.");
            return;
        }

        SearchCriteria criteria = new SearchCriteria(RoleManagerConstants.ROLE_NAME, "*", SearchCriteria.Operator.EQUAL);
        Set<String> retAttrs = new HashSet<String>();
        retAttrs.add(RoleManagerConstants.ROLE_KEY);
        HashMap<String, Object> configParams = new HashMap<String, Object>();
        Integer startRow = 1;
        Integer endRow = 100;
        configParams.put("STARTROW", startRow);
        configParams.put("ENDROW", endRow);
        // Sorting by role key gives each row window a defined order across the repeated searches.
        configParams.put("SORTEDBY", RoleManagerConstants.ROLE_KEY);
        List<Role> roles = roleManager.search(criteria, retAttrs, configParams);

        do {
            for (Role role : roles) {
                // Each member returned for the role leads to one add call, keyed by the role and
                // user entity ids.
                List<User> users = roleManager.getRoleMembers(role.getEntityId(), false);
                for (User user : users) {
                    try {
                        seedToLDap.addRoleMembershipInLDAP(role.getEntityId(), user.getEntityId(), true);
                    } catch (LDAPRoleMembershipCreationException e) {
                        String msg = "Role memebership creation with role key " + role.getEntityId() + " and user key "
                                + user.getEntityId() + " failed in LDAP";
                        __.LOGGER.log(Level.WARNING, msg, e.toString());
                    }
                }
            }
            // The window moves by a fixed 100 rows, e.g. 1..100 then 101..200, and the loop stops
            // at the first window whose search returns no roles.
            startRow = startRow + 100;
            endRow = endRow + 100;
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
