// Stand-in for the policy store's typed built-in functions (oracle.security.jps.service.policystore.info).
package oracle.security.jps.service.policystore.info;

public class BuiltInFunctionsHandler implements java.io.Serializable {

    public enum TypeAtLeastOneMemberFunctions {
        STRING_AT_LEAST_ONE_MEMBER_OF
    }
}
