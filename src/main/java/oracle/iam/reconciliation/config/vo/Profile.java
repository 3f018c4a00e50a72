/*
 * Holds one reconciliation profile as a JAXB-bound value. The name, resource type, optional batch
 * size, audit flag, change type, owner type and other flags are XML attributes, while the matching
 * rule, form and action rules are child elements written in that order. With field access, JAXB
 * reads and writes the fields directly, so the defaulting accessors below affect only Java
 * callers. Several flags are nullable Booleans whose readers turn null into a default, so an
 * absent attribute means false, or true in the case of active.
 */
package oracle.iam.reconciliation.config.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds every non-static, non-transient field, so a new field becomes part of the XML
 * unless it is annotated to be skipped.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
@XmlType(propOrder = { "matchingRule", "form", "actionRules" })
public class Profile implements Serializable {

	@XmlAttribute(required = true)
	private String name;

    @XmlAttribute(required = true)
    private ResourceType resourceType;

	@XmlAttribute(required = false)
	private Long batchSize;

    @XmlAttribute(required = false)
    private Boolean auditEnabled;

	@XmlAttribute(required = false)
	private ChangeType changeType;

	@XmlElement(required = true)
	protected Form form;

	@XmlElement(required = false)
	private String matchingRule;

	@XmlAttribute(required = false)
	private ResourceType ownerType;

    @XmlAttribute(required = false)
	private Boolean configure;

    @XmlElement(required = true)
    protected ActionRules actionRules;

    @XmlAttribute(required = false)
    private Boolean active;

    @XmlAttribute(required = false)
    private Boolean processInSync;

    public static final String namespace = "http://www.oracle.com/oracle/iam/reconciliation/config";

	// JAXB needs a no-argument constructor to create instances while unmarshalling; it leaves
	// every field null.
	@SuppressWarnings("unused")
	Profile() {
	}

	public Profile(String name, ResourceType type, Form form, ActionRules acRules) {
		this(name, type, form, acRules, null);
	}

	// Sets configure to true, so shouldConfigure() returns true for any profile built here; the
	// optional attributes stay null until set.
	public Profile(String name, ResourceType type, Form form, ActionRules acRules, ResourceType ownerType) {
		this();
		this.name = name;
        this.ownerType = ownerType;
        this.resourceType = type;
        this.configure = true;
		this.form = form;
		this.actionRules = acRules;
	}

	public String getName() {
		return this.name;
	}

	public Long getBatchSize() {
		return batchSize;
	}

    public ActionRules getActionRules() {
        return actionRules;
    }

    public boolean isAuditEnabled() {
        // A missing auditEnabled attribute (null) reads as false.
        return null == this.auditEnabled ? false : this.auditEnabled.booleanValue();
    }

	public Form getForm() {
		return form;
	}

	public String getMatchingRule() {
		return matchingRule;
	}

	public ChangeType getChangeType() {
		return changeType;
	}

	public void setChangeType(ChangeType changeType) {
		this.changeType = changeType;
	}

	public void setBatchSize(Long batchSize) {
		this.batchSize = batchSize;
	}

    public void setAuditEnabled(Boolean isAuditable) {
        this.auditEnabled = isAuditable;
    }

	public void setMatchingRule(String matchingRule) {
		this.matchingRule = matchingRule;
	}

	public ResourceType getOwnerType() {
		return ownerType;
	}

	public ResourceType getResourceType() {
		return resourceType;
	}

    public boolean shouldConfigure() {
        return null == this.configure ? false : this.configure.booleanValue();
    }

    public void setConfigure(boolean shouldConfigure) {
        // Stores null rather than false, so a profile that should not be configured omits the
        // attribute when marshalled, and shouldConfigure() still returns false.
        this.configure = shouldConfigure ? true : null;
    }

    public boolean isActive() {
        // Null means active; only an explicit false makes this return false.
        return null == active ? true : active.booleanValue();
    }

    public void setActive(Boolean isActive) {
        // Inverse encoding of configure: true is stored as null and false as false, so the
        // attribute appears only for inactive profiles; a null argument fails on unboxing.
        this.active = isActive ? null : false;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public void setActionRules(ActionRules actionRules) {
        this.actionRules = actionRules;
    }

    public boolean shouldProcessInSync() {
        // No setter is shown; the value comes only from the XML attribute, and absence reads as
        // false.
        return  null == this.processInSync ? false : this.processInSync.booleanValue();
    }
}
