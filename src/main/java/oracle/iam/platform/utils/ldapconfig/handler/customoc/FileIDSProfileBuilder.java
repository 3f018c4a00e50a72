/*
 * Writes an identity directory service profile to a file as a script, one call-like line per
 * builder call. Each add method builds a line of the form name('v1','v2',...) from its arguments:
 * fields are separated by ",", and array arguments are flattened by Utils.toString with "|".
 * addIdentityDirectoryService stores the service name that the attribute-config, attribute-ref and
 * attribute-props lines repeat as their last field, so it should be called before them. close
 * flushes the output, reports whether any write failed and releases the file.
 */
package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import oracle.iam.platform.utils.ldapconfig.exception.IDSProfileBuilderException;
import oracle.iam.platform.utils.ldapconfig.util.Utils;

/**
 * IDSProfileBuilder.getInstance returns this implementation for ProfileType.FILE; the public
 * constructor can also be called directly.
 */
public class FileIDSProfileBuilder extends IDSProfileBuilder {

	/**
	 * PrintWriter does not throw when a write fails, so write errors come to light only through
	 * checkError in close.
	 */
	private PrintWriter writer;
	
	private final String OPEN_BRACE = "(";
	private final String CLOSE_BRACE = ")";
	private final String PROP_DELIM = ",";
	private final String SINGLE_QT = "'";
	private final String PROP_ARRAY_DELIM = "|";
	
	/**
	 * addIdentityDirectoryService sets this, and three methods append it as their last field:
	 * addAttributeInEntityConfig, addAttributeRefForEntity and addAttributePropsInEntityConfig.
	 * Until it is set, those lines carry the text null, because StringBuilder.append writes a null
	 * String that way.
	 */
	private String idsServiceName;
	
	public FileIDSProfileBuilder(String fileName) throws IDSProfileBuilderException {
		try {
			// This creates the file or truncates an existing one. If the file cannot be opened or
			// write access is denied, the error is rethrown wrapped in IDSProfileBuilderException,
			// so a constructed builder always has a writer.
			writer = new PrintWriter(new File(fileName));
		} catch (FileNotFoundException e) {
			throw new IDSProfileBuilderException(e);
		} catch (SecurityException e) {
			throw new IDSProfileBuilderException(e);
		}
	}
	
	//----------------------------------------------------------------------------------------------
	@Override
	public void addIdentityDirectoryService(String name, String description, String[] propertiesNames, String[] propertiesValues)
	throws IDSProfileBuilderException {
		// The method name is the leading token of the line, e.g.
		// addIdentityDirectoryService('svc','desc','N','V'), where N and V are the two arrays
		// joined by Utils.toString.
		final String METHOD_NAME = "addIdentityDirectoryService";
		
		//set the instance variable as it is needed to reuse in subsequent methods
		this.idsServiceName = name;
		
		StringBuilder builder = null;
		if (writer != null) {
			builder = new StringBuilder();
		} else {
			throw new IDSProfileBuilderException("File Writer object null");
		}

		builder.append(METHOD_NAME).append(OPEN_BRACE);
		builder.append(SINGLE_QT).append(idsServiceName).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(description).append(SINGLE_QT).append(PROP_DELIM);
		// Each array is quoted as a single field, so the reader of the file must split it on "|"
		// to recover the elements.
		builder.append(SINGLE_QT).append(Utils.toString(propertiesNames, PROP_ARRAY_DELIM)).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(Utils.toString(propertiesValues, PROP_ARRAY_DELIM)).append(SINGLE_QT);
		builder.append(CLOSE_BRACE);

		writer.println(builder.toString());
	}
	
	//----------------------------------------------------------------------------------------------
	@Override
	public void addAttributeInEntityConfig(AttributeInfo attrInfo) throws IDSProfileBuilderException {
		//addAttributeInEntityConfig(attrName, attrDataType, description, isReadOnly, isPwdAttr)
		this.addAttributeInEntityConfig(
				attrInfo.getLogicalName(),
				attrInfo.getDataType(),
				attrInfo.getDescription(),
				Boolean.parseBoolean((String) attrInfo.getProperty("read-only")),
				Boolean.parseBoolean((String) attrInfo.getProperty("password-attribute")));
	}

	//----------------------------------------------------------------------------------------------
	@Override
	public void addAttributeInEntityConfig(AttributeInfo[] attrInfos) throws IDSProfileBuilderException {
		// A null array throws NullPointerException here. Each element produces its own line
		// through the five-argument overload.
		for (AttributeInfo attrInfo : attrInfos) {
			// Boolean.parseBoolean yields false for a missing property or any value other than
			// "true" (case ignored), so attributes lacking these properties are written as not
			// read-only and not password attributes.
			this.addAttributeInEntityConfig(
					attrInfo.getLogicalName(),
					attrInfo.getDataType(),
					attrInfo.getDescription(),
					Boolean.parseBoolean((String) attrInfo.getProperty("read-only")),
					Boolean.parseBoolean((String) attrInfo.getProperty("password-attribute")));
		}
	}

	//----------------------------------------------------------------------------------------------
	@Override
	public void addAttributeInEntityConfig(String attrName, String attrDataType, String description, boolean isReadOnly, boolean isPwdAttr)
	throws IDSProfileBuilderException {
		// The line has six fields: name, type, description, the two flags and the service name,
		// e.g. addAttributeInEntityConfig('cn','string','d','false','false','svc').
		final String METHOD_NAME = "addAttributeInEntityConfig";

		StringBuilder builder = null;
		
		if (writer != null) {
			builder = new StringBuilder();
		} else {
			throw new IDSProfileBuilderException("File Writer object null");
		}
		
		builder.append(METHOD_NAME).append(OPEN_BRACE);
		builder.append(SINGLE_QT).append(attrName).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(attrDataType).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(description).append(SINGLE_QT).append(PROP_DELIM);
		// Booleans are appended as the literal text true or false inside the quotes.
		builder.append(SINGLE_QT).append(isReadOnly).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(isPwdAttr).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(idsServiceName).append(SINGLE_QT);
		builder.append(CLOSE_BRACE);

		writer.println(builder.toString());
	}

