package oracle.iam.reconciliation.impl.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.iam.reconciliation.config.vo.Form;
import oracle.iam.reconciliation.config.vo.Profile;
import oracle.iam.reconciliation.config.vo.ResourceType;
import oracle.iam.reconciliation.config.vo.TargetAttribute;

/**
 * Lookups over the forms and target attributes of a profile.
 */
public class ProfileUtil {

    private ProfileUtil() {
    }

    /**
     * @return the OIM table that holds entities of the given type
     */
    public static String getOIMTableName(ResourceType type) {
        // Every type not listed maps to ORC. A null type throws NullPointerException from the
        // switch.
        switch (type) {
        case User:
            return "USR";
        case Organization:
            return "ACT";
        case Role:
            return "UGP";
        case RoleUser:
            return "USG";
        case RoleRole:
            return "GPG";
        default:
            return "ORC";
        }
    }

    /**
     * Keeps input order. An array with no required attribute gives an empty list.
     */
    public static List<TargetAttribute> getRequiredTargetAttributes(TargetAttribute[] attributes) {
        List<TargetAttribute> required = new ArrayList<TargetAttribute>();
        for (TargetAttribute attribute : attributes) {
            if (attribute.isRequired()) {
                required.add(attribute);
            }
        }
        return required;
    }

    public static List<TargetAttribute> getKeyAttributes(List<TargetAttribute> attributes) {
        List<TargetAttribute> keys = new ArrayList<TargetAttribute>();
        for (TargetAttribute attribute : attributes) {
            if (attribute.isKeyField()) {
                keys.add(attribute);
            }
        }
        return keys;
    }

    /**
     * One name per attribute in input order, so the result lines up index by index with the list.
     * An attribute with no staging field throws NullPointerException.
     */
    public static List<String> getStagingColumnNames(List<TargetAttribute> attributes) {
        List<String> names = new ArrayList<String>();
        for (TargetAttribute attribute : attributes) {
            names.add(attribute.getStagingField().getName());
        }
        return names;
    }

    public static List<String> getOIMColumnNames(List<TargetAttribute> attributes) {
        List<String> names = new ArrayList<String>();
        for (TargetAttribute attribute : attributes) {
            names.add(attribute.getOIMAttribute().getFieldName());
        }
        return names;
    }

    /**
     * @return the staging column names of the attributes joined with the separator
     */
    public static String listToString(List<TargetAttribute> attributes, String separator) {
        StringBuilder result = new StringBuilder();
        for (String name : getStagingColumnNames(attributes)) {
            // The separator goes only between names: [A, B, C] with "," gives "A,B,C", and an
            // empty list gives an empty string.
            if (result.length() > 0) {
                result.append(separator);
            }
            result.append(name);
        }
        return result.toString();
    }

    /**
     * @return the attribute mapped to the OIM field with the given descriptive name, or null
     */
    public static TargetAttribute getTargetAttributeForOIMDescName(TargetAttribute[] attributes, String descName) {
        return getTargetAttributeFromMappedField(Arrays.asList(attributes), descName);
    }

    /**
     * @return the attribute mapped to the OIM field with the given descriptive name, or null
     */
    public static TargetAttribute getTargetAttributeFromMappedField(List<TargetAttribute> attributes, String descName) {
        for (TargetAttribute attribute : attributes) {
            // An attribute with a null descriptive name does not match. A null descName throws.
            // The first match in list order wins.
            if (descName.equalsIgnoreCase(attribute.getOIMDescName())) {
                return attribute;
            }
        }
        return null;
    }

    /**
     * @return the child form of the profile mapped to the given OIM table, or null
     */
    public static Form getChildFormForOIMTable(Profile profile, String oimTableName) {
        // Table names are compared ignoring case. The first child form with that table wins.
        for (Form child : profile.getForm().getForm()) {
            if (oimTableName.equalsIgnoreCase(child.getOimTableName())) {
                return child;
            }
        }
        return null;
    }

    /**
     * The attribute through which the rows of a child form refer to their parent: the primary
     * attribute of the parent form.
     */
    public static TargetAttribute getParentRefAttribute(Profile profile, String childFormName) {
        // The first attribute marked primary wins. The result is null when none is primary.
        for (TargetAttribute attribute : profile.getForm().getTargetAttributes()) {
            if (attribute.isPrimary()) {
                return attribute;
            }
        }
        return null;
    }

    /**
     * @return the attributes written for a row of the form: those of the form itself, and for a
     *         child form also the parent reference; with includeAllParent, every parent attribute
     */
    public static List<TargetAttribute> getAllAttributes(Form parentForm, Form form, boolean includeAllParent) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and adding
        // parent attributes to it would throw.
        List<TargetAttribute> all = new ArrayList<TargetAttribute>(Arrays.asList(form.getTargetAttributes()));
        // The identity check stops the parent form's attributes being added twice when the form is
        // the parent itself.
        if (parentForm != null && parentForm != form) {
            for (TargetAttribute attribute : parentForm.getTargetAttributes()) {
                if (includeAllParent || attribute.isPrimary()) {
                    all.add(attribute);
                }
            }
        }
        return all;
    }
}
