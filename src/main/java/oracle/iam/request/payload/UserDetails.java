/*
 * Describes one user in the approval payload and serves for both the requester and the
 * beneficiary. Every scalar value, dates included, is a string marshalled as a capitalised element
 * in the payload namespace, and roles are a repeated Role element. The accessor order differs from
 * the field order, but with field access JAXB binds the fields, so accessor order has no effect on
 * the XML.
 */
package oracle.iam.request.payload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Details of a user (requester or beneficiary) in the approval payload.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserDetails")
public class UserDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each scalar field is null until set, and JAXB leaves a null field out when marshalling.
     */
    @XmlElement(name = "Login")
    protected String login;

    @XmlElement(name = "FirstName")
    protected String firstName;

    @XmlElement(name = "MiddleName")
    protected String middleName;

    @XmlElement(name = "LastName")
    protected String lastName;

    @XmlElement(name = "DisplayName")
    protected String displayName;

    @XmlElement(name = "Email")
    protected String email;

    /**
     * Identifies the manager by login text, not by a nested UserDetails.
     */
    @XmlElement(name = "ManagerLogin")
    protected String managerLogin;

    @XmlElement(name = "OrganizationName")
    protected String organizationName;

    @XmlElement(name = "Status")
    protected String status;

    @XmlElement(name = "UserType")
    protected String userType;

    /**
     * Free text like the other scalars; no set of allowed values is enforced here.
     */
    @XmlElement(name = "XellerateType")
    protected String xellerateType;

    /**
     * Dates are held as unparsed strings in whatever format the producer writes; nothing here
     * converts or checks them.
     */
    @XmlElement(name = "StartDate")
    protected String startDate;

    @XmlElement(name = "EndDate")
    protected String endDate;

    /**
     * One Role element per entry, without a wrapper element; an empty list writes none.
     */
    @XmlElement(name = "Role")
    protected List<String> role;

    public String getLogin() {
        return login;
    }

    public void setLogin(String value) {
        this.login = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getManagerLogin() {
        return managerLogin;
    }

    public void setManagerLogin(String value) {
        this.managerLogin = value;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String value) {
        this.organizationName = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String value) {
        this.userType = value;
    }

    public String getXellerateType() {
        return xellerateType;
    }

    public void setXellerateType(String value) {
        this.xellerateType = value;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String value) {
        this.startDate = value;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String value) {
        this.endDate = value;
    }

    /**
     * Creates the list on first access, so the result is never null and additions to it are kept.
     */
    public List<String> getRole() {
        if (role == null) {
            role = new ArrayList<String>();
        }
        return role;
    }

    /**
     * Replaces the list; passing null makes the next getRole start an empty one.
     */
    public void setRole(List<String> value) {
        this.role = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String value) {
        this.middleName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }
}
