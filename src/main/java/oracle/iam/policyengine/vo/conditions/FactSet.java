package oracle.iam.policyengine.vo.conditions;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Logger;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.policyengine.resources.LRB;
import oracle.iam.policyengine.vo.Util;
import oracle.iam.policyengine.vo.ValueObject;

/**
 * This class represents is a cache for evaluation procedures such as 
 * data access, data type compatibility checks and comparative evaluation.
 */
class FactSet {
    /**
     * Name of the class.
     */
    private static final String CLASSNAME = FactSet.class.getName();

    /**
     * Class logger.
     */
    private static final Logger logger = SuperLogger.getLogger();

    /**
     * Attribute Evaluation data 
     */
    private Object attrEvalData;

    /**
     * Value Evaluation data
     */
    private Object valueEvalData;

    /**
     * Value Object
     */
    private final ValueObject inputVO;

    /**
     * Generate output flag
     */
    private final boolean genOutput;

    /**
     * Stops at the first match flag.
     */
    private final boolean stopOnFirstMatch;


    /**
     * Constructor for the fact set.
     *
     * @param tmpVO value object
     * @param tmpGenOutput create output
     * @param tmpStopOnFirstMatch stop on first rule match
     */
    FactSet(ValueObject tmpVO, boolean tmpGenOutput, boolean tmpStopOnFirstMatch) {
        this.inputVO = tmpVO;
        this.genOutput = tmpGenOutput;
        this.stopOnFirstMatch = tmpStopOnFirstMatch;
    }


    /**
     * Performs pre-evaluation of the attribute and value policy operand.
     *
     * @param sCond simple condition on which to perform pre-evaluation data access
     * @return <code>true</code> if the evaluation data is sufficient for execution
     */
    boolean preEvaluate(final SimpleCondition sCond) {
        // Value data is resolved before attribute data; the order matters only if resolution has
        // side effects on the value object.
        boolean retValue = true;

        this.valueEvalData = sCond.resolveValueData(this.inputVO, this.genOutput);
        this.attrEvalData = sCond.resolveAttrData(this.inputVO, this.genOutput);

        /*
         * Without attribute data the condition itself decides whether it can
         * still be evaluated.
		 */
        if(!this.genOutput && this.attrEvalData == null) {
            retValue = sCond.specialCheckAttrData(this.inputVO);
        }

        return retValue;
    }


