package oracle.iam.passwordmgmt.domain;

import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.dataobj.util.tcPasswordUtilities;

import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;

import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.UserManagerException;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.vo.Identity;
import oracle.iam.passwordmgmt.exception.UserNotFoundException;
import oracle.iam.passwordmgmt.impl.PasswordMgmtLogger;
import oracle.iam.passwordmgmt.resources.LRB;
import oracle.iam.passwordmgmt.utils.AdminDatabaseHandle;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.InvalidDataFormatException;
import oracle.iam.platform.entitymgr.InvalidDataTypeException;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.ProviderException;
import oracle.iam.platform.entitymgr.StaleEntityException;
import oracle.iam.platform.entitymgr.UnknownAttributeException;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderRetrievePasswordResult;
import oracle.iam.platform.entitymgr.spi.entity.RetrievePasswordable;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.crypto.CryptoUtil;

/**
 * Has no fields, so there is no call order to keep and concurrent calls share nothing held here.
 */
public class PasswordManager implements oracle.iam.passwordmgmt.internal.api.PasswordManager {
	
	@Deprecated
	public void resetPassword(String userLoginID)
	{
		// Same as the two-argument form, with null passed as the controls map.
		resetPassword(userLoginID, null);
	}

	public void resetPassword(String userLoginID, Map<String, Object> controls)
	{
		oracle.iam.identity.usermgmt.api.UserManager userMgr = oracle.iam.platform.Platform.getService(oracle.iam.identity.usermgmt.api.UserManager.class);
		try {
			userMgr.resetPassword(userLoginID, true, controls);
		}
		catch (NoSuchUserException e) {
			// The wrapped exception takes the cause of e rather than e itself, with IAM-3050008 as
			// its error code and e's message as the error data.
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3050008", e.getMessage()));
			oracle.iam.passwordmgmt.exception.UserNotFoundException exception = new oracle.iam.passwordmgmt.exception.UserNotFoundException(e.getMessage(), e.getCause());
			exception.setErrorCode("IAM-3050008");
			exception.setErrorData(new Object[]{e.getMessage()});
			throw exception;
		}
		catch (UserManagerException e) {
			// Any other user-manager failure is wrapped exactly as above, so callers see
			// UserNotFoundException for both cases.
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3050008", e.getMessage()));
			oracle.iam.passwordmgmt.exception.UserNotFoundException exception = new oracle.iam.passwordmgmt.exception.UserNotFoundException(e.getMessage(), e.getCause());
			exception.setErrorCode("IAM-3050008");
			exception.setErrorData(new Object[]{e.getMessage()});
			throw exception;
		}
		catch (AccessDeniedException e) {
			// Access denied is logged and passed on to the caller.
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3050008", e.getMessage()));
			throw e;
		}
	}
	
	public void setUserPasswordInDB(String entityType, String userKey, String encryptedPassword)
	{
		java.util.HashMap<String, Object> params = new java.util.HashMap<String, Object>();
		// With a null password the map stays empty, but modifyEntity is still called with it.
		// Otherwise the password is stored together with a flag of "1" for change at next logon.
		if (encryptedPassword != null) {
			params.put("usr_password", encryptedPassword);
			params.put("usr_change_pwd_at_next_logon", "1");
		}
		
		oracle.iam.platform.entitymgr.EntityManager entityMgr = Platform.getService(oracle.iam.platform.entitymgr.EntityManager.class);
		// Every listed entity-manager failure is logged and passed on to the caller.
		try {
			// entityType and userKey are passed to the entity manager unchanged.
			entityMgr.modifyEntity(entityType, userKey, params);
		} catch (InvalidDataTypeException e) {
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3050008", e.getMessage()));
			throw e;
		} catch (InvalidDataFormatException e) {
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3050008", e.getMessage()));
			throw e;
		} catch (NoSuchEntityException e) {
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3050008", e.getMessage()));
			throw e;
		} catch (StaleEntityException e) {
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3050008", e.getMessage()));
			throw e;
		} catch (oracle.iam.platform.entitymgr.UnsupportedOperationException e) {
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3050008", e.getMessage()));
			throw e;
		} catch (UnknownAttributeException e) {
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3050008", e.getMessage()));
			throw e;
		} catch (ProviderException e) {
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3050008", e.getMessage()));
			throw e;
		}
		
	}
	
	public boolean isUserPasswordAutoGenerated(String userLoginID)
	{
		HashSet<String> attrs = new HashSet<String>();
		// Only the PASSWORD_GENERATED attribute is fetched, since nothing else is read from the
		// identity.
		attrs.add(UserManagerConstants.AttributeName.PASSWORD_GENERATED.getId());
		Identity identity = null;
		UserManagerInternal usrMgr = Platform.getService(UserManagerInternal.class);

		try
		{
			identity = usrMgr.getDetails(userLoginID, attrs, true);
		}catch(Exception e)
		{
			// Any lookup failure is reported as a new UserNotFoundException that carries neither
			// the message nor the cause of the original.
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, "Error while retrieving details of user with Login : "+userLoginID );
			throw new UserNotFoundException();
		}
		if(identity != null)
		{
			String passwdGen = (String) identity.getAttribute(UserManagerConstants.AttributeName.PASSWORD_GENERATED.getId());
			// Only the value "1", compared ignoring case, means generated; null or any other value
			// returns false.
			if(passwdGen != null && passwdGen.equalsIgnoreCase("1")){
				return true;
			}else
				return false;

		}

