// Stand-in for the policy store's obligation attribute assignment (oracle.security.jps.service.policystore.info):
// a name bound either to an attribute or to a value.
package oracle.security.jps.service.policystore.info;

public class AttributeAssignment<T extends DataType> implements java.io.Serializable {

    private final String name;
    private final AttributeEntry<T> attribute;
    private final T value;

    public AttributeAssignment(String name, AttributeEntry<T> attribute) {
        this.name = name;
        this.attribute = attribute;
        this.value = null;
    }

    public AttributeAssignment(String name, T value) {
        this.name = name;
        this.attribute = null;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public AttributeEntry<T> getAttribute() {
        return attribute;
    }

    public T getValue() {
        return value;
    }
}
