/*
 * Plain serializable bean: each field has a getter and a setter with no checks, and every field
 * starts null.
 */
package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * A certification: its id, name, the organization it belongs to and its configuration.
 */
public class IdentityCertification implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so getId returns null until setId runs.
	 */
	private Long id;

	private String name;

	private String businessUnitName;

	/**
	 * Kept by reference, so changes made to the returned configuration show in this certification.
	 */
	private IDCConfiguration configuration;

	public IdentityCertification() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBusinessUnitName() {
		return businessUnitName;
	}

	public void setBusinessUnitName(String businessUnitName) {
		this.businessUnitName = businessUnitName;
	}

	public IDCConfiguration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(IDCConfiguration configuration) {
		this.configuration = configuration;
	}
}
