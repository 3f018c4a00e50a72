package oracle.iam.identity.usermgmt.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.iam.configservice.api.Constants;
import oracle.iam.identity.exception.UserAttributeReservationException;
import oracle.iam.identity.utils.Utils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;

/**
 * Reserves user attribute values (user login, common name) for a request until the user is
 * created, so no other request can take them. Reservations are rows of the reservation table,
 * one per request and attribute. With the LDAP provider, a placeholder LDAP user entry is made as
 * well; its id is kept in the reservation table under LDAP_RESERVED_ID.
 */
public class UserAttributeReservationUtil {

    /**
     * The system property that turns reservation on ("true", ignoring case).
     */
    private static final String RESERVATION_ENABLED_PROPERTY = "XL.UserAttributeReservationEnabled";

    /**
     * The attribute name under which the placeholder LDAP entry's id is recorded.
     * unreserveUserAttributeInLDAP reads it back under this name.
     */
    private static final String LDAP_RESERVED_ID = "ldapReservedId";

    private static final String LDAP_USER_ENTITY = Constants.Entity.LDAP_USER.getValue();

    private static final String SELECT_VALUE =
        "SELECT ATTR_VALUE FROM USER_ATTR_RESERVATION WHERE REQUEST_ID = ? AND ATTR_NAME = ?";

    /**
     * The value is compared ignoring case, across all requests, so "jdoe" reserved by one request
     * blocks "JDOE" for every request.
     */
    private static final String COUNT_RESERVED =
        "SELECT COUNT(1) FROM USER_ATTR_RESERVATION WHERE ATTR_NAME = ? AND LOWER(ATTR_VALUE) = LOWER(?)";

    /**
     * USR_KEY is null when the reservation is for a new user.
     */
    private static final String INSERT =
        "INSERT INTO USER_ATTR_RESERVATION (REQUEST_ID, USR_KEY, ATTR_NAME, ATTR_VALUE) VALUES (?, ?, ?, ?)";

    private static final String DELETE =
        "DELETE FROM USER_ATTR_RESERVATION WHERE REQUEST_ID = ? AND ATTR_NAME = ?";

    private static UserAttributeReservationUtil instance;

    /**
     * The instance is created on first use. The method is synchronized so that concurrent first
     * calls share one instance. Only isUserNameReserved needs the instance; the other methods are
     * static.
     */
    public static synchronized UserAttributeReservationUtil getInstance() {
        if (instance == null) {
            instance = new UserAttributeReservationUtil();
        }
        return instance;
    }

    public static boolean isUserAttributeReservationEnabled() {
        // Any other value of the property, or no value, leaves reservation off.
        return "true".equalsIgnoreCase(Utils.getSystemProperty(RESERVATION_ENABLED_PROPERTY));
    }

    /**
     * True when the entity manager knows the LDAP user entity, that is when an LDAP identity store
     * is configured.
     */
    public static boolean isLDAPProviderEnabled() {
        try {
            // Any runtime failure of the lookup counts as no LDAP provider.
            return Platform.getService(EntityManager.class).getEntityDefinition(LDAP_USER_ENTITY) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * True when some request has reserved the value (ignoring case) for the attribute.
     */
    public boolean isUserNameReserved(String attrName, String value) throws UserAttributeReservationException {
        // Each call opens its own connection, and try-with-resources closes the connection and the
        // statement.
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement(COUNT_RESERVED)) {
            stmt.setString(1, attrName);
            stmt.setString(2, value);
            try (ResultSet rs = stmt.executeQuery()) {
                // COUNT returns one row. The next() test only guards against an empty result.
                return rs.next() && rs.getInt(1) > 0;
            }
        } catch (SQLException e) {
            throw new UserAttributeReservationException(e.getMessage(), e);
        }
    }

    /**
     * The value the request has reserved for the attribute, or null.
     */
    public static String readReservedUserAttributeInOIM(String requestId, String attrName) throws UserAttributeReservationException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement(SELECT_VALUE)) {
            stmt.setString(1, requestId);
            stmt.setString(2, attrName);
            try (ResultSet rs = stmt.executeQuery()) {
                // If several rows match, only the first is returned. No match gives null.
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (SQLException e) {
            throw new UserAttributeReservationException(e.getMessage(), e);
        }
    }

    public static void reserveUserAttributeInOIM(String requestId, String attrName, String value) throws UserAttributeReservationException {
        // A null user key means the reservation is for a new user.
        reserveUserAttributeInOIM(requestId, null, attrName, value);
    }

    /**
     * Reserves the value for the request; userKey is the key of an existing user, or null for a
     * new one.
     */
    public static void reserveUserAttributeInOIM(String requestId, String userKey, String attrName, String value) throws UserAttributeReservationException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement(INSERT)) {
            stmt.setString(1, requestId);
            stmt.setString(2, userKey);
            stmt.setString(3, attrName);
            stmt.setString(4, value);
            // Any SQLException of the insert is wrapped in UserAttributeReservationException.
            stmt.executeUpdate();
        } catch (SQLException e) {
            throw new UserAttributeReservationException(e.getMessage(), e);
        }
    }

    public static void unreserveUserAttributeInOIM(String requestId, String attrName) throws UserAttributeReservationException {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement(DELETE)) {
            stmt.setString(1, requestId);
            stmt.setString(2, attrName);
            // This deletes every row of the request for the attribute. Deleting no rows is not an
            // error.
            stmt.executeUpdate();
        } catch (SQLException e) {
            throw new UserAttributeReservationException(e.getMessage(), e);
        }
    }

    /**
     * Makes a placeholder LDAP user entry with the given (physical) attributes and keeps its id for
     * the request.
     */
    public static void reserveUserAttributeInLDAP(String requestId, Map<String, Object> attrs) throws UserAttributeReservationException {
        Entity entry;
        try {
            // A copy of the map is passed, so the caller's map is not handed to the entity
            // manager.
            entry = Platform.getService(EntityManager.class).createEntity(LDAP_USER_ENTITY, new HashMap<String, Object>(attrs));
        } catch (RuntimeException e) {
            throw new UserAttributeReservationException(e.getMessage(), e);
        }
        // The id is recorded only after the entry exists. If recording fails, the entry remains
        // without a recorded id.
        reserveUserAttributeInOIM(requestId, LDAP_RESERVED_ID, entry.getID());
    }

    /**
     * Makes a placeholder LDAP user entry holding the one attribute value.
     */
    public static void reserveUserAttributeInLDAP(String requestId, String attrName, String value) throws UserAttributeReservationException {
        Map<String, Object> attrs = new HashMap<String, Object>();
        attrs.put(attrName, value);
        reserveUserAttributeInLDAP(requestId, attrs);
    }

    /**
     * Removes the placeholder LDAP entry of the request, if it has one. The record of its id is
     * left for the caller to remove.
     */
    public static void unreserveUserAttributeInLDAP(String requestId) throws UserAttributeReservationException {
        // No recorded id means nothing was reserved in LDAP, so the method returns quietly.
        String entryId = readReservedUserAttributeInOIM(requestId, LDAP_RESERVED_ID);
        if (entryId == null) {
            return;
        }
        try {
            // Only the entry is deleted; the id row stays. A second call would therefore try to
            // delete the same entry again.
            Platform.getService(EntityManager.class).deleteEntity(LDAP_USER_ENTITY, entryId, false, null);
        } catch (RuntimeException e) {
            throw new UserAttributeReservationException(e.getMessage(), e);
        }
    }
}
