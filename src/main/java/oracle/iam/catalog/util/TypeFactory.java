/*
 * Maps a catalog attribute type to a new DataType instance made by reflection. Only the String
 * type has an implementation.
 */
package oracle.iam.catalog.util;

import oracle.iam.catalog.vo.DataType;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.catalog.vo.StringType;

/**
 * Gives the data type implementation of a catalog attribute type.
 */
public class TypeFactory {

	private TypeFactory() {
	}

	public static DataType getTypeInstance(MetaDataDefinition.Type type) throws InstantiationException, IllegalAccessException {
		Class<? extends DataType> typeClass;
		switch (type) {
		case String:
			typeClass = StringType.class;
			break;
		default:
			// Any other type ends here, with the type's name as the message.
			throw new InstantiationException(String.valueOf(type));
		}
		return typeClass.newInstance();
	}
}
