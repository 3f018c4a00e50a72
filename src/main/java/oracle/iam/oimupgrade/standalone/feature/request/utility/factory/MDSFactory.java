package oracle.iam.oimupgrade.standalone.feature.request.utility.factory;

import oracle.iam.oimupgrade.standalone.feature.request.utility.interfaces.IMDS;
import oracle.iam.oimupgrade.standalone.feature.request.utility.mds.MDSImpl;

/**
 * Utility class to provide the instance of RequestUtilityMDS implementation.
 */
public class MDSFactory {

    /**
     * Hide default constructor.
     */
    private MDSFactory() {
    }
    
    /**
     * Provides instance of IMDS
     * @return IMDS
     */
    public static IMDS getRequestUtilityMDS() {
        // Every call returns a new MDSImpl, so callers never share one instance and each call gets
        // its own object.
        return new MDSImpl();
    }
}