    /**
     * This method evaluates the list of conditions and generates the output in the output map. 
     * @param sCond simple condition to evaluate
     * @param outputMap output map that stores generated output
     * @return true if LHS and RHS match, otherwise false
     */
    boolean evalForOutput(final SimpleCondition sCond, final Map<String, Object> outputMap) {
        boolean result = false;

        EvalList attrEvalList = null;
        EvalList valEvalList = null;
        Entry<String, Object> attrEntry = null;
        Entry<String, Object> valEntry = null;

        // These casts assume the resolver returns EvalList instances whenever output is generated.
        attrEvalList = (EvalList) this.attrEvalData;
        valEvalList = (EvalList) this.valueEvalData;

        // Value side holds a null value, attribute side does not
        if(!attrEvalList.valueIsNull() && valEvalList.valueIsNull()) {
            valEntry = getSingleMapEntry(valEvalList.getM());
            this.valueEvalData = valEntry.getValue();
            validateDataType(this.valueEvalData);

            if(!attrEvalList.isList()) {
                // Get attrEntry properly
                attrEntry = getSingleMapEntry(attrEvalList.getM());
                String key = attrEntry.getKey();
                this.attrEvalData = attrEntry.getValue();
                FactSet.validateDataType(this.attrEvalData);
                result = evalSimpleCond(this.attrEvalData, this.valueEvalData, key, outputMap, sCond);

                // On a miss, the comparison is retried against the condition's own first argument
                // in place of the resolved attribute value.
                if(!result) {
                    result = evalSimpleCond(sCond.getArg1(), this.valueEvalData, key, outputMap, sCond);
                }
            } else {
                result = OutPutGenerationHelper.evalListUseMap(
                                attrEvalList.getM(), this.valueEvalData, outputMap, sCond, false);
            }
        } else if(attrEvalList.valueIsNull() == true && valEvalList.valueIsNull() == false) {
            attrEntry = getSingleMapEntry(attrEvalList.getM());
            this.attrEvalData = attrEntry.getValue();
            FactSet.validateDataType(this.attrEvalData);

            if(!valEvalList.isList()) {
                valEntry = getSingleMapEntry(valEvalList.getM());
                String key = valEntry.getKey();
                this.valueEvalData = valEntry.getValue();
                FactSet.validateDataType(this.valueEvalData);
                result = evalSimpleCond(this.valueEvalData, this.attrEvalData, key, outputMap, sCond);

                if(!result) {
                    result = evalSimpleCond(this.valueEvalData, sCond.getArg1(), key, outputMap, sCond);
                }
            } else {
                // List results are collected in a separate map first and copied into the output
                // only on success, so a failed attempt leaves no partial output.
                Map<String, Object> outMap1 = new HashMap<String, Object>();
                result = OutPutGenerationHelper.evalListUseMap(
                                valEvalList.getM(),
                                this.attrEvalData, outMap1,
                                sCond, false);

                if(!result) {
                    result = OutPutGenerationHelper.evalListUseMap(
                                    valEvalList.getM(),
                                    sCond.getArg1(), outMap1,
                                    sCond, false);
                }

                if(result && outputMap != null) {
                    outputMap.putAll(outMap1);
                }
            }
        } else if(attrEvalList != null && !attrEvalList.isList()
                     && valEvalList != null && !valEvalList.isList()) {
            // Both singular - both are not null lists.
            attrEntry = getSingleMapEntry(attrEvalList.getM());
            String key = attrEntry.getKey();
            this.attrEvalData = attrEntry.getValue();
            valEntry = getSingleMapEntry(valEvalList.getM());
            this.valueEvalData = valEntry.getValue();

            FactSet.validateDataType(this.attrEvalData);
            FactSet.validateDataType(this.valueEvalData);

            // Every size-checked single entry is unwrapped before evaluation. Keys come from the
            // attribute side and label the output.
            result = evalSimpleCond(this.attrEvalData, this.valueEvalData, key, outputMap, sCond);
        } else if(attrEvalList.isList() && valEvalList.isList() == true) {
            // Compound
            if(!isListOp(sCond.getOperator())) {
                Object[] errData = { sCond.getOperator().toString() };
                illegalArgumentException("IAM-1090203", errData, CLASSNAME);
            }

            result = OutPutGenerationHelper.evalListUseMap(
                            attrEvalList.getM(),
                            valEvalList.getM(), outputMap,
                            sCond, true);
        } else if(attrEvalList.isList() && valEvalList.isList() == false) {
            @SuppressWarnings("rawtypes")
            Entry retEntry = getSingleMapEntry(valEvalList.getM());
            this.valueEvalData = retEntry.getValue();
            result = OutPutGenerationHelper.evalListUseMap(
                            attrEvalList.getM(), this.valueEvalData,
                            outputMap, sCond, false);
        }

        return result;
    }


    /**
     * Evaluate a simple condition.
     *
     * @param sCond simple condition on which to perform evaluation
     * @return <code>true</code> if the evaluation holds
     */
    boolean evalSimpleCond0(final SimpleCondition sCond) {
        return evalSimpleCond(this.attrEvalData, this.valueEvalData, null, null, sCond);
    }


    /**
     * Evaluates simple condition
     *
     * @param attrObj attribute object
     * @param valObj value object
     * @param outputKey output key
     * @param outputMap map to store the output
     * @param sCond simple condition to evaluate
     * @return true if the facts are valid and the condition is true, otherwise false
     */
    boolean evalSimpleCond(
                    final Object attrObj,
                    final Object valObj,
                    final String outputKey,
                    final Map<String, Object> outputMap,
                    final SimpleCondition sCond) {
        boolean result;

        // Validation uses the fields, not the arguments, so callers must update the fields first,
        // as the callers above do.
        result = sCond.validateFacts(this.attrEvalData, this.valueEvalData);

        if(!result) {
            return false;
        }

        /*
         * If present, convert the nested list to a flat list
         */
        Object attrObj2 = attrObj;
        Object valObj2 = valObj;

        // List handling needs both sides non-null. Nested lists are flattened, for example [a, [b,
        // c]] becomes [a, b, c].
        if((valObj != null) && (attrObj != null) &&
            ((attrObj instanceof List) || (valObj instanceof List))) {
            if(attrObj instanceof List) {
                List<Object> attrList  = new LinkedList<Object>();
                Util.flattenList((List) attrObj, attrList);
                attrObj2 = attrList;
            }

            if(valObj instanceof List) {
                List<Object> valList  = new LinkedList<Object>();
                Util.flattenList((List) valObj, valList);
                valObj2 = valList;
            }

            result = ListConditionHelper.evaluateLists(
                            attrObj2, valObj2, outputKey, outputMap, sCond);
        } else {
            result = sCond.evalCond(attrObj2, valObj2, outputKey, outputMap);
        }

        return result;
    }


