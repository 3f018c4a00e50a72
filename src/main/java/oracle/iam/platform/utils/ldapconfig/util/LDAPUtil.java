package oracle.iam.platform.utils.ldapconfig.util;

public class LDAPUtil {
}
