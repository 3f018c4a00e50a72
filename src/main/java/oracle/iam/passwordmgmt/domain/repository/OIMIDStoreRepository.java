/*
 * Adapts the platform's user entity store to the identity-store interface used for password
 * management. The constructor fetches the EntityManager and the schema-attribute descriptor from
 * the user entity's identity-store capability, and the lookup methods later read both fields.
 * Reads turn a UserId into one equality search criterion and take attributes from the first
 * matching user. Writes first resolve the user key, using a GUID directly or looking it up through
 * a read, and then modify the entity. Setting and checking a password both reuse these attribute
 * read and write paths.
 */
package oracle.iam.passwordmgmt.domain.repository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.configservice.api.Constants;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.passwordmgmt.impl.PasswordMgmtLogger;
import oracle.iam.passwordmgmt.resources.LRB;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.provider.ids.IDSConstants;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.idm.common.ipf.api.exception.OperationNotSupportedException;
import oracle.idm.common.ipf.api.exception.UserDataException;
import oracle.idm.common.ipf.api.vo.UserId;
import oracle.idm.common.ipf.dpi.IdentityStoreDpi;
import oracle.idm.common.ipf.dpi.WellKnownSchemaAttributes;

public class OIMIDStoreRepository implements IdentityStoreDpi {

  private WellKnownSchemaAttributes wellKnownSchemaAttributes = null;
  private EntityManager entityMgr = null;

  public OIMIDStoreRepository() {
    try {
      // If any of these lookups throws, the error is only logged and the fields keep whatever was
      // assigned so far, so construction still succeeds.
      entityMgr = Platform.getService(EntityManager.class);
      oracle.iam.platform.entitymgr.spi.entity.IdentityStoreDpi idStoreSpi =
        entityMgr.getEntityCapability(Constants.Entity.USER.getValue(), oracle.iam.platform.entitymgr.spi.entity.IdentityStoreDpi.class);
      wellKnownSchemaAttributes = idStoreSpi.getWellKnownSchemaAttributes();
    } catch (Exception e) {
      PasswordMgmtLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3053082", e.getMessage()));
    }

  }

  public void init(Object object) {

  }


  @Override
  public WellKnownSchemaAttributes getWellKnownSchemaAttributes(Object object) {
    // The argument is ignored; the value is the descriptor cached by the constructor, or null if
    // that lookup failed.
    return wellKnownSchemaAttributes;
  }

  private boolean isValidValue(String val) {
    return (val != null && !val.isEmpty());
  }

