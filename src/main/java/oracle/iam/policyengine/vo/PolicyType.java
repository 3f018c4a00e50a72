/*
 * PolicyType is a read-only view of a policy type's settings, all stored as named attributes of a
 * fixed entity and read back through getAttribute with unchecked casts. List getters hand back
 * whatever list is stored. The boolean flags fall back to false when their attribute is absent. A
 * separate static helper maps a data type to the comparison operators a condition may use, copying
 * the matching operator table into a new list.
 */
package oracle.iam.policyengine.vo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import oracle.iam.platform.entitymgr.vo.AbstractFixedEntity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

public class PolicyType extends AbstractFixedEntity implements Serializable {
	private static final long serialVersionUID = -1588769969180124347L;
	
	/**
	 * Eight operators for text values: equality, plus the substring, prefix and suffix tests and
	 * the negation of each.
	 */
	private static final SearchCriteria.Operator[] strOps = new SearchCriteria.Operator[] {
        SearchCriteria.Operator.EQUAL,
        SearchCriteria.Operator.NOT_EQUAL,
        SearchCriteria.Operator.CONTAINS,
        SearchCriteria.Operator.DOES_NOT_CONTAIN,
        SearchCriteria.Operator.BEGINS_WITH,
        SearchCriteria.Operator.DOES_NOT_BEGIN_WITH,
        SearchCriteria.Operator.ENDS_WITH,
        SearchCriteria.Operator.DOES_NOT_END_WITH
	};
	
	/**
	 * Ordering comparisons, shared by both INTEGER and LONG through the fall-through case in
	 * getAllowedOperators.
	 */
	private static final SearchCriteria.Operator[] intOps = new SearchCriteria.Operator[] {
        SearchCriteria.Operator.EQUAL,
        SearchCriteria.Operator.NOT_EQUAL,
        SearchCriteria.Operator.GREATER_EQUAL,
        SearchCriteria.Operator.GREATER_THAN,
        SearchCriteria.Operator.LESS_EQUAL,
        SearchCriteria.Operator.LESS_THAN
	};
	
	private static final SearchCriteria.Operator[] boolOps = new SearchCriteria.Operator[] {
        SearchCriteria.Operator.EQUAL,
        SearchCriteria.Operator.NOT_EQUAL
	};
	
	/**
	 * Same six operators as intOps, kept as a separate table so date rules can change on their
	 * own.
	 */
	private static final SearchCriteria.Operator[] dateOps = new SearchCriteria.Operator[] {
        SearchCriteria.Operator.EQUAL,
        SearchCriteria.Operator.NOT_EQUAL,
        SearchCriteria.Operator.GREATER_EQUAL,
        SearchCriteria.Operator.GREATER_THAN,
        SearchCriteria.Operator.LESS_EQUAL,
        SearchCriteria.Operator.LESS_THAN
	};
	
	/**
	 * Lists add membership tests IN and NOT_IN but have no ordering comparisons.
	 */
	private static final SearchCriteria.Operator[] listOps = new SearchCriteria.Operator[] {
        SearchCriteria.Operator.EQUAL,
        SearchCriteria.Operator.NOT_EQUAL,
        SearchCriteria.Operator.CONTAINS,
        SearchCriteria.Operator.DOES_NOT_CONTAIN,
        SearchCriteria.Operator.IN,
        SearchCriteria.Operator.NOT_IN
	};

    public PolicyType() {
    }

    public PolicyType(String entityId, boolean childEntity) {
        super(entityId, childEntity);
    }

    public List<String> getOperationsThatTrigger() {
        // The cast is unchecked, so a stored value that is not a List of String fails only later,
        // when an element is used.
        return (List<String>) getAttribute("operationsThatTrigger");
    }

    @Override
    public String getEntityType() {
        return "PolicyType";
    }

