package oracle.iam.catalog.vo;

import java.io.Serializable;

/**
 * The definition of a catalog attribute: its column in the catalog table, display name, data type
 * and whether it is searchable or user defined.
 */
public class MetaDataDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Data types of catalog attributes.
	 */
	public enum Type {
		/**
		 * The only constant. TypeFactory has a case only for it and rejects anything else, so a
		 * new constant needs a case there.
		 */
		String
	}

	private String dbColumnName;

	private String displayName;

	private Type dataType;

	/**
	 * Primitive flags, so an unset definition is neither searchable nor user defined.
	 */
	private boolean searchable;

	private boolean udf;

	public MetaDataDefinition() {
	}

	public String getDbColumnName() {
		return dbColumnName;
	}

	public void setDbColumnName(String dbColumnName) {
		this.dbColumnName = dbColumnName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Type getDataType() {
		return dataType;
	}

	public void setDataType(Type dataType) {
		this.dataType = dataType;
	}

	public boolean isSearchable() {
		return searchable;
	}

	public void setSearchable(boolean searchable) {
		this.searchable = searchable;
	}

	public boolean isUdf() {
		return udf;
	}

	public void setUdf(boolean udf) {
		this.udf = udf;
	}
}
