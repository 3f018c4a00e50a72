package oracle.iam.idmobj.api;

import java.util.List;
import oracle.iam.exception.OIMServiceException;

/**
 * Bean-side form of MigrationService. Each method takes the context ID wrapped by the delegate as its last argument.
 */
public interface MigrationServiceExtended {

    /**
     * Same list contract as MigrationService.importOperation, with contextId passed last.
     */
    public List importOperationx(List vo, String contextId) throws OIMServiceException;

    public List exportOperationx(List vo, String contextId) throws OIMServiceException;
}