	//----------------------------------------------------------------------------------------------
	@Override
	public void addAttributeRefForEntity(String entityName,
			String attrRefName, String attrRefFilter,
			String attrRefDefaultFetch) throws IDSProfileBuilderException {
		// The line has five quoted fields, ending with the stored service name.
		final String METHOD_NAME = "addAttributeRefForEntity";

		StringBuilder builder = null;
		
		if (writer != null) {
			builder = new StringBuilder();
		} else {
			throw new IDSProfileBuilderException("File Writer object null");
		}
		
		builder.append(METHOD_NAME).append(OPEN_BRACE);
		builder.append(SINGLE_QT).append(entityName).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(attrRefName).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(attrRefFilter).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(attrRefDefaultFetch).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(idsServiceName).append(SINGLE_QT);
		builder.append(CLOSE_BRACE);

		writer.println(builder.toString());
	}
	
	//----------------------------------------------------------------------------------------------
	@Override
	public void addAttributePropsInEntityConfig(String name, String propNames[], String propVals[])
	throws IDSProfileBuilderException {
		// The line has four fields: name, joined property names, joined values and the service
		// name. A blank line follows it.
		final String METHOD_NAME = "addAttributePropsInEntityConfig";

		StringBuilder builder = null;
		
		if (writer != null) {
			builder = new StringBuilder();
		} else {
			throw new IDSProfileBuilderException("File Writer object null");
		}
		
		builder.append(METHOD_NAME).append(OPEN_BRACE);
		// The first argument here is the name parameter; idsServiceName is written last.
		builder.append(SINGLE_QT).append(name).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(Utils.toString(propNames, PROP_ARRAY_DELIM)).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(Utils.toString(propVals, PROP_ARRAY_DELIM)).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(idsServiceName).append(SINGLE_QT);
		builder.append(CLOSE_BRACE);

		writer.println(builder.toString());
		writer.println();	//add empty line for readability
	}

	//----------------------------------------------------------------------------------------------
	@Override
	public void addAttributeRule(String srcAttrs, String srcObjectClass,
			String srcAttrType, String dstAttr, String dstObjectClass,
			String dstAttrType, String mappingExpression, String direction,
			String mappingContextId, String contextName)
			throws IDSProfileBuilderException {
		// The ten arguments are written in parameter order, with contextName last; the stored
		// service name is not included in this line.
		final String METHOD_NAME = "addAttributeRule";

		StringBuilder builder = null;
		
		if (writer != null) {
			builder = new StringBuilder();
		} else {
			throw new IDSProfileBuilderException("File Writer object null");
		}
		
		builder.append(METHOD_NAME).append(OPEN_BRACE);
		builder.append(SINGLE_QT).append(srcAttrs).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(srcObjectClass).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(srcAttrType).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(dstAttr).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(dstObjectClass).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(dstAttrType).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(mappingExpression).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(direction).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(mappingContextId).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(contextName).append(SINGLE_QT);
		builder.append(CLOSE_BRACE);

		writer.println(builder.toString());
	}

	//----------------------------------------------------------------------------------------------
	@Override
	public void addEntityProps(String name, String propNames[], String propVals[])
	throws IDSProfileBuilderException {
		// This is the same shape as addAttributePropsInEntityConfig but without the service name,
		// and it is also followed by a blank line.
		final String METHOD_NAME = "addEntityProps";

		StringBuilder builder = null;
		
		if (writer != null) {
			builder = new StringBuilder();
		} else {
			throw new IDSProfileBuilderException("File Writer object null");
		}
		
		builder.append(METHOD_NAME).append(OPEN_BRACE);
		builder.append(SINGLE_QT).append(name).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(Utils.toString(propNames, PROP_ARRAY_DELIM)).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(Utils.toString(propVals, PROP_ARRAY_DELIM)).append(SINGLE_QT);
		builder.append(CLOSE_BRACE);

		writer.println(builder.toString());
		writer.println();	//add empty line for readability
	}
	
	@Override
	public boolean close() {
		boolean noWriteError = true;//if write is null then anyway return true
		
		if (writer != null) {
			// checkError flushes the writer and returns true if any earlier write failed, so the
			// flush must happen before close for the result to cover buffered output.
			noWriteError = !writer.checkError();
			writer.close();
		}
		
		return noWriteError;
	}

	//= = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = 
	@Override
	public void addConnect(String appUser, String appPassword, String url) throws IDSProfileBuilderException {
		// The token written is "connect", not the Java method name, unlike the other methods.
		final String METHOD_NAME = "connect";

		StringBuilder builder = null;
		
		if (writer != null) {
			builder = new StringBuilder();
		} else {
			// This exception message differs from the other methods' messages.
			throw new IDSProfileBuilderException("IDS Profile file object null");
		}
		
		builder.append(METHOD_NAME).append(OPEN_BRACE);
		builder.append(SINGLE_QT).append(appUser).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(appPassword).append(SINGLE_QT).append(PROP_DELIM);
		builder.append(SINGLE_QT).append(url).append(SINGLE_QT);
		builder.append(CLOSE_BRACE);

		writer.println(builder.toString());
	}

}
