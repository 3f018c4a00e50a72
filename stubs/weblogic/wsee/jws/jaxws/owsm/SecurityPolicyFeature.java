// Stand-in for the application server's web-service feature that attaches a security policy to
// a client port (weblogic.wsee.jws.jaxws.owsm).
package weblogic.wsee.jws.jaxws.owsm;

import javax.xml.ws.WebServiceFeature;

public class SecurityPolicyFeature extends WebServiceFeature {

    public static final String ID = "weblogic.wsee.jws.jaxws.owsm.SecurityPolicyFeature";

    private final String policyURI;

    public SecurityPolicyFeature(String policyURI) {
        this.policyURI = policyURI;
        this.enabled = true;
    }

    public String getID() {
        return ID;
    }

    public String getPolicyURI() {
        return policyURI;
    }
}