		else
		{
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, "Cannot find user with login : "+userLoginID );
			throw new UserNotFoundException();
		}
	}


	public String getUserPasswordFromDB(String userID, boolean isUserLogin)
	{
		HashSet<String> attrs = new HashSet<String>();
		// Only the user key is fetched, because the later step needs just the entity id of the
		// matched user.
		attrs.add(UserManagerConstants.AttributeName.USER_KEY.getId());
		Identity identity = null;
		UserManagerInternal usrMgr = Platform.getService(UserManagerInternal.class);

		try
		{
			String attrName = null;
			// isUserLogin picks the attribute to match on: true searches by login, false by user
			// key.
			if (isUserLogin)
			{
				attrName = UserManagerConstants.AttributeName.USER_LOGIN.getId();
			}
			else
			{
				attrName = UserManagerConstants.AttributeName.USER_KEY.getId();
			}
			oracle.iam.platform.entitymgr.vo.SearchCriteria sc = new oracle.iam.platform.entitymgr.vo.SearchCriteria
					(attrName, userID, oracle.iam.platform.entitymgr.vo.SearchCriteria.Operator.EQUAL);
			java.util.List<oracle.iam.identity.usermgmt.vo.User> userList =  usrMgr.search(sc, attrs, null);
			// Zero matches or more than one match are both errors. The NoSuchUserException built
			// here is thrown inside the try, so the catch below turns it into
			// UserNotFoundException. For example, a login shared by two users ends in
			// UserNotFoundException.
			if (userList.size() == 0 || userList.size() > 1)
			{
				PasswordMgmtLogger.LOGGER.log(Level.SEVERE, "Error while retrieving details of user with login/key : "+ userID);
				String errCode = "IAM-3030006"; 
				Object[] errData = new Object[]{attrName, userID};
				String error = LRB.DEFAULT.getString(errCode, errData);
				NoSuchUserException exception = new NoSuchUserException(error, errCode);
				exception.setParameters(new String[]{attrName, userID});
				throw exception;
			}
			else
				identity = userList.get(0);
		}catch(Exception e)
		{
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, "Error while retrieving details of user with Login : "+userID );
			throw new UserNotFoundException();
		}
		if(identity != null)
		{
			try {
				EntityManager entityMgr = Platform.getService(EntityManager.class);
				// The encrypted password is read through the User entity's RetrievePasswordable
				// capability, keyed by the matched user's entity id.
				RetrievePasswordable pwdRetriewer = entityMgr.getEntityCapability("User", RetrievePasswordable.class);
				DataProviderRetrievePasswordResult result = pwdRetriewer.retrievePassword(identity.getEntityId());
				String encryptedpwd = result.getEncryptedPassword();
				// Decrypts with a null second argument and returns the result as a String.
				return String.valueOf(CryptoUtil.getDecryptedPassword(encryptedpwd, null));
			}
			catch (oracle.iam.platform.entitymgr.UnsupportedOperationException e) {
				PasswordMgmtLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-3050008", e.getMessage()));
			}
			catch (NoSuchEntityException e) {
				PasswordMgmtLogger.LOGGER.log(Level.WARNING, "User Entity not found");
			} catch (CryptoException e) {
				PasswordMgmtLogger.LOGGER.log(Level.WARNING, "Crypto Exception");
			}
			// Reached only after one of the three caught failures, so the caller gets null instead
			// of an exception. Any other exception from the steps above propagates.
			return null;
		}

		else
		{
			PasswordMgmtLogger.LOGGER.log(Level.SEVERE, "Cannot find user with login : "+userID );
			// Reached only if the search returned a single element that is null.
			throw new UserNotFoundException();
		}
	}

	@Override
	public void insertPasswordInPWH(String password, long usrKey, long orcKey, String salt) 
	{
		try {
			// Starts on the default database, and the handle is replaced just below for anonymous
			// callers.
			tcPasswordUtilities pwdUtils = getPasswordUtilities();
			if (isAnonymousContext())
			{
				pwdUtils = new tcPasswordUtilities(new AdminDatabaseHandle());
			}	
			// Any failure here or in the setup above is only logged as a warning, so the caller
			// cannot tell whether the history row was written.
			pwdUtils.insertPwdInPWHTable(password, usrKey, orcKey, salt);
		} catch (Exception e) {
			PasswordMgmtLogger.LOGGER.log(Level.WARNING, "Error while inserting password into PWH table :"+e.getMessage());
		}
	}

	private boolean isAnonymousContext()
	{
		// The current user name is compared ignoring case with the platform's anonymous user
		// constant.
		if(ContextManager.getOIMUser().equalsIgnoreCase(ContextManager.ANONYMOUSUSER))
			return true;
		return false;
	}

	private tcPasswordUtilities getPasswordUtilities()
	{
		// Builds a new utilities object on the shared XLDatabase instance on every call.
		return new tcPasswordUtilities(XLDatabase.getInstance());
	}


}
