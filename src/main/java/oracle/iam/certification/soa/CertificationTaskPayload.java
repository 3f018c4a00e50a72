package oracle.iam.certification.soa;

import java.io.Serializable;

/*
 * This is the POJO class that holds certification payload data that will be used to start an instance of a Workflow process.
 * The format of the data within this class needs to match the format of the Header (input argument to the Workflow process)
 * element in the Workflow can bpel/wsdl and in the flex field bpm workflow.
 */
public class CertificationTaskPayload implements Serializable {
	private String certificationName;
	private Long certificationId;
	private String certificationType;
	private String organizationName;
	private String reviewer;
	private String callbackURL;

	public CertificationTaskPayload(String name, Long id, String type, String orgName,
	    String reviewer, String callbackURL) {
		this.certificationName = name;
		this.certificationId = id;
		this.certificationType = type;
		this.organizationName = orgName;
		this.reviewer = reviewer;
		this.callbackURL = callbackURL;
	}

	/**
	 * Builds the workflow input document by hand; element names and order must match the header
	 * the legacy composite expects. Text values are escaped, but certificationId is a Long and is
	 * written as is, so a null id produces the text "null".
	 */
	public String toXML() {
		StringBuffer buffer = new StringBuffer();
		buffer
		    .append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
		buffer
		    .append("\n<ns2:process xmlns:ns2=\"http://xmlns.oracle.com/CertificationAssignment/CertificationProcess/CertificationProcess\">");
		buffer.append("\n<ns2:certificationId>" + this.certificationId
		    + "</ns2:certificationId>");
		buffer.append("\n<ns2:reviewer>" + escapeXml(this.reviewer) + "</ns2:reviewer>");
		buffer.append("\n<ns2:certificationName>" + escapeXml(this.certificationName)
		    + "</ns2:certificationName>");
		// A null or empty organization name is written as an empty element, never left out, so the
		// element is always present.
		if (this.organizationName == null || this.organizationName.length() == 0) {
			buffer.append("\n<ns2:organizationName/>");
		}
		else {
			buffer.append("\n<ns2:organizationName>" + escapeXml(this.organizationName)
			    + "</ns2:organizationName>");
		}
		buffer.append("\n<ns2:certificationType>" + escapeXml(this.certificationType)
		    + "</ns2:certificationType>");
		// escapeXml returns null for a null value, so a missing field ends up as the literal text
		// "null" inside its element.
		buffer.append("\n<ns2:callbackURL>" + escapeXml(this.callbackURL) + "</ns2:callbackURL>");
		buffer.append("\n</ns2:process>");
		return buffer.toString();
	}

	/*
	 * Escapes XML special characters in element text; null is passed through.
	 */
	protected static String escapeXml(String value) {
		// Returns null for null so the caller decides what to write; there is no default here.
		if (value == null) {
			return null;
		}
		// The ampersand must be replaced first. Otherwise the ampersands added by the later
		// replacements would be escaped again, for example "<" would become "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
		    .replace("\"", "&quot;").replace("'", "&apos;");
	}

	/*
	 * Setters & Getters
	 */
	public String getCertificationName() {
		return certificationName;
	}

	public void setCertificationName(String certificationName) {
		this.certificationName = certificationName;
	}

	public Long getCertificationId() {
		return certificationId;
	}

	public void setCertificationId(Long certificationId) {
		this.certificationId = certificationId;
	}

	public String getCertificationType() {
		return certificationType;
	}

	public void setCertificationType(String certificationType) {
		this.certificationType = certificationType;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public String getReviewer() {
		return reviewer;
	}

	public void setReviewer(String reviewer) {
		this.reviewer = reviewer;
	}

	public void setCallbackURL(String callbackURL) {
		this.callbackURL = callbackURL;
	}

	public String getCallbackURL() {
		return callbackURL;
	}

}
