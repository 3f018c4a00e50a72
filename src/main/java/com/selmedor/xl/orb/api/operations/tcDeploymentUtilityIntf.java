/*
 * Declares a deployment import that takes raw bytes and returns a boolean, plus _deref.
 */
package com.selmedor.xl.orb.api.operations;

public interface tcDeploymentUtilityIntf extends tcUtilityIntf {
	public boolean importFromFile(byte deploymentData[]);

	public Object _deref();
}