    /**
     * Calls contains on the stored list, so if the attribute yields null this throws
     * NullPointerException rather than returning false.
     */
    public boolean isOperationThatTriggers(String operation) {
        return getOperationsThatTrigger().contains(operation);
    }

    public List<String> getEntitiesCanBeAssignedTo() {
        return (List<String>) getAttribute("entitiesCanBeAssignedTo");
    }

    public boolean isEntityCanBeAssignedTo(String entity) {
        return getEntitiesCanBeAssignedTo().contains(entity);
    }

    public List<String> getAllowedFunctions() {
        return (List<String>) getAttribute("allowedFunctions");
    }

    public List<PathElement> getAllowedTopPathElements() {
        return (List<PathElement>) getAttribute("allowedTopPathElements");
    }

    public List<PathElement> getAllowedReturnAttributes() {
        return (List<PathElement>) getAttribute("allowedReturnAttributes");
    }

    public boolean isOutputGenerated() {
        // The attribute is read twice: once for the null test and once to unbox. Absent gives
        // false, and a stored Boolean.TRUE gives true.
        if(getAttribute("outputGenerated")==null) {
            return false;
        }
        return (boolean) getAttribute("outputGenerated");
    }

    /**
     * Reads the key "stopEvaluationOnFirstRuleMatch", so the key and the method name are spelled
     * differently.
     */
    public boolean stopEvalationOnFirstRuleMatch() {
        if(getAttribute("stopEvaluationOnFirstRuleMatch")==null) {
            return false;
        }
        return (boolean) getAttribute("stopEvaluationOnFirstRuleMatch");
    }

    public boolean stopEvalationOnFirstConditionMatch() {
        if(getAttribute("stopEvaluationOnFirstConditionMatch")==null) {
            return false;
        }
        return (boolean) getAttribute("stopEvaluationOnFirstConditionMatch");
    }

    public boolean canPolicyBeGroovy() {
        if(getAttribute("canPolicyBeGroovy")==null) {
            return false;
        }
        return (boolean) getAttribute("canPolicyBeGroovy");
    }

    public boolean canRuleBeGroovy() {
        if(getAttribute("canRuleBeGroovy")==null) {
            return false;
        }
        return (boolean) getAttribute("canRuleBeGroovy");
    }

    public boolean canReturnValueBeGroovy() {
        if(getAttribute("canReturnValueBeGroovy")==null) {
            return false;
        }
        return (boolean) getAttribute("canReturnValueBeGroovy");
    }

    public boolean allowMultipleReturnAttributes() {
        if(getAttribute("allowMultipleReturnAttributes")==null) {
            return false;
        }
        return (boolean) getAttribute("allowMultipleReturnAttributes");
    }

    /**
     * The getter name and the attribute key differ: this reads "defaultSchemaClassPath".
     */
    public String getDefaultClassPath() {
        return (String) getAttribute("defaultSchemaClassPath");
    }

    public String getAuthType() {
        return (String) getAttribute("authType");
    }
    
    /**
     * Returns a fresh LinkedList each call, so callers may change it without touching the static
     * tables. A type with no case leaves the list empty, and a null dataType makes the switch
     * throw NullPointerException.
     */
    public static List<SearchCriteria.Operator> getAllowedOperators(PolicyConstants.OperatorType dataType) {
    	List<SearchCriteria.Operator> l = new LinkedList<SearchCriteria.Operator>();
        switch(dataType) {
        case STRING:
        	l.addAll(Arrays.asList(strOps));
        	break;
        case LIST:
        	l.addAll(Arrays.asList(listOps));
        	break;
        // LONG falls through to the INTEGER case. For example, LONG yields the six operators of
        // intOps.
        case INTEGER:
        case LONG:
        	l.addAll(Arrays.asList(intOps));
        	break;
        case DATE:
        	l.addAll(Arrays.asList(dateOps));
        	break;
        case BOOLEAN:
        	l.addAll(Arrays.asList(boolOps));
        	break;
        }
    	
    	return l;
    }
}
