package oracle.iam.grc.sod.vo;

import java.io.Serializable;

/**
 * Input of an analysis for one user: the user with the attributes to be analysed.
 */
public class SoDAnalysisInput implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * getDataTransformationInput builds this with the login attribute first, then one attribute
     * per entitlement.
     */
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
