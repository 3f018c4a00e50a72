package oracle.iam.passwordmgmt.vo;

import java.io.Serializable;

/**
 * Helper held by a violations description for localizing its texts.
 */
public class Localizer implements Serializable {
    /**
     * It is held inside serializable descriptions, so it must stay serializable itself.
     */
    private static final long serialVersionUID = 1L;
}
