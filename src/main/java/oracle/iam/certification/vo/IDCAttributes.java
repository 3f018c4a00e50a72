/*
 * Keeps IDCAttribute entries in a list that starts empty; add appends every argument, duplicates
 * and nulls included.
 */
package oracle.iam.certification.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The attributes of an account under certification.
 */
public class IDCAttributes implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<IDCAttribute> attributes = new ArrayList<IDCAttribute>();

	public IDCAttributes() {
	}

	/**
	 * This is the live list, not a copy, so changes made through it alter this object.
	 */
	public List<IDCAttribute> getAll() {
		return attributes;
	}

	public void add(IDCAttribute attribute) {
		attributes.add(attribute);
	}
}
