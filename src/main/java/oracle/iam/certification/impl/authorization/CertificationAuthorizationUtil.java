package oracle.iam.certification.impl.authorization;

import java.util.HashSet;
import java.util.Set;

import oracle.iam.certification.exception.CertificationEngineException;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

/**
 * Who the logged-in user is, for the authorization checks of the certification service.
 */
public final class CertificationAuthorizationUtil {

	/**
	 * Only static helpers, so no instances are made.
	 */
	private CertificationAuthorizationUtil() {
	}

	/**
	 * Login of the logged-in user.
	 */
	public static String getLoggedInUser() {
		return ContextManager.getOIMUser();
	}

	/**
	 * Key of the logged-in user, from the user details of the context.
	 */
	public static Long getLoggedInUserKey() {
		Object key = ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
		// Null when the context holds no user details; otherwise the key's string form must parse
		// as a long, or NumberFormatException is thrown.
		return key == null ? null : Long.valueOf(key.toString());
	}

	/**
	 * Login of the user with the given key.
	 */
	public static String getUserLoginIdFromKey(Long userKey) {
		Set<String> attrs = new HashSet<String>();
		// Only the login attribute is requested, since only getLogin is read.
		attrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());
		try {
			return Platform.getService(UserManager.class).getDetails(String.valueOf(userKey), attrs, false).getLogin();
		} catch (Exception e) {
			// Any lookup failure is rethrown carrying only the message, not the cause.
			throw new CertificationEngineException(e.getMessage());
		}
	}
}
