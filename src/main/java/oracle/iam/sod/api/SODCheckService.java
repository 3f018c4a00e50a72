/*
 * Declares the segregation-of-duties check service: whether checks are on and apply to a request
 * task, starting a task's check, storing its workflow callback, and recording and reading back the
 * check's result.
 */
package oracle.iam.sod.api;

import java.sql.SQLException;
import oracle.iam.platform.annotations.Service;

/**
 * Runs segregation-of-duties checks.
 */
@Service
public interface SODCheckService {

    public void callbackBPEL(String eventName, String instanceId, String action, String comment);

    public boolean isSODCheckApplicableForRequest(String taskId);

    public boolean isSODCheckEnabled();

    public void initiateSODCheck(String taskId);

    public void putBPELCallbackStringToDB(String callbackKey, String templateName, String content) throws SQLException;

    public String getResultForSynchronousSoDCheck(String taskId);
}
