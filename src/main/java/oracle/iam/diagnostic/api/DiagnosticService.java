/*
 * Diagnostic checks exposed as a platform service; the shown implementation answers each String
 * test with a line beginning SUCCESS or FAILURE.
 */
package oracle.iam.diagnostic.api;

import java.util.HashMap;
import java.util.Map;
import oracle.iam.platform.annotations.Service;

/**
 * Runs diagnostic checks.
 */
@Service
public interface DiagnosticService {

    public Map getSPMLOIMAttrMap();

    public Map generateUserName();

    /**
     * In the shown implementation this always throws, with a message beginning FAILURE and naming
     * the service.
     */
    public String getWSDL(String name) throws Exception;

    public String testOwsmHeader(String login, char[] password) throws Exception;

    public String testSpmlOimReqInvocation(String url, String login, char[] password) throws Exception;

    public String getUserNameGenPolicy() throws Exception;

    public String testUserCreate(String login, char[] password) throws Exception;

    public String testRoleCreate(String login, char[] password) throws Exception;

    public String testOvdConnect() throws Exception;

    public String testLdapUserReserveContainer() throws Exception;

    /**
     * Writes its report into output and returns whether the check passed; the shown implementation
     * appends a FAILURE line and returns false.
     */
    public boolean testConnector(HashMap params, String name, String value, StringBuffer output) throws Exception;
}
