/*
 * Shared reservation logic for user post-submission handlers; subclasses implement execute and
 * call reserveAttributes with an operation name. When attribute reservation and the LDAP provider
 * are both enabled, reserveAttributes merges the user's stored attributes with the request's
 * values and reserves a container-qualified lowercase common name in OIM, failing if that name
 * already exists or is reserved. Unless that fails, it then calls reserveUserLogin, which reserves
 * the login in OIM and, through reserveUserInLDAP, in LDAP. In the approval stage both paths
 * compare against what this request already reserved.
 */
package oracle.iam.requestactions.plugins.datahandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.iam.identity.exception.UserAttributeReservationException;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.impl.UserMgrUtil;
import oracle.iam.identity.usermgmt.utils.UserAttributeReservationUtil;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.Utils;
import oracle.iam.ldapsync.impl.util.CommonNameGenerationUtil;
import oracle.iam.ldapsync.impl.util.LDAPSyncUtil;
import oracle.iam.ldapsync.vo.LDAPContainer;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.plugins.RequestDataActionHandler;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.requestactions.plugins.PluginUtil;
import oracle.iam.requestactions.resources.LRB;

public abstract class UserPostSubmissionHandler implements RequestDataActionHandler {

    /**
     * Name passed when this request's OIM reservation record for its LDAP entry is removed, before
     * a changed login is reserved again.
     */
    private static final String LDAP_RESERVED_ID = "ldapReservedId";

    @Override
    public abstract void execute(String requestId, RequestData requestData) throws RequestServiceException;

    /**
     * Does nothing unless attribute reservation is enabled. The login comes from usrAttrs, or from
     * the request's attribute mapping when usrAttrs is null; a null or empty login only logs at
     * FINE.
     */
    protected void reserveUserLogin(String requestId, RequestData requestData, HashMap<String, Object> usrAttrs, String operation) throws RequestServiceException {

        if (UserAttributeReservationUtil.isUserAttributeReservationEnabled()) {
            UserAttributeReservationUtil.getInstance();

            List<RequestEntity> targetEntity = requestData.getTargetEntities();
            RequestEntity entity = targetEntity.get(0);
            String usrKey = entity.getEntityKey();
            String attribName = UserManagerConstants.AttributeName.USER_LOGIN.getId();
            try {
                if (usrAttrs == null) {
                    usrAttrs = (HashMap<String, Object>) LDAPSyncUtil.getAttributeMapping(requestData);
                }
            } catch (Exception e) {
                throw new RequestServiceException(e);
            }

            String attribValue = null;

            if (usrAttrs != null) {
                attribValue = (String) usrAttrs.get(attribName);
            }
            try {
                if (attribValue != null && !attribValue.isEmpty()) {
                    boolean reserveUserLogin = true;
                    // In the approval stage a login equal, ignoring case, to the one already
                    // reserved for this request is not reserved again; a different one first
                    // removes the old LDAP reservation, when the LDAP provider is enabled, and the
                    // old OIM records. For example, reserved jdoe and requested JDOE skips;
                    // reserved jdoe and requested jsmith swaps them. With nothing reserved yet,
                    // equalsIgnoreCase(null) is false, so the login is simply reserved.
                    if (LDAPSyncUtil.isUserRequestInApprovalStage(operation)) {
                        String oldUserloginReserved = UserAttributeReservationUtil.readReservedUserAttributeInOIM(requestId, attribName);
                        if (!attribValue.equalsIgnoreCase(oldUserloginReserved)) {
                            if (oldUserloginReserved != null) {
                                if (UserAttributeReservationUtil.isLDAPProviderEnabled()) {
                                    UserAttributeReservationUtil.unreserveUserAttributeInLDAP(requestId);
                                }
                                UserAttributeReservationUtil.unreserveUserAttributeInOIM(requestId, LDAP_RESERVED_ID);
                                UserAttributeReservationUtil.unreserveUserAttributeInOIM(requestId, attribName);
                            }
                        } else {
                            reserveUserLogin = false;
                        }
                    }
                    if (reserveUserLogin) {
                        // OIM is reserved before LDAP; an exception from either is wrapped in a
                        // RequestServiceException.
                        UserAttributeReservationUtil.reserveUserAttributeInOIM(requestId, usrKey, attribName, attribValue);
                        reserveUserInLDAP(requestId, attribName, attribValue, usrAttrs);
                    }
                } else {
                    __.LOGGER.log(Level.FINE, this.getClass().getName(), LRB.DEFAULT.getString("IAM-2040502", "Attribute Value is null"));
                }
            } catch (UserAttributeReservationException e) {
                throw new RequestServiceException(e);
            } catch (Exception e) {
                throw new RequestServiceException(e);
            }
        }
    }

