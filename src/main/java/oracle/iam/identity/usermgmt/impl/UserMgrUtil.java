package oracle.iam.identity.usermgmt.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.selmedor.xl.crypto.tcCryptoException;
import com.selmedor.xl.crypto.tcCryptoUtil;

import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.IMultiValueData;
import oracle.iam.platform.entitymgr.vo.MultiValueSet;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Reads users straight from the entity manager, without the authorization checks of the user
 * service. Used by scheduled tasks and utilities.
 */
public class UserMgrUtil
{
  /**
   * Entity type name passed to every entity manager call in this class.
   */
  private static final String USER_ENTITY = "User";

  private static EntityManager getEntityManager()
  {
    return Platform.getService(EntityManager.class);
  }

  /**
   * All users matching the criteria, with the given attributes.
   */
  public static List<Entity> findEntities(SearchCriteria criteria, Set retAttrs)
    throws UserSearchException
  {
    // Start 0 and end -1 ask for the whole result.
    return findEntities(criteria, retAttrs, 0L, -1L);
  }

  /**
   * The users matching the criteria in the range start to end; -1 as end means no limit.
   */
  public static List<Entity> findEntities(SearchCriteria criteria, Set retAttrs, long start, long end)
    throws UserSearchException
  {
    try
    {
      return getEntityManager().findEntities(USER_ENTITY, criteria, retAttrs, start, end, null, null);
    }
    catch (Exception e)
    {
      // Any failure, runtime exceptions included, is reported as UserSearchException with the same
      // message and cause.
      throw new UserSearchException(e.getMessage(), e);
    }
  }

  /**
   * Like findEntities, but each match is returned as a User holding the requested attributes.
   */
  public static List<Identity> findUsers(SearchCriteria criteria, Set<String> retAttrs, long start, long end)
    throws UserSearchException
  {
    List<Entity> entities = findEntities(criteria, retAttrs, start, end);
    List<Identity> users = new ArrayList<Identity>(entities.size());
    for (Entity entity : entities)
      users.add(toUser(entity, retAttrs));
    return users;
  }

  /**
   * The user with the given key. A missing user gives NoSuchUserException; any other failure
   * gives UserLookupException.
   */
  public static Entity findEntity(String userKey, Set retAttrs)
    throws UserLookupException, NoSuchUserException
  {
    Entity entity;
    try
    {
      // Failures of the lookup itself become UserLookupException here.
      entity = getEntityManager().findEntity(USER_ENTITY, userKey, retAttrs);
    }
    catch (Exception e)
    {
      throw new UserLookupException(e.getMessage(), e);
    }
    // A null result means no such user. This check sits outside the try, so NoSuchUserException is
    // not wrapped into UserLookupException.
    if (entity == null)
      throw new NoSuchUserException(userKey, "IAM-3050008");
    return entity;
  }

  public static Identity findUser(String userKey, Set<String> retAttrs)
    throws UserLookupException, NoSuchUserException
  {
    // Here userKey is a key, not a login.
    return findUser(userKey, retAttrs, false);
  }

  /**
   * The user as a User. When isUserLogin is true, userId is a login and the user is searched by
   * login; otherwise userId is the user key. A null retAttrs returns every user attribute.
   */
  public static Identity findUser(String userId, Set<String> retAttrs, boolean isUserLogin)
    throws UserLookupException, NoSuchUserException
  {
    Set<String> attrs = retAttrs;
    if (!isUserLogin)
      return toUser(findEntity(userId, attrs), attrs);

    List<Entity> entities;
    try
    {
      SearchCriteria criteria = new SearchCriteria(UserManagerConstants.AttributeName.USER_LOGIN.getId(), userId, SearchCriteria.Operator.EQUAL);
      // Every matching user is fetched, although only one is used below.
      entities = getEntityManager().findEntities(USER_ENTITY, criteria, attrs, 0L, -1L, null, null);
    }
    catch (Exception e)
    {
      throw new UserLookupException(e.getMessage(), e);
    }
    // A login with no match gives NoSuchUserException carrying the login, not a key.
    if (entities == null || entities.isEmpty())
      throw new NoSuchUserException(userId, "IAM-3050008");
    // When several users share the login, the first one in the entity manager's order is returned.
    return toUser(entities.get(0), attrs);
  }

  /**
   * The login of the user with the given key.
   */
  public static String getUserLoginFromId(String userKey)
    throws UserLookupException, NoSuchUserException
  {
    Set<String> attrs = new HashSet<String>();
    attrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());
    Object login = findEntity(userKey, attrs).getAttribute(UserManagerConstants.AttributeName.USER_LOGIN.getId());
    // Null when the user has no login value.
    return login == null ? null : login.toString();
  }

  /**
   * For an encrypted attribute, returns the values decrypted (a multi-valued value gives a new
   * set of decrypted values); any other value is returned as it is.
   */
  public static Object decryptSecretAttribute(Object value, AttributeDefinition attributeDefinition)
    throws tcCryptoException
  {
    // Without a definition, or with an encryption setting other than ENCRYPT, the value is
    // returned unchanged, including null.
    if (value == null || attributeDefinition == null
        || !Constants.Encryption.ENCRYPT.toString().equals(attributeDefinition.getEncryption()))
      return value;
    if (value instanceof IMultiValueData)
    {
      // The input set is left as it is. Null items stay null and are not decrypted.
      IMultiValueData decrypted = new MultiValueSet<String>(((IMultiValueData)value).size());
      for (Object item : (IMultiValueData)value)
        decrypted.add(item == null ? null : tcCryptoUtil.decrypt(item.toString(), "DBSecretKey", "UTF-8"));
      return decrypted;
    }
    return tcCryptoUtil.decrypt(value.toString(), "DBSecretKey", "UTF-8");
  }

  /**
   * The entity as a User with the given attributes, or with all its attributes when attrs is
   * null.
   */
  private static User toUser(Entity entity, Set<String> attrs)
  {
    // A null attrs keeps every attribute of the entity.
    if (attrs == null)
      return new User(entity.getID(), entity.getAttributes());
    HashMap<String, Object> values = new HashMap<String, Object>();
    // Every requested name becomes a key, holding whatever getAttribute gives for it.
    for (String attr : attrs)
      values.put(attr, entity.getAttribute(attr));
    return new User(entity.getID(), values);
  }
}
