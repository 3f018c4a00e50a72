/*
 * Names the certification-definition fields that a search can filter on, and getId returns each
 * one's field-name string.
 */
package oracle.iam.certification.vo;

public enum CertificationDefinitionFilters {
	TYPE ("type"),
	CREATED_BY ("createdBy"),
	CREATE_DATE ("createDate"),
	DESCRIPTION ("description"),
	NAME ("name");

	private String id;
	private static final long serialVersionUID = 1L;

	private CertificationDefinitionFilters(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

}
