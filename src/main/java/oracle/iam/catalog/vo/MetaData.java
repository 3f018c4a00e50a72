package oracle.iam.catalog.vo;

import java.io.Serializable;

/**
 * The value of one catalog attribute of a catalog item, with the attribute's definition.
 */
public class MetaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private MetaDataDefinition metaDataDefinition;

	/**
	 * Held as text whatever the definition's data type; String is the only type defined.
	 */
	private String value;

	public MetaData() {
	}

	public MetaDataDefinition getMetaDataDefinition() {
		return metaDataDefinition;
	}

	public void setMetaDataDefinition(MetaDataDefinition metaDataDefinition) {
		this.metaDataDefinition = metaDataDefinition;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
