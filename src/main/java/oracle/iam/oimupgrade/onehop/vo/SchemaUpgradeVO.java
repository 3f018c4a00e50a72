/*
 * Carries schema upgrade inputs on top of BaseVO: three string lists (sysScripts,
 * spDependentScripts, spIndepententScript) and the spLocation string, each stored by its setter
 * and returned unchanged by its getter.
 */
package oracle.iam.oimupgrade.onehop.vo;

import java.util.List;

public class SchemaUpgradeVO  extends BaseVO{

	public List<String> getSpDependentScripts() {
		return spDependentScripts;
	}



	public void setSpDependentScripts(List<String> spDependentScripts) {
		this.spDependentScripts = spDependentScripts;
	}



	public List<String> getSpIndepententScript() {
		return spIndepententScript;
	}



	public void setSpIndepententScript(List<String> spIndepententScript) {
		this.spIndepententScript = spIndepententScript;
	}



	public String getSpLocation() {
		return spLocation;
	}

	public void setSpLocation(String spLocation) {
		this.spLocation = spLocation;
	}

	/**
	 * These fields are package-private and start as null, so code in the same package can read or
	 * set them without going through the accessors.
	 */
	List<String> spDependentScripts = null;
	List<String> spIndepententScript = null;
	
	
	 String spLocation = null;

	public SchemaUpgradeVO() {
		super();
	}

	
	public void setSysScripts( List<String> sysScripts)
	{
		this.sysScripts = sysScripts;
	}
	
	public List<String> getSysScripts()
	{
		return this.sysScripts;
	}
	List<String> sysScripts 	= 	null;
}
