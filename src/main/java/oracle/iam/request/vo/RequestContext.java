package oracle.iam.request.vo;

import java.io.Serializable;

import oracle.iam.platform.authopss.vo.OperationContext;

/**
 * Context a request is raised in: the request, the logged-in user and the role the user acts in.
 */
public class RequestContext extends OperationContext implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Held as a string, unlike the Long request keys used by other request objects.
     */
    protected String requestId;

    protected String loginUserId;

    /**
     * Plain role text; nothing here checks it.
     */
    protected String loginUserRole;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String value) {
        this.requestId = value;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String value) {
        this.loginUserId = value;
    }

    public String getLoginUserRole() {
        return loginUserRole;
    }

    public void setLoginUserRole(String value) {
        this.loginUserRole = value;
    }
}
