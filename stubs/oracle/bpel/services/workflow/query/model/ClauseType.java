// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.query.model): one column test of a
// predicate, joined to the clauses before it.
package oracle.bpel.services.workflow.query.model;

public class ClauseType {

    private Integer joinOperator;
    private String column;
    private int operator;
    private Object value;
    private ValueListType valueList;

    public Integer getJoinOperator() {
        return joinOperator;
    }

    public void setJoinOperator(Integer joinOperator) {
        this.joinOperator = joinOperator;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public ValueListType getValueList() {
        return valueList;
    }

    public void setValueList(ValueListType valueList) {
        this.valueList = valueList;
    }
}
