/*
 * Declares the calls a profile writer must support, each recording one entry of an identity
 * directory service profile, and provides getInstance to pick an implementation by ProfileType.
 * Callers obtain a builder, issue add calls and finish with close.
 */
package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import oracle.iam.platform.utils.ldapconfig.exception.IDSProfileBuilderException;

public abstract class IDSProfileBuilder {
	
	protected IDSProfileBuilder() {}
	
	public abstract void addConnect(String appUser, String appPassword, String url)
	throws IDSProfileBuilderException;
	
	public abstract void addIdentityDirectoryService(String name, String description, String[] propertiesNames, String[] propertiesValues)
	throws IDSProfileBuilderException;
	
	public abstract void addAttributeInEntityConfig(AttributeInfo attrInfo)
	throws IDSProfileBuilderException;
	
	public abstract void addAttributeInEntityConfig(AttributeInfo[] attrInfos)
	throws IDSProfileBuilderException;
	
	public abstract void addAttributeInEntityConfig(String attrName, String attrDataType, String description, boolean isReadOnly, boolean isPwdAttr)
	throws IDSProfileBuilderException;

	public abstract void addEntityProps(String name, String propNames[], String propVals[])
	throws IDSProfileBuilderException;
	
	public abstract void addAttributeRefForEntity(String entityName, String attrRefName, String attrRefFilter, String attrRefDefaultFetch)
	throws IDSProfileBuilderException;
	
	public abstract void addAttributePropsInEntityConfig(String name, String propNames[], String propVals[])
	throws IDSProfileBuilderException;
	
	public abstract void addAttributeRule(String srcAttrs, String srcObjectClass, String srcAttrType,
			 String dstAttr, String dstObjectClass, String dstAttrType, String mappingExpression,
			 String direction, String mappingContextId, String contextName)
	throws IDSProfileBuilderException;
	/**
	 * In the file implementation this returns false if any earlier write failed.
	 */
	public abstract boolean close();
	
	/**
	 * FILE is the only constant, so getInstance can only create a FileIDSProfileBuilder.
	 */
	public enum ProfileType {FILE};
	
	/**
	 * A null type throws NullPointerException at the switch.
	 */
	public static IDSProfileBuilder getInstance(ProfileType type, String FileName) throws IDSProfileBuilderException {
		switch (type) {
		case FILE: return new FileIDSProfileBuilder(FileName);
		}
		// This is reached only for a constant without a case; with FILE as the only constant, it
		// is not reached for a non-null type.
		return null;
	}
}
