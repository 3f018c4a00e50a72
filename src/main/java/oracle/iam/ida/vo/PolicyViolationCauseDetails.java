/*
 * Holds the description of what caused a policy violation: the complete and short cause text, a
 * CauseType, and the role, application, account and attribute it involves, plus a list of context
 * strings. It is a serializable JAXB root element made of plain field-backed getters and setters
 * with no checks, so every property may be null. PolicyViolationCause keeps one of these in a
 * field and compares causes by getCompleteCause alone.
 */
package oracle.iam.ida.vo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
public class PolicyViolationCauseDetails implements Serializable {
	private static final long serialVersionUID = 7398754826143863699L;

	public enum CauseType {
		/**
		 * Each constant carries a numeric code, 0 to 3 in declaration order, kept in a private
		 * field that no accessor here exposes.
		 */
		User(0), Role(1), Account(2), Attribute(3);

		private static final long serialVersionUID = 1L;
		
		private final int type;

		private CauseType(int type) {
			this.type = type;
		}
	}

	private String completeCause, shortCause;
	private CauseType type;
	private String role, appType, appInstance, account, attribute;
	private @XmlTransient
	String attributeDisplayName;
	private List<String> context;

	public void setCompleteCause(String completeCause) {
		this.completeCause = completeCause;
	}

	public String getCompleteCause() {
		return completeCause;
	}

	public void setShortCause(String shortCause) {
		this.shortCause = shortCause;
	}

	public String getShortCause() {
		return shortCause;
	}

	public void setType(CauseType type) {
		this.type = type;
	}

	public CauseType getType() {
		return type;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getRole() {
		return role;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppInstance(String appInstance) {
		this.appInstance = appInstance;
	}

	public String getAppInstance() {
		return appInstance;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAccount() {
		return account;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public String getAttribute() {
		return attribute;
	}

	public void setAttributeDisplayName(String attributeDisplayName) {
		this.attributeDisplayName = attributeDisplayName;
	}

	public String getAttributeDisplayName() {
		return attributeDisplayName;
	}

	public void setContext(List<String> causeContext) {
		// Keeps the caller's list itself, not a copy, so later changes to that list show through
		// getContext.
		this.context = causeContext;
	}

	public List<String> getContext() {
		return context;
	}
}
