package com.selmedor.xl.client.dataobj;

import Thor.API.Base.SecurityInvocationHandler;
import Thor.API.Security.XLClientSecurityAssociation;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.ejb.interfaces.tcPrePopulateUtility;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.lang.reflect.Proxy;
import java.security.PrivilegedAction;

import oracle.iam.platform.Platform;

/**
 * This is a client class which establishes the connection to the
 * server implementation and calls the methods on it.
 **/
public class tcPrePopulateUtilityClient {
	private tcPrePopulateUtility ioServerObj;
	private static Logger logger = Logger.getLogger("Xellerate.JavaClient");
	private tcDataProvider ioDataBase;


	/**
	 * This constructor creates a new tcPrePopulateUtilityClient object.
	 */public tcPrePopulateUtilityClient(tcDataProvider poDataBase) {
		ioDataBase = poDataBase;
	}


	/**
	 * In order to prepopulate, we need to know the context in which the
	 * prepopulate will be done.
	 */public tcDataSetData prePopulate(String psSdkKey, String psInstanceKey,
			tcDataSetData poFormDataSetData) {
		try {
			// If getInterface could not obtain the service, the resulting exception is caught
			// below and null is returned.
			return getInterface().prePopulate(psSdkKey, psInstanceKey,
					poFormDataSetData);
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
					"tcPrePopulateUtilityClient/prePopulate", e.getMessage()),
					e);
		}
		// Null means the prepopulate call failed. The cause is only in the log.
		return null;
	}


	/**
	 * Looks up the service as the logged-in user and wraps it in a proxy
	 * that runs each call in that user's security context.
	 */private tcPrePopulateUtility getInterface() {
		// The proxy is built once and reused. If the lookup throws, ioServerObj stays null and the
		// next call tries again.
		if (ioServerObj == null) {
			try {
				Object serverObj = XLClientSecurityAssociation.getLoginSession()
						.runAs(new PrivilegedAction() {
							public Object run() {
								try {
									return Platform.getService(tcPrePopulateUtility.class);
								} catch (Exception e) {
									// PrivilegedAction.run cannot throw checked exceptions, so the
									// failure is returned as a value and rethrown after runAs.
									return e;
								}
							}
						});
				if (serverObj instanceof Exception)
					throw ((Exception) serverObj);
				if (serverObj instanceof tcPrePopulateUtility) {
					ioServerObj = (tcPrePopulateUtility) serverObj;
				}
				Class c = tcPrePopulateUtility.class;
				// The proxy routes every call on the service through SecurityInvocationHandler
				// with the current login session.
				ioServerObj = (tcPrePopulateUtility) Proxy.newProxyInstance(
						c.getClassLoader(), new Class[] { c },
						new SecurityInvocationHandler(XLClientSecurityAssociation.getLoginSession(), 
								ioServerObj));
			} catch (Exception e) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug",
						"tcPrePopulateUtilityClient/getInterface",
						e.getMessage()), e);
			}
		}
		return ioServerObj;
	}
}
