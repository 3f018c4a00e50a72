/*
 * Both methods take and return raw lists; the implementation shown treats each element as a
 * MigrationVO and reports every failure as OIMServiceException.
 */
package oracle.iam.idmobj.api;

import java.util.List;
import oracle.iam.exception.OIMServiceException;
import oracle.iam.platform.annotations.Service;

/**
 * Exports and imports deployment objects.
 */
@Service
public interface MigrationService {

    public List importOperation(List vo) throws OIMServiceException;

    public List exportOperation(List vo) throws OIMServiceException;
}