    /***
     * It gets one and only entry from the map
     * @param m map to extract data from
     * @return Returns the first and only entry
     */
    @SuppressWarnings("rawtypes")
    private static Entry getSingleMapEntry(Map<String, Object> m) {
        Iterator<Entry<String, Object>> iterator;
        Map.Entry retEntry = null;

        // An empty map or one with two or more entries is rejected, so callers may rely on exactly
        // one entry.
        if(m.size() != 1) {
            throw new IllegalArgumentException("Invalid simple map size");
        }

        iterator = m.entrySet().iterator();

        while(iterator.hasNext()) {
            retEntry = iterator.next();
        }

        return retEntry;
    }


    /**
     * Validate attribute data
     */
    void validateAttrEval() {
        validateDataType(this.attrEvalData);
    }


    /**
     * Validate value data
     */
    void validateValueEval() {
        validateDataType(this.valueEvalData);
    }


    /**
     * Validate data type
     */
    private static void validateDataType(final Object o) {
        // Null passes, as do the listed types; any other type throws with its string form in the
        // message.
        if(o != null && !(o instanceof List) && !(o instanceof Date)
                && !(o instanceof Boolean) && !(o instanceof Integer)
                && !(o instanceof Long) && !(o instanceof String)
                && !(o instanceof EvalList)) {
            if(o != null) {
                Object[] errData = { o.toString() };
                illegalArgumentException("IAM-1090200", errData, CLASSNAME);
            } else {
                illegalArgumentException("IAM-1090201", null, CLASSNAME);
            }
        }
    }


    /**
     * Checks if the operator can operate on a list or not
     *
     * @param op Operator
     * @return true if this operator can operate on a list, otherwise false
     */
    private static boolean isListOp(SearchCriteria.Operator op) {
        boolean result = false;

        if(op.equals(SearchCriteria.Operator.IN)
                || op.equals(SearchCriteria.Operator.NOT_IN)
                || op.equals(SearchCriteria.Operator.EQUAL)
                || op.equals(SearchCriteria.Operator.NOT_EQUAL)
                || op.equals(SearchCriteria.Operator.CONTAINS)
                || op.equals(SearchCriteria.Operator.DOES_NOT_CONTAIN)) {
            result = true;
        }

        return result;
    }


    /**
     * Throw a illegal exception based on the input parameters.
     *
     * @param ec error code
     * @param data error data
     * @param CLASSNAME name of the class
     * @throws IllegalArgumentException is a result of invalid arguments
     */
    static void illegalArgumentException(final String ec, final Object[] data, final String CLASSNAME)
        throws IllegalArgumentException {
        // The message is looked up by error code in the resource bundle and filled with the data
        // values.
        String msg = LRB.DEFAULT.getString(ec, data);
        IllegalArgumentException ex = new IllegalArgumentException(msg);

        logger.throwing(CLASSNAME, (String) data[0], ex);

        throw ex;
    }


    /**
     * Verify the integrity of the relational operator is compatible with the data type of the
     * operands.
     *
     * @param f1 object 1
     * @param f2 object 2
     * @return <code>true</code> if it was valid
     */
    static boolean validateCompOpFacts(final Object f1, final Object f2) {
        boolean result = false;

        // Allowed pairs depend on order: a first operand of String, Date, Integer or Long can pair
        // with a String or a List. A Date, Long or Integer can also pair with the same type. A
        // String or List as first operand with a Date second is not accepted.
        if( ((f1 instanceof String) && ((f2 instanceof String) || (f2 instanceof List))) ||
             ((f1 instanceof Date) && ((f2 instanceof String) || (f2 instanceof List))) ||
             ((f1 instanceof Integer) && ((f2 instanceof String) || (f2 instanceof List))) ||
             ((f1 instanceof Long) && ((f2 instanceof String) || (f2 instanceof List))) ||
             ((f1 instanceof Date) && ((f2 instanceof Date) || (f2 instanceof List))) ||
             ((f1 instanceof Long) && ((f2 instanceof Long) || (f2 instanceof List))) ||
             ((f1 instanceof Integer) && ((f2 instanceof Integer) || (f2 instanceof List)))) {
            result = true;
        }

        return result;
    }
}
