package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import oracle.iam.platform.utils.ldapconfig.exception.AttributeMapReaderException;

/**
 * Implementations report parse problems through the returned result rather than by throwing;
 * exceptions are reserved for I/O failures.
 */
public interface AttributeMapReader {
    /**
     * The implementation of this class will return AttributeMapReaderResult which contains 
     * a Map of Entity (types) to set of AttributeInfo.
     * 
     * Sample
     * =============
     * entity-type:user|physical-name:UserFirstName|logical-name:First Name|OIM-attribute:givenName|datatype:string|description:demo attribute|
     * =============
     * This is a user of type entity. Key is UserFirstName, value is First Name. datatype is string.
     * description: set the description which appears on IDS profile dummy attribute. 
     * 
     * =============
     * entity-type:group|physical-name:GroupDesc|logical-name:orclDescription|datatype:string|description:Group Description|
     * =============
     * logical-name is the target attribute in OIM->OVD path. The logical name name must map to the descr of a custom OC in target.
     *           For custom objectclass, we need to find the descr of the custom attribute in schema and use that.
     * 
     * @param fileName
     * @return
     * @throws AttributeMapReaderException
     */
    AttributeMapReaderResult readAttributeMap(String fileName) throws AttributeMapReaderException;
    
    
}
