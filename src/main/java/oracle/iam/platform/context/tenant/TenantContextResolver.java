/*
 * Looks up the caller's tenant. The current WebLogic subject is taken, an OPSS action executor
 * runs a privileged action as that subject, and the action reads the tenant info from the user
 * security context. The result is always wrapped, and the wrapper holds null when there is no
 * subject or no user context. A lookup failure prints its stack trace and is rethrown as
 * SuperRuntimeException. The single instance is created lazily.
 */
package oracle.iam.platform.context.tenant;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;

import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.security.jps.JpsException;
import oracle.security.jps.runtime.ActionExecutor;
import oracle.security.jps.runtime.AppSecurityContext;
import oracle.security.jps.runtime.SubjectSecurity;
import oracle.security.opss.runtime.TenantInfo;
import oracle.security.opss.runtime.UserSecurityContext;

import weblogic.security.Security;

public class TenantContextResolver {

	private static TenantContextResolver _self = null;

	private TenantContextResolver() {

	}

	/**
	 * Lazily creates the instance. The second null check inside the lock stops two racing threads
	 * from each building one.
	 */
	public static TenantContextResolver getInstance() {
		if (_self != null) {
			return _self;
		}

		synchronized (TenantContextResolver.class) {
			if (_self == null) {
				_self = new TenantContextResolver();
			}

		}
		return _self;
	}

	public TenantInfoWrapper getTenantInfo() {
		try {
			Subject subject = Security.getCurrentSubject();
			if (subject != null)
				return new TenantInfoWrapper(getTenantInfoFromSubject(subject));

			return new TenantInfoWrapper(null);

		} catch (SecurityException jpse) {
			jpse.printStackTrace();
			throw new SuperRuntimeException(jpse);
		}
		
	}

	private TenantInfo getTenantInfoFromSubject(Subject subject) throws SecurityException {
		TenantInfo tenantInfo = null;
		try {
			ActionExecutor ae = SubjectSecurity.getInstance().getActionExecutor(subject);
			// The action runs as the given subject, so the user context read inside it belongs to
			// that subject rather than to the calling thread's own identity.
			tenantInfo = (TenantInfo)ae.execute(new PrivilegedExceptionAction<Object>() {

				@Override
				public Object run() throws JpsException {
					UserSecurityContext userCtx = AppSecurityContext.getUserSecurityContext();

					return (userCtx != null ? userCtx.getTenantInfo() : null);
					
				}
			});
			return tenantInfo;
		} catch (PrivilegedActionException e) {
			e.printStackTrace();
			throw new SecurityException(e);
			
		} catch (JpsException e) {
			e.printStackTrace();
			throw new SecurityException(e);
			
		}

	}
}