    /**
     * Reserves the login in LDAP only when the LDAP provider is enabled. With an LDAP data
     * provider the entry gets login, common name and last name all set to the login value, mapped
     * to physical names, plus lock controls derived from usrAttrs; otherwise only name and value
     * are passed. Exceptions reach the caller.
     */
    protected void reserveUserInLDAP(String requestId, String attribName, String attribValue, HashMap<String, Object> usrAttrs) throws Exception {
        // if LDAP is enabled then only reserve the attribute in LDAP

        new UserAttributeReservationUtil();

        if (UserAttributeReservationUtil.isLDAPProviderEnabled()) {
            if (Utils.isLDAPDataProvider()) {
                Map<String, Object> attrs = new HashMap<String, Object>();

                Map<String, Object> requestData = new HashMap<String, Object>();
                requestData.put(UserManagerConstants.AttributeName.USER_LOGIN.getId(), attribValue);
                requestData.put(UserManagerConstants.AttributeName.COMMONNAME.getId(), attribValue);
                requestData.put(UserManagerConstants.AttributeName.LASTNAME.getId(), attribValue);
                attrs.putAll(Utils.logical2physical("User", requestData));

                // Lock controls are added only when non-empty, and overwrite a mapped attribute
                // with the same key.
                Map<String, Object> lockAttrs = UserManagerUtils.getIPFLockControlsForReservationEntry(usrAttrs);
                if (lockAttrs != null && !lockAttrs.isEmpty()) {
                    attrs.putAll(lockAttrs);
                }
                UserAttributeReservationUtil.reserveUserAttributeInLDAP(requestId, attrs);
            } else {
                UserAttributeReservationUtil.reserveUserAttributeInLDAP(requestId, attribName, attribValue);
            }
        }
    }

    /**
     * The common-name block runs only when reservation and the LDAP provider are both enabled;
     * otherwise reqUsrAttrs stays null and reserveUserLogin loads the request's mapping itself.
     * Any exception in the block, including the duplicate-name error, is rethrown wrapped in a
     * RequestServiceException.
     */
    protected void reserveAttributes(String requestId, RequestData requesterData, String operation) throws RequestServiceException {
        HashMap<String, Object> usrAttrs = null;
        HashMap<String, Object> reqUsrAttrs = null;
        if (UserAttributeReservationUtil.isUserAttributeReservationEnabled() && UserAttributeReservationUtil.isLDAPProviderEnabled()) {
            try {
                UserAttributeReservationUtil.getInstance();
                String attribName = UserManagerConstants.AttributeName.COMMONNAME.getId();
                String attribValue = null;
                if (usrAttrs == null) {
                    reqUsrAttrs = (HashMap<String, Object>) LDAPSyncUtil.getAttributeMapping(requesterData);
                    if (requesterData.getTargetEntities() != null) {
                        // Only the first target entity is read; when it has a key, the stored
                        // user's attributes form the base map.
                        String userKey = requesterData.getTargetEntities().get(0).getEntityKey();
                        if (userKey != null) {
                            User user = (User) UserMgrUtil.findUser(userKey, null);
                            usrAttrs = user.getAttributes();
                        }
                        if (reqUsrAttrs != null) {
                            if (reqUsrAttrs.size() > 0 && usrAttrs == null) {
                                usrAttrs = new HashMap<String, Object>();
                            }

                            // Request values overwrite stored values of the same name, so usrAttrs
                            // describes the user as it would be after the request. A new map is
                            // made only when the request has values and no stored user was found.
                            for (String key : reqUsrAttrs.keySet()) {
                                usrAttrs.put(key, reqUsrAttrs.get(key));
                            }
                        }
                    }
                }
                // in the approval stage, re-reserve the common name only if it
                // differs from the one already reserved for this request
                boolean reserveCommonName = true;
                if (reqUsrAttrs != null) {
                    attribValue = (String) reqUsrAttrs.get(attribName);
                    if (attribValue != null && !attribValue.equals("")) {
                        // The container is built from the merged attributes; for container text
                        // ou=People and common name John Doe the value becomes ou=people:john doe
                        // after lowercasing below.
                        String baseDN = new LDAPContainer(LDAPContainer.Type.USER, usrAttrs).toString();
                        attribValue = baseDN + ":" + attribValue;

                        // to save CN always in lower case as we are writing the
                        // check for reservation table query format in lower
                        // case
                        attribValue = attribValue.toLowerCase();
                        if (attribValue != null && !attribValue.equals("")) {
                            // Same approval-stage rule as for the login: an equal reserved name is
                            // kept, and a different one is unreserved in OIM before the new one is
                            // reserved.
                            if (LDAPSyncUtil.isUserRequestInApprovalStage(operation)) {
                                String oldCommonNameReserved = UserAttributeReservationUtil.readReservedUserAttributeInOIM(requestId, attribName);
                                if (!attribValue.equalsIgnoreCase(oldCommonNameReserved)) {
                                    if (oldCommonNameReserved != null) {
                                        UserAttributeReservationUtil.unreserveUserAttributeInOIM(requestId, attribName);
                                    }
                                } else {
                                    reserveCommonName = false;
                                }
                            }
                            if (reserveCommonName) {
                                // The existence check uses the merged attributes, and the error
                                // message carries the unqualified common name from that map.
                                boolean isExists = CommonNameGenerationUtil.isCommonNameExistingOrReserved(usrAttrs);
                                if (isExists) {
                                    Object[] errorData = { attribName, usrAttrs.get(attribName), baseDN };
                                    String message = LRB.DEFAULT.getString("IAM-2040076", errorData);
                                    message = PluginUtil.getErrorMessage(message, "IAM-2040076", errorData);
                                    throw new RequestServiceException(message);
                                }
                                // The common name is reserved only in OIM, under the qualified
                                // lowercase value.
                                UserAttributeReservationUtil.reserveUserAttributeInOIM(requestId, attribName, attribValue);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new RequestServiceException(e);
            }

        }
        // Passes the request's own attributes, not the merged map, so the login is taken from the
        // request values.
        reserveUserLogin(requestId, requesterData, reqUsrAttrs, operation);
    }
}
