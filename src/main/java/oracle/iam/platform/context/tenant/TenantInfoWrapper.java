/*
 * Null-tolerant view over a TenantInfo: each getter returns null instead of failing when no tenant
 * info was given, as happens when no subject is present.
 */
package oracle.iam.platform.context.tenant;

import oracle.security.opss.runtime.TenantInfo;

public class TenantInfoWrapper {

	private TenantInfo tInfo;

	public TenantInfoWrapper(TenantInfo info) {
		tInfo = info;
	}

	public String getTenantId() {
		return (tInfo == null ? null : tInfo.getTenantId());
	}

	public String getTenantName() {
		return (tInfo == null ? null : tInfo.getTenantName());
	}

	public String getDisplayName() {
		return (tInfo == null ? null : tInfo.getDisplayName());
	}
}
