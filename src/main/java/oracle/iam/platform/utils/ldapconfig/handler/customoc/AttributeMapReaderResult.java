/*
 * Carries the outcome of reading an attribute map: a status, the error messages gathered while
 * reading, and the entity-to-attributes map. Recorded errors take precedence over the stored
 * status, so any error makes getStatus report FAILURE.
 */
package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  This is a result object which contains operation status and List<String> of errors (could be 0) if operation was a failure.
 * @See CSVAttributeMapReader class.
 *
 */
public class AttributeMapReaderResult {

    public enum Status {SUCCESS, FAILURE};
 
    /**
     * Created lazily by addError, so it stays null until the first error; hasErrors treats null
     * and empty alike.
     */
    private List<String> errorMessages;
    private Status status;
    private Map<String,Set<AttributeInfo>> data;
    
    public AttributeMapReaderResult() {
        super();
    }
    
    public AttributeMapReaderResult(Status status) {
        this.status = status;
    }

    public boolean hasErrors() {
        return errorMessages != null && errorMessages.size() > 0 ? true : false;
    }

    public List<String> getErrors() {
        return errorMessages;
    }

    public void addError(String message) {
        if (errorMessages == null) {
            errorMessages = new ArrayList<String>();
        }        
        errorMessages.add(message);
    }

    /**
     * Example: built with SUCCESS, then addError("x") is called; getStatus returns FAILURE though
     * the field still holds SUCCESS.
     */
    public Status getStatus() {
        if (hasErrors()) {
            return Status.FAILURE;
        }
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
    
    public void setResult(Map<String,Set<AttributeInfo>> data){
        this.data = data;
    }
    
    public Map<String, Set<AttributeInfo>> getResult(){
        return data;
    }
}
