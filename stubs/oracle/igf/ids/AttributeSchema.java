// Stand-in for the identity-governance directory API (oracle.igf.ids): the schema definition of one attribute.
package oracle.igf.ids;

public class AttributeSchema {

    private final String name;
    private final String description;
    private final String syntax;
    private final boolean multiValued;
    private final boolean userModifiable;
    private final int maxLength;

    public AttributeSchema(String name, String description, String syntax, boolean multiValued,
            boolean userModifiable, int maxLength) {
        this.name = name;
        this.description = description;
        this.syntax = syntax;
        this.multiValued = multiValued;
        this.userModifiable = userModifiable;
        this.maxLength = maxLength;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSyntax() {
        return syntax;
    }

    public boolean isMultiValued() {
        return multiValued;
    }

    public boolean isUserModifiable() {
        return userModifiable;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean equals(Object other) {
        return other instanceof AttributeSchema && name.equalsIgnoreCase(((AttributeSchema) other).name);
    }

    public int hashCode() {
        return name.toLowerCase().hashCode();
    }
}
