// Stand-in for the metadata repository query's condition factory (oracle.mds.query).
package oracle.mds.query;

public class ConditionFactory {

    public static NameCondition createNameCondition(String folder, String namePattern, boolean recursive) {
        return new NameCondition(folder, namePattern, recursive);
    }

    public static ElementCondition createElementCondition(QueryItem element) {
        return new ElementCondition(element, null);
    }

    public static ElementCondition createElementCondition(QueryItem element, AttributeCondition attributeCondition) {
        return new ElementCondition(element, attributeCondition);
    }

    public static AttributeCondition createAttributeCondition(QueryItem attribute, String operator, String value) {
        return new AttributeCondition(attribute, operator, value);
    }
}
