package oracle.iam.ida.internal.api;

import oracle.iam.ida.api.ScanRunManager;
import oracle.iam.ida.vo.ScanRun;

/**
 * Server-side form of ScanRunManager, which may also change a scan run.
 */
public interface ScanRunManagerInternal extends ScanRunManager {

    /**
     * Stores the changed attributes of the scan run.
     */
    public void modify(ScanRun scanRun) throws Exception;
}
