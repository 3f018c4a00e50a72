/*
 * Admin role service for internal callers: it skips authorization and assigns or revokes admin
 * roles according to rules evaluated against a user's attributes.
 */
package oracle.iam.platform.authopss.impl;

import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleServiceInternal;
import oracle.iam.platform.authopss.util.rules.RuleProcessingResult;
import oracle.iam.platform.authopss.util.rules.RuleProcessorEngine;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionManager;

import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

public class AdminRoleServiceInternalImpl extends AdminRoleServiceImpl implements AdminRoleServiceInternal{
	
	private final static long serialVersionUID = 1L;
	
	@Override
	public boolean isAuthorizationRequired() {
		return false;
	}
	@Override
	public void autoAssignAdminRoles(final String userKey, final Map<String, Object> userAttrs) {
		OIMTransactionManager txMgr = Platform.getOIMTransactionManager();
	    // Required propagation joins a transaction already active on the caller or starts one, so
	    // the rule-driven additions and revocations run in one transaction.
	    txMgr.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
	    txMgr.execute(new OIMTransactionCallback<String>() {
	      @Override
	      public String process(TransactionStatus txStatus) {
	        RuleProcessingResult res = RuleProcessorEngine.evaluateAdminRolesForUser(userKey, userAttrs);
	        // Memberships are added before those to remove are revoked; this method does not use
	        // the user key the callback returns.
	        addAdminRoleMembershipsInBulk(res.getMembershipsToAdd());
	        revokeAdminRoleMembershipsInBulk(res.getMembershipsToRemove());
	        return userKey;
			}
	    });
	}

}
