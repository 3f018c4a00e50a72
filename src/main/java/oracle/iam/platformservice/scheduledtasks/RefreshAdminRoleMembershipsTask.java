/*
 * Scheduled task that drains the admin-role/user changelog: it reads pending admin role IDs,
 * re-evaluates each existing role's membership rule through the internal admin role service, and
 * deletes processed changelog entries in batches. The batch size comes from the "Batch Size"
 * attribute and defaults to 100.
 */
package oracle.iam.platformservice.scheduledtasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleServiceInternal;
import oracle.iam.platform.authopss.util.DynamicEvaluationChangelogHelper;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.scheduler.vo.TaskSupport;

public class RefreshAdminRoleMembershipsTask extends TaskSupport {

    private static String BATCH_SIZE = "Batch Size";

    @Override
    public void execute(HashMap attrs) throws Exception {
	int batchSize = 100;
	if (attrs.get(BATCH_SIZE) != null) {
	    // A non-numeric value makes valueOf throw before any role is touched; zero or a negative
	    // value falls back to 100.
	    batchSize = Integer.valueOf(attrs.get(BATCH_SIZE).toString());
	    if (batchSize <= 0) {
		batchSize = 100;
	    }
	}

	List<String> entries = new ArrayList<>();
	List<String> adminRoleIds = DynamicEvaluationChangelogHelper.readEntries(DynamicEvaluationChangelogHelper.RelationType.ADMINROLE_USER);
	int numOfEntries = adminRoleIds != null ? adminRoleIds.size() : 0;
	if (numOfEntries > 0) {
	    AdminRoleServiceInternal arsi = Platform.getService(AdminRoleServiceInternal.class);
	    try {
		for (String roleId : adminRoleIds) {
		    AdminRole role = arsi.getAdminRoleForID(roleId);
		    if (role != null)
			arsi.evaluateMemRule(role);
		    // IDs whose role lookup returned null are still recorded, so their changelog entries
		    // are deleted along with the evaluated ones.
		    entries.add(roleId);
		    // Example: with a batch size of 100 and 250 IDs, two deletes of 100 happen here and
		    // the finally block deletes the last 50.
		    if (entries.size() == batchSize) {
			DynamicEvaluationChangelogHelper.deleteProcessedEntry(entries, DynamicEvaluationChangelogHelper.RelationType.ADMINROLE_USER);
			entries.clear();
		    }
		}
	    } finally {
		//Delete the processed changelog entries, also when evaluation failed part way.
		if (entries != null && entries.size() > 0) {
		    DynamicEvaluationChangelogHelper.deleteProcessedEntry(entries, DynamicEvaluationChangelogHelper.RelationType.ADMINROLE_USER);
		}
	    }
	}
    }

    @Override
    public void setAttributes() {
    }

    @Override
    public HashMap getAttributes() {
	return null;
    }
}
