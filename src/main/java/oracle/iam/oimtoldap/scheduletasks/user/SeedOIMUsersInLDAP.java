/*
 * Scheduled task that pages through users found by a wildcard User Login search, 100 rows at a
 * time sorted by usr_key. It asks SeedOIMDataInLDAP to create in LDAP each user whose LDAP GUID
 * and LDAP DN are both null. In LDAP data-provider mode it only logs a warning and returns. A
 * failed creation is logged and the loop goes on with the next user.
 */
package oracle.iam.oimtoldap.scheduletasks.user;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.oimtoldap.api.SeedOIMDataInLDAP;
import oracle.iam.oimtoldap.exception.LDAPUserCreationException;
import oracle.iam.oimtoldap.scheduletasks.__;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.scheduler.vo.TaskSupport;

public class SeedOIMUsersInLDAP extends TaskSupport {
    @Override
    public void execute(HashMap hm) throws Exception {
        UserManagerInternal usrManager = Platform.getService(UserManagerInternal.class);
        SeedOIMDataInLDAP seedToLDap = Platform.getService(SeedOIMDataInLDAP.class);
        if (OIMEnv.isLDAPDataProvider()) {
            __.LOGGER.log(Level.WARNING, "DBModeOnlyJob", "Schedule task in not applicable in LDAP mode.");
            return;
        }

        SearchCriteria criteria = new SearchCriteria("User Login", "*", SearchCriteria.Operator.EQUAL);
        Set<String> retAttrs = new HashSet<String>();
        retAttrs.add("User Login");
        retAttrs.add("usr_key");
        retAttrs.add("LDAP GUID");
        // LDAP GUID and LDAP DN are fetched with each user, so the loop can tell which users are
        // not yet in LDAP without another lookup.
        retAttrs.add("LDAP DN");
        HashMap<String, Object> configParams = new HashMap<String, Object>();
        Integer startRow = 1;
        Integer endRow = 100;
        configParams.put("STARTROW", startRow);
        configParams.put("ENDROW", endRow);
        configParams.put("SORTEDBY", "usr_key");
        List<User> users = usrManager.search(criteria, retAttrs, configParams);

        do {
            for (User user : users) {
                // A user that has either value is skipped; both must be null for the user to be
                // created.
                if (user.getAttribute("LDAP GUID") == null && user.getAttribute("LDAP DN") == null) {
                    try {
                        seedToLDap.createUserInLDAP(user.getEntityId(), true);
                    } catch (LDAPUserCreationException e) {
                        String msg = "User creation with key " + user.getEntityId() + " failed in LDAP";
                        __.LOGGER.log(Level.WARNING, msg, e.toString());
                    }
                }
            }
            // The search does not filter on LDAP attributes, so the window moves a fixed 100 rows
            // (1..100, then 101..200) and the loop ends at the first empty page.
            startRow = startRow + 100;
            endRow = endRow + 100;
            configParams.put("STARTROW", startRow);
            configParams.put("ENDROW", endRow);
            users = usrManager.search(criteria, retAttrs, configParams);
        } while (users.size() > 0);
    }

    @Override
    public void setAttributes() {
    }

    @Override
    public HashMap getAttributes() {
        return null;
    }
}
