package oracle.iam.platform;

import Thor.API.Security.LoginHandler.AssertionLoginSession;
import Thor.API.Security.LoginHandler.LoginSession;

import com.selmedor.xl.crypto.Base64;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.crypto.tcSignatureMessage;

import java.util.Hashtable;

import javax.security.auth.login.LoginException;

import oracle.iam.platform.utils.NoSuchServiceException;

/**
 * Client program that can be used access the resource inside OIM server.
 * 
 */
@SuppressWarnings("unchecked")
public class OIMInternalClient extends OIMClient {
	/**
	 * Creates class instance. Namming environment table can be passed to this
	 * API.
	 * 
	 * @param env - Namming environment property
	 */
	public OIMInternalClient(Hashtable env) {
		super(env);
		
	}
	
	/**
	 * Creates instance
	 */
	public OIMInternalClient() {
		super();
		
	}
	
	/**
	 * Authenticates the user as admin, using assertion login.
	 * 
	 */
	public void loginAsAdmin()
			throws LoginException {

		// Assertion login skips loginHandler and does not update userLogin or the
		// XLClientSecurityAssociation handle, so a later logout reports whatever userLogin already
		// held.
		loginSession = new AssertionLoginSession ("xelsysadm");

		loginSessionCreated("xelsysadm");

	}
	
	/**
	 * Authenticates the user as oiminternal, using assertion login.
	 * 
	 */
	public void loginAsOIMInternal()
			throws LoginException {

		loginSession = new AssertionLoginSession ("oiminternal");

		loginSessionCreated("oiminternal");

	}
	
	/**
	 * Authenticates as the given user, using assertion login.
	 * 
	 * @param userID userid
	 */
	public void signatureLogin(String userID)
			throws LoginException {
		// The user id is passed through unchecked; the session asserts whatever identity is given.
		loginSession = new AssertionLoginSession (userID);
		loginSessionCreated(userID);

	}
	
	private String getSerializedSignedMessage(tcSignatureMessage message) throws Exception {
		byte tmpB[] = tcCryptoUtil.getSerializedMessage(message);
		String tmp = Base64.getEncoded(tmpB);
		
		return tmp;
	}

	/**
	 * Returns service instances. It first tries to get a remote service instance. If not found it returns
	 * local service instance.
	 * 
	 * @return service instance of  interface
	 * @see oracle.iam.platform.OIMClient#getService(java.lang.Class)
	 */
	@Override
	public <T> T getService(Class<T> serviceClass) {
		// Falls back to Platform.getService only when the delegate cannot be created; any other
		// exception propagates.
		try {
			return super.getService(serviceClass);
		}catch(NoSuchServiceException e) {
			return Platform.getService(serviceClass);
		}
	}
	
	public LoginSession getLoginSession() {
		return loginSession;
	}
}
