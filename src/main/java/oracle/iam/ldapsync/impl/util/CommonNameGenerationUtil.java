package oracle.iam.ldapsync.impl.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.utils.UserAttributeReservationUtil;
import oracle.iam.ldapsync.vo.LDAPContainer;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Checks on the common name of a user that is to be created in the directory.
 */
public class CommonNameGenerationUtil {

    /**
     * True when a user with the common name of the given attributes exists, or the name is
     * reserved in its container. A lookup failure counts as taken.
     */
    public static boolean isCommonNameExistingOrReserved(HashMap<String, Object> usrAttrs) {
        String attrName = UserManagerConstants.AttributeName.COMMONNAME.getId();
        String commonName = (String) usrAttrs.get(attrName);
        // With no name there is nothing to collide with, so it counts as free.
        if (commonName == null || commonName.length() == 0) {
            return false;
        }
        try {
            EntityManager mgr = Platform.getService(EntityManager.class);
            Set<String> retAttrs = new HashSet<String>();
            retAttrs.add("usr_key");
            // Only whether a match exists matters, so only usr_key is requested.
            List<Entity> matched = mgr.findEntities("User",
                    new SearchCriteria(attrName, commonName, SearchCriteria.Operator.EQUAL), retAttrs, 1L, 1L, null, null);
            if (matched != null && !matched.isEmpty()) {
                return true;
            }
            // Reservations hold "container:cn" in lower case.
            String baseDN = new LDAPContainer(LDAPContainer.Type.USER, usrAttrs).toString();
            // For example, container "cn=Users,dc=example" and name "JSmith" give
            // "cn=users,dc=example:jsmith".
            String reservedValue = (baseDN + ":" + commonName).toLowerCase();
            return UserAttributeReservationUtil.getInstance().isUserNameReserved(attrName, reservedValue);
        } catch (Exception e) {
            // Any error from either lookup makes the name count as taken, never as free.
            return true;
        }
    }
}
