package oracle.iam.requestprofile.vo;

import java.io.Serializable;

/**
 * A request profile: a named set of entities that can be requested together.
 */
public class RequestProfile implements Serializable {

    private static final long serialVersionUID = 1L;
}
