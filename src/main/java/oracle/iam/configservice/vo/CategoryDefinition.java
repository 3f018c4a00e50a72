package oracle.iam.configservice.vo;

import java.io.Serializable;

/**
 * A category that groups the attributes of an entity on its forms.
 */
public class CategoryDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; the no-argument constructor leaves it unset.
	 */
	private String name;

	public CategoryDefinition() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
