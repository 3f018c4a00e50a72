package oracle.iam.idmobj.api;

import java.util.List;

import oracle.iam.idmobj.vo.MigrationVO;

/**
 * Exports and imports the objects of one object type.
 */
public interface MigrationProvider {

    /**
     * MigrationServiceImpl passes only the objects whose handler names this provider's class.
     */
    public List<MigrationVO> exportOperation(List<MigrationVO> migrationVO) throws Exception;

    public List<MigrationVO> importOperation(List<MigrationVO> migrationVO) throws Exception;
}
