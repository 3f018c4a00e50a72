package oracle.iam.platform.entitymgr;

/**
 * A value of an attribute kept in a type of its own; the entity manager stores it as the base type
 * value it turns into.
 */
public interface AttributeDataType {

    /**
     * @return the value as one of the base types the entity manager stores
     */
    Object toBaseDataType() throws InvalidDataFormatException;
}
