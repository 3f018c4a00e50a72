/*
 * Reserves user attributes after a create-user request is submitted, unless an LDAP exclusion
 * filter rule for LDAPUser exists and evaluating it on the request's attributes returns false, in
 * which case nothing is reserved.
 */
package oracle.iam.requestactions.plugins.datahandler;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.ldapsync.impl.util.LDAPSyncUtil;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

public class CreateUserPostSubmissionHandler extends UserPostSubmissionHandler {

    @Override
    public void execute(String requestId, RequestData requesterData) throws RequestServiceException {
        try {
            if (LDAPSyncUtil.isExcludeEntityFilterRulePresent("LDAPUser")) {
                List<RequestEntity> entities = requesterData.getTargetEntities();
                if (entities.size() > 0) {
                    List<RequestEntityAttribute> attributes = entities.get(0).getEntityData();
                    HashMap<String, Serializable> usrAttrs = new HashMap<String, Serializable>();
                    // If an attribute name repeats, the later value replaces the earlier one in
                    // the map.
                    for (RequestEntityAttribute rea : attributes)
                        usrAttrs.put(rea.getName(), rea.getValue());
                    if (!LDAPSyncUtil.evaluateExcludeEntityFilterRule("LDAPUser", usrAttrs)) {
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure while checking or evaluating the rule is wrapped, and no reservation is
            // attempted.
            throw new RequestServiceException(ex);
        }

        // Reached when no rule exists, there are no target entities, or the rule evaluates true;
        // errors from here are not wrapped again.
        reserveAttributes(requestId, requesterData, UserManagerConstants.Operations.CREATE.toString());
    }
}
