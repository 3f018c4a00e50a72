package oracle.iam.identity.usermgmt.impl;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Finds users by an attribute value.
 */
public class UserSearch {

    /**
     * The key of the first user whose attribute equals the value, or null when none does.
     */
    public String findUser(String attributeName, String value) throws UserSearchException {
        Set<String> retAttrs = new HashSet<String>();
        // Only the key is requested, because only the entity ID is used.
        retAttrs.add(UserManagerConstants.AttributeName.USER_KEY.getId());
        List<Entity> entities = UserMgrUtil.findEntities(
            new SearchCriteria(attributeName, value, SearchCriteria.Operator.EQUAL), retAttrs);
        // With several matches, the first in the entity manager's order wins. Callers must handle
        // null.
        return entities.isEmpty() ? null : entities.get(0).getID();
    }
}
