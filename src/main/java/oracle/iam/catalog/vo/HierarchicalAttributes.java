package oracle.iam.catalog.vo;

import java.io.Serializable;

/**
 * A page of the values of a hierarchical attribute of a catalog item.
 */
public class HierarchicalAttributes implements Serializable {

	/**
	 * Changing this value makes instances serialized with the old one unreadable.
	 */
	private static final long serialVersionUID = 1L;

	public HierarchicalAttributes() {
	}
}
