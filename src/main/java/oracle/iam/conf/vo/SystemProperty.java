/*
 * Holds one system property as a plain serializable bean: its id, keyword, value, lookup key and
 * list of allowed values. Each field is read and written only through its getter and setter, with
 * no checks.
 */
package oracle.iam.conf.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A system property (a PTY row): its key, keyword, value, the lookup key of its allowed values and
 * those allowed values.
 */
public class SystemProperty implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String ptyKeyword;

	private String ptyValue;

	private String lkuKey;

	/**
	 * Null until set. The getter returns this same list and the setter keeps the caller's list, so
	 * changes made on either side are shared.
	 */
	private ArrayList<SystemPropertyAllowedValue> allowedValues;

	public SystemProperty() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPtyKeyword() {
		return ptyKeyword;
	}

	public void setPtyKeyword(String ptyKeyword) {
		this.ptyKeyword = ptyKeyword;
	}

	public String getPtyValue() {
		return ptyValue;
	}

	public void setPtyValue(String ptyValue) {
		this.ptyValue = ptyValue;
	}

	public String getLkuKey() {
		return lkuKey;
	}

	public void setLkuKey(String lkuKey) {
		this.lkuKey = lkuKey;
	}

	public ArrayList<SystemPropertyAllowedValue> getAllowedValues() {
		return allowedValues;
	}

	public void setAllowedValues(ArrayList<SystemPropertyAllowedValue> allowedValues) {
		this.allowedValues = allowedValues;
	}
}
