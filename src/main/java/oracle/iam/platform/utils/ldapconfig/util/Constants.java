package oracle.iam.platform.utils.ldapconfig.util;

public interface Constants {
}
