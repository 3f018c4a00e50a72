package oracle.iam.platform.utils.ldapconfig.handler.customoc;

public class AttributeInfo {
}
