/*
 * Multi-tenancy counts as on only when the flag equals "true", ignoring case. A system property
 * that is set, whatever its value, hides the environment variable.
 */
package oracle.iam.platform.context;

public class MultiTenancyUtility {
	private final static String multiTenancyParam = "oracle.multitenant.enabled";
	
	public static boolean isMultiTenancyEnv() {
		String isMTEnv = System.getProperty(multiTenancyParam);
		if (isMTEnv == null)
			isMTEnv = System.getenv(multiTenancyParam);
		if (isMTEnv != null && isMTEnv.equalsIgnoreCase("true"))
			return true;
		
		return false;
	}
}
