/*
 * Resolves user keys into ExternalUserEntity objects that carry each user's id, status and display
 * name. It fetches one user at a time through the user manager's getDetails, or many at once
 * through batched searches. Both paths request only the STATUS and DISPLAYNAME attributes. Both
 * turn the manager's checked lookup, search and access failures into a logged
 * SuperRuntimeException. transform converts between a user's string key and a numeric hash key,
 * and both parent-entity methods return null.
 */
package oracle.iam.identity.entityresolver.user;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.identity.entityresolver.EntityResolverBase;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.Utils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.entityresolver.IExternalEntity;
import oracle.iam.platform.utils.entityresolver.IExternalEntityResolver;

public class UserEntityResolver extends EntityResolverBase implements IExternalEntityResolver {
    public IExternalEntity getExternalEntity(String entityId) {
        final String METHOD_NAME = "getExternalEntity";    
        User user=null;
        // The service is fetched as UserManagerInternal but used only through the UserManager
        // type, which that interface must extend for this assignment to compile.
        UserManager userMgr = Platform.getService(UserManagerInternal.class);
        Set<String> retAttrs = new HashSet<String>();
        retAttrs.add(UserManagerConstants.AttributeName.STATUS.getId());
        retAttrs.add(UserManagerConstants.AttributeName.DISPLAYNAME.getId());
        try {
           // The third argument is passed as false. Each of the three checked failures below is
           // logged at SEVERE with the id and rethrown unchecked, because this method declares no
           // checked exceptions.
           user = userMgr.getDetails(entityId,retAttrs,false);
        } catch (AccessDeniedException e) {
            __.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "getExternalEntity", "Error while getting details of user:  "+entityId,e);
            throw new SuperRuntimeException(e);
        } catch (NoSuchUserException e) {
            __.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "getExternalEntity", "Error while getting details of user:  "+entityId,e);
            throw new SuperRuntimeException(e);
        } catch (UserLookupException e) {
            __.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "getExternalEntity", "Error while getting details of user:  "+entityId,e);
            throw new SuperRuntimeException(e);
        }
        __.LOGGER.logp(Level.FINE, this.getClass().getName(), "getExternalEntity", "User = "+user);
        // The entity's id comes from the fetched User, not from the entityId argument.
        ExternalUserEntity userEntity = new ExternalUserEntity(user.getEntityId(), user.getStatus(), user.getDisplayName());
        return userEntity;
    }

    public Map<String, IExternalEntity> getExternalEntities(List<String> entityIds) {
        final String METHOD_NAME = "getExternalEntities";
        // Ids are grouped by the inherited split with 100 as its size argument, and each group
        // becomes one search. Results from all groups land in one map, so an exception in a later
        // group discards what earlier groups found.
        List<List<String>> splittedList = split(entityIds, 100);
        Map<String, IExternalEntity> map = new HashMap<String, IExternalEntity>();
        for (List<String> idList: splittedList) {
            SearchCriteria criteria=null;
            for (String entityId: idList) {
                if (null==criteria) {
                    criteria = new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), entityId, SearchCriteria.Operator.EQUAL);
                } else {
                    SearchCriteria sc = new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), entityId, SearchCriteria.Operator.EQUAL);
                    // Each new test wraps the chain built so far. For ids a, b, c the loop builds
                    // OR(c, OR(b, a)), one EQUAL test on USER_KEY per id.
                    criteria = new SearchCriteria(sc, criteria, SearchCriteria.Operator.OR);
                }
            }
            __.LOGGER.logp(Level.FINEST, this.getClass().getName(), "getExternalEntities", "final search criteria : " + criteria);
            UserManager userMgr = Platform.getService(UserManagerInternal.class);
            Set<String> retAttrs = new HashSet<String>();
            retAttrs.add(UserManagerConstants.AttributeName.STATUS.getId());
            retAttrs.add(UserManagerConstants.AttributeName.DISPLAYNAME.getId());
            try {
                List<User> users = userMgr.search(criteria,retAttrs,null);
                for(User user: users) {
                    ExternalUserEntity userEntity = new ExternalUserEntity(user.getEntityId(), user.getStatus(), user.getDisplayName());
                    // Entries are keyed by the id each returned User reports. Ids with no matching
                    // user are simply absent, and a user returned twice keeps the last entity put.
                    map.put(user.getEntityId(), userEntity);
                }
            } catch (AccessDeniedException e) {
                __.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "getExternalEntities", "Error while searching for criteria: " + criteria,e);
                throw new SuperRuntimeException(e);
            } catch (UserSearchException e) {
                __.LOGGER.logp(Level.SEVERE, this.getClass().getName(), "getExternalEntities", "Error while searching for criteria: " + criteria,e);
                throw new SuperRuntimeException(e);
            }
            
        }
          
        __.LOGGER.logp(Level.FINEST, this.getClass().getName(), "getExternalEntities", "returning : "+map.size()+" users");
        return map;
    }

    public IExternalEntity.EntityType getExternalEntityType() {
        return IExternalEntity.EntityType.USER;
    }
    
    public <T> T transform(IExternalEntityResolver.Transform transform_type, IExternalEntity entity) {
        // A null entity returns null before transform_type is examined. A null transform_type with
        // a non-null entity throws NullPointerException at the switch.
        if (entity == null)
            return null;

        switch (transform_type) {
        case ID_STRING_TO_LONG:
            // The hash key is the user's, read from the ROLE_KEY attribute, which holds the
            // entity's key.
            return (T) Long.valueOf(Utils.getHashKeyFromEntityID("User",entity.resolve(IExternalEntity.Attribute.ROLE_KEY)).longValue());
        case ID_LONG_TO_STRING:
            // The ROLE_KEY string is returned unchanged. The cast to T is unchecked, so a caller
            // assigning the result to another type fails with ClassCastException at its own
            // assignment.
            return (T)(entity.resolve(IExternalEntity.Attribute.ROLE_KEY));
        }

        // Any Transform constant not handled above yields null.
        return null;
    }
    
    public IExternalEntity.EntityType getParentEntityType() {
        // This resolver defines no parent for users, and getParentEntity likewise returns null for
        // any child id.
        return null;
    }
    
    public IExternalEntity getParentEntity(String childEntityId) {
        return null;
    }
}
