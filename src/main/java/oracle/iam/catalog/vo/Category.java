/*
 * A serializable category value that holds no state.
 */
package oracle.iam.catalog.vo;

import java.io.Serializable;

/**
 * A catalog category.
 */
public class Category implements Serializable {

	private static final long serialVersionUID = 1L;

	public Category() {
	}
}
