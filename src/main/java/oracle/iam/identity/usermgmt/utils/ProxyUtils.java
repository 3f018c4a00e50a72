package oracle.iam.identity.usermgmt.utils;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.impl.UserMgrUtil;
import oracle.iam.identity.vo.Identity;

/**
 * Helpers for proxies: how the proxy user relates to the original user, and whether a proxy is
 * in force.
 */
public class ProxyUtils {

    /**
     * How the proxy user relates to the user it acts for.
     */
    public enum RelationShip {
        /** The proxy is the manager of the original user. */
        MANAGER,
        /** The proxy reports to the original user. */
        REPORTEE,
        /** Neither manages the other. */
        OTHER
    }

    /**
     * Whether a proxy is in force now.
     */
    public enum ProxyStatus {
        /** It starts later. */
        SCHEDULED,
        /** It is in force. */
        ACTIVE,
        /** It has ended. */
        EXPIRED
    }

    /**
     * The relationship of the two users, found from their managers; isUserLogin says whether the
     * ids are logins or user keys. Users that cannot be read give OTHER.
     */
    public static RelationShip getRelationship(String originalUserId, String proxyUserId, boolean isUserLogin) {
        // Only the key and the manager key are read, because the comparison needs nothing else.
        Set<String> attrs = new HashSet<String>();
        attrs.add(UserManagerConstants.AttributeName.USER_KEY.getId());
        attrs.add(UserManagerConstants.AttributeName.MANAGER_KEY.getId());
        try {
            Identity original = UserMgrUtil.findUser(originalUserId, attrs, isUserLogin);
            Identity proxy = UserMgrUtil.findUser(proxyUserId, attrs, isUserLogin);
            String originalKey = original.getEntityId();
            String proxyKey = proxy.getEntityId();
            Object originalManager = original.getAttribute(UserManagerConstants.AttributeName.MANAGER_KEY.getId());
            Object proxyManager = proxy.getAttribute(UserManagerConstants.AttributeName.MANAGER_KEY.getId());
            // This test runs before the REPORTEE test, and the manager keys are compared as text
            // with the entity ids. Here the proxy is the original user's manager.
            if (originalManager != null && originalManager.toString().equals(proxyKey)) {
                return RelationShip.MANAGER;
            }
            // Here the proxy reports to the original user.
            if (proxyManager != null && proxyManager.toString().equals(originalKey)) {
                return RelationShip.REPORTEE;
            }
        } catch (Exception e) {
            // Any failure of the lookups or reads is logged at FINE only, and the pair counts as
            // OTHER.
            __.LOGGER.log(Level.FINE, e.getMessage(), e);
        }
        return RelationShip.OTHER;
    }

    /**
     * The status of a proxy running from start to end; a null start means it has started and a
     * null end means it does not end.
     */
    public static ProxyStatus getProxyStatus(Date start, Date end) {
        // Both tests use one clock reading.
        Date now = new Date();
        // after is strict, so a start equal to now counts as started.
        if (start != null && start.after(now)) {
            return ProxyStatus.SCHEDULED;
        }
        // before is strict, so an end equal to now still counts as ACTIVE.
        if (end != null && end.before(now)) {
            return ProxyStatus.EXPIRED;
        }
        return ProxyStatus.ACTIVE;
    }
}
