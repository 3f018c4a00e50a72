/*
 * Adds instance removal and signature-based connection to the data-access database interface it
 * extends.
 */
package com.selmedor.xl.orb.server;

import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

public interface tcDataBaseIntf extends com.selmedor.xl.orb.dataaccess.tcDataBaseIntf {
	public abstract void removeInstance();

	public abstract void connectSignature(String clientDBProduct, byte signatureDigest[]) throws tcDataAccessException;

	Object _deref();
	
}
