/*
 * Remote contract that the delegate calls into, with one method per diagnostic operation. Each
 * method takes the caller's wrapped context string as its final argument, after the
 * caller-supplied values.
 */
package oracle.iam.diagnostic.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method corresponds to a delegate method of the same name without the trailing x.
 */
public interface DiagnosticServiceExtended {

    public abstract Map getSPMLOIMAttrMapx(String ctx);

    public abstract Map generateUserNamex(String ctx);

    public abstract String getWSDLx(String serviceURL, String ctx) throws Exception;

    public abstract String testOwsmHeaderx(String login, char[] password, String ctx) throws Exception;

    public abstract String testSpmlOimReqInvocationx(String url, String login,
        char[] password, String ctx) throws Exception;

    public abstract String getUserNameGenPolicyx(String ctx) throws Exception;

    public abstract String testUserCreatex(String login, char[] password, String ctx) throws Exception;

    public abstract String testRoleCreatex(String login, char[] password, String ctx) throws Exception;

    public abstract String testOvdConnectx(String ctx) throws Exception;

    public abstract String testLdapUserReserveContainerx(String ctx) throws Exception;

    /**
     * Output is passed as a StringBuffer, not a String.
     */
    public abstract boolean testConnectorx(HashMap params, String name, String value,
        StringBuffer output, String ctx) throws Exception;

}
