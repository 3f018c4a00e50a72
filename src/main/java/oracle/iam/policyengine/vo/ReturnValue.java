/*
 * ReturnValue is a fixed entity holding one return attribute: its name, a plain value and a groovy
 * expression, each stored as a named attribute through matching getter and setter pairs.
 */
package oracle.iam.policyengine.vo;

import oracle.iam.platform.entitymgr.vo.AbstractFixedEntity;

public class ReturnValue extends AbstractFixedEntity {
	private static final long serialVersionUID = 3886503227162720379L;

    public ReturnValue() { }

    public ReturnValue(String entityId, boolean childEntity) {
        super(entityId, childEntity);
    }

    /**
     * The type string is plural, "ReturnValues", unlike the class name; matching on entity type
     * needs this exact value.
     */
    @Override
    public String getEntityType() {
        return "ReturnValues";
    }

    public String getAttributeName() {
        return (String) getAttribute("attributeName");
    }

    public void setAttributeName(String attributeName) {
        setAttribute("attributeName", attributeName);
    }

    public String getAttributeValue() {
        return (String) getAttribute("attributeValue");
    }

    public void setAttributeValue(String attributeValue) {
        setAttribute("attributeValue", attributeValue);
    }

    /**
     * Stored next to attributeValue; nothing here picks one over the other.
     */
    public String getGroovyExpression() {
        return (String) getAttribute("groovyExpression");
    }

    public void setGroovyExpression(String groovyExpression) {
        setAttribute("groovyExpression", groovyExpression);
    }
}
