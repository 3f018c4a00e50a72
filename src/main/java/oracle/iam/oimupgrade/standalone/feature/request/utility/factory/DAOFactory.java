package oracle.iam.oimupgrade.standalone.feature.request.utility.factory;

import oracle.iam.oimupgrade.standalone.feature.request.utility.dao.DAOImpl;
import oracle.iam.oimupgrade.standalone.feature.request.utility.interfaces.IDAO;

/**
 * Utility class to provide the instance of RequestUtilityDAO implementation.
 */
public class DAOFactory {

    /**
     * Hide default constructor.
     */
    private DAOFactory() {
    }

    /**
     * Provides instance of request utility DAO
     * @return IDAO
     */
    public static IDAO getRequestUtilityDAO() {
        // Every call returns a new DAOImpl, so callers never share one instance and each call gets
        // its own object.
        return new DAOImpl();
    }
}
