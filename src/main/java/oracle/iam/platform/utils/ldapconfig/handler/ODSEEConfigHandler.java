package oracle.iam.platform.utils.ldapconfig.handler;

public class ODSEEConfigHandler {
}
