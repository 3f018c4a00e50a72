/*
 * Lists the actions a rule can take. Each constant carries a display string that serves as its XML
 * value and as its toString, so name() and toString() differ: assignToGroup prints as Assign To
 * Group.
 */
package oracle.iam.reconciliation.config.vo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Action an action rule takes; toString gives the name the reconciliation procedures take.
 */
@XmlType
@XmlEnum
public enum Action {
    @XmlEnumValue("None")
    none("None"),
    @XmlEnumValue("Assign To Group")
    assignToGroup("Assign To Group"),
    @XmlEnumValue("Assign To User")
    assignToUser("Assign To User"),
    @XmlEnumValue("Create User")
    createUser("Create User"),
    @XmlEnumValue("Create Role")
    createRole("Create Role");

    private final String value;

    Action(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