  /**
   * Given USERID, returns the search criteria that can locate that user
   *
   * @param userId
   * @param appContext
   * @return
   */
  private SearchCriteria getSearchCriteria(UserId userId, Object appContext) {
    // Cant get user attrs if user is being created. he ain't there yet!
    if (isNewUser(userId)) {
      // A null criterion makes getAttributes return an empty map instead of searching.
      return null;
    }

    // commonId trumps all. if its specified, lets use it.
    if (isValidValue(userId.getCommonId())) {
      // A commonId takes precedence over type and value; for example, a LOGIN id carrying commonId
      // "x" searches the common-id attribute for "x".
      return new SearchCriteria(wellKnownSchemaAttributes.getCommonIdAttr(), userId.getCommonId(), SearchCriteria.Operator.EQUAL);
    }

    // didn't find a commonId...so we have to use typeOfUserId and Value
    switch (userId.getType()) {
    case GUID:
      // A GUID is matched against the user key attribute id, not a schema attribute.
      return new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), userId.getValue(), SearchCriteria.Operator.EQUAL);
    case LOGIN:
      return new SearchCriteria(wellKnownSchemaAttributes.getLoginIdAttr(), userId.getValue(), SearchCriteria.Operator.EQUAL);
    case COMMON:
      // this should never happen. We found commonId to be null. Having
      // userid.type as common is...very very wrong.
      return new SearchCriteria(wellKnownSchemaAttributes.getCommonIdAttr(), userId.getValue(), SearchCriteria.Operator.EQUAL);
    default:
      // Any other type also yields null, so no search is made.
      return null;
    }
  }


  @Override
  public Map<String, Object> getAttributes(UserId userId, List<String> attributes, Object appContext) throws UserDataException,
                                                                                                             OperationNotSupportedException {

    try {
      
      SearchCriteria cFilter = getSearchCriteria(userId, appContext);
      if (cFilter == null)
        return new HashMap<String, Object>(0);

      String entity = Constants.Entity.USER.getValue();
      // Copying into a set drops duplicate names, so each requested attribute appears once in the
      // result.
      Set<String> attributesSet = new HashSet<String>(attributes);

      List<Entity> matchedUsers = entityMgr.findEntities(entity, cFilter, attributesSet, -1L, -1L, null, null, null);

      if (matchedUsers.isEmpty()) {
        // Thrown inside the try block, so the catch below wraps it again as the cause of a new
        // UserDataException.
        throw new UserDataException("User Not Found");
      }

      // only the first match is used
      HashMap<String, Object> rAttrs = new HashMap<String, Object>();
      Entity returnEntity = matchedUsers.get(0);
      Object value;
      // Requested attributes that the entity lacks are still put into the map, with whatever
      // getAttribute returns for them.
      for (String attr : attributesSet) {
        value = returnEntity.getAttribute(attr);
        rAttrs.put(attr, value);

        // Status is rewritten as a flag, replacing the raw value put just above: "Active" becomes
        // "1", and anything else, including null, becomes "0". For example, "Disabled" becomes
        // "0".
        if (attr.equals(UserManagerConstants.AttributeName.STATUS.getName())) {
          if (!"Active".equals(value)) {
            value = "0";
          } else {
            value = "1";
          }

          rAttrs.put(UserManagerConstants.AttributeName.STATUS.getName(), value);
        }
      }
      return rAttrs;

    } catch (Exception e) {
      // Every failure, including user-not-found, leaves as a UserDataException wrapping the
      // original exception.
      throw new UserDataException(e);
    }
  }

  public void setAttributes(UserId userId, List<String> objectclasess, Map<String, Object> attributes, Object appContext) throws UserDataException,
                                                                                                                                 OperationNotSupportedException {
    try {

      HashMap<String, Object> attrs = new HashMap<String, Object>();

      // Controls are copied before the caller's attributes, so a caller attribute with the same
      // name overrides a control.
      if (appContext != null && appContext instanceof Map && ((Map)appContext).containsKey("oimcontrols")) {
        Map<String, Object> context = (Map<String, Object>) appContext;

        // add the controls if any
        attrs.putAll((Map<String, Object>) context.get("oimcontrols"));
      }

      // add in the rest
      attrs.putAll(attributes);
      // Converts the merged map in place before it is sent to the entity manager.
      UserManagerUtils.convertIPFAttributesInOIMStyle(attrs);

      String entity = Constants.Entity.USER.getValue();
      // For ids other than GUIDs this runs a search through getAttributes; an id with no usable
      // value or commonId yields an empty map there and then a UserDataException.
      String id = getIdAttributeForUser(userId, appContext);
      entityMgr.modifyEntity(entity, id, attrs);
    } catch (Exception e) {
      UserDataException ude = new UserDataException(e);
      throw ude;
    }

  }

  public void setPassword(UserId userId, char[] currentPassword, char[] newPassword, Object appContext) throws UserDataException,
                                                                                                               OperationNotSupportedException {
    Map<String, Object> attributes = new HashMap<String, Object>(1);
    try {
      // The char array is turned into a String and stored under the password attribute id; object
      // classes are passed as null.
      attributes.put(UserManagerConstants.AttributeName.PASSWORD.getId(), String.valueOf(newPassword));
      setAttributes(userId, null, attributes, appContext);
    } catch (UserDataException ude) {
      throw ude;
    }
  }


  public boolean validatePassword(UserId userId, char[] chars, Object object) throws UserDataException, OperationNotSupportedException {
    // compares the password with the one stored, encrypted, for the user
    List<String> retAttrs = new ArrayList<String>(1);
    retAttrs.add(UserManagerConstants.AttributeName.PASSWORD.getId());
    Object stored = getAttributes(userId, retAttrs, object).get(UserManagerConstants.AttributeName.PASSWORD.getId());
    try {
      // The stored value is decrypted and compared char by char. A null stored value or null input
      // gives false; for example, a UserId with no usable value or commonId yields an empty map,
      // so stored is null and the result is false.
      return stored != null && chars != null && Arrays.equals(CryptoUtil.getDecryptedPassword(stored.toString(), null), chars);
    } catch (CryptoException e) {
      throw new UserDataException(e);
    }
  }


  /**
   * Gets the real id corresponding to user for the given idstore.
   *
   * @param userId
   * @param appCtx
   * @return
   * @throws UserDataException
   * @throws OperationNotSupportedException
   */
  private String getIdAttributeForUser(UserId userId, Object appCtx) throws UserDataException, OperationNotSupportedException {

    // a GUID can be used as the id directly
    if (userId.getType() == UserId.Type.GUID && userId.getValue() != null) {
      // The GUID is returned without checking that the user exists.
      return userId.getValue();
    }

    // otherwise look up the user key from the idstore
    List<String> retAttrs = new ArrayList<String>(1);

    retAttrs.add(UserManagerConstants.AttributeName.USER_KEY.getId());
    Map<String, Object> map = getAttributes(userId, retAttrs, appCtx);
    Object id = map.get(UserManagerConstants.AttributeName.USER_KEY.getId());

    if (id == null) {
      // Reached when the lookup found the user but the user key attribute had no value.
      throw new UserDataException("Could not find  " + UserManagerConstants.AttributeName.USER_KEY.getId() + " for user" + userId);
    }

    return id.toString();
  }


  private boolean isNewUser(UserId userId) {
    // True when there is no usable identification: the UserId is null, or both the type-plus-value
    // pair and the commonId are unusable. For example, type LOGIN with value "" and no commonId
    // counts as new, while a null type with commonId "abc" does not.
    return userId == null ||
           ((userId.getType() == null || !isValidValue(userId.getValue())) && !isValidValue(userId.getCommonId()));
  }


  public Map<String, String> getAttributeMap(Object object) {
    // The argument is ignored; every call returns the same shared constant map.
    return IDSConstants.IPF_LOGICAL_PHYSICAL_MAP;
  }


}
