/*
 * Hands out database-backed password policy repositories to callers.
 */
package oracle.iam.passwordmgmt.domain.repository;

public class PasswordPolicyDAOFactory {

	
	public static PasswordPolicyRepository getPasswordPolicyDAO() {
		// Each call creates a new instance; nothing is cached.
		return new DBPasswordPolicyRepository();
	}

}
