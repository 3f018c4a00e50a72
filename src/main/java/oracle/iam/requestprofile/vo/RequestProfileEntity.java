package oracle.iam.requestprofile.vo;

import java.io.Serializable;

/**
 * An entity of a request profile (persistent); its attributes refer back to it.
 */
public class RequestProfileEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
