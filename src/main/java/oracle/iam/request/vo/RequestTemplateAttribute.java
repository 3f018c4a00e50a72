/*
 * Holds one extra attribute of a request as a name, a type from RequestEntityAttribute.TYPE and a
 * Serializable value, plus a link to the request it belongs to. cloneRequestAdditionalAttribute
 * builds a new instance from the three data fields and leaves the request link null.
 */
package oracle.iam.request.vo;

import java.io.Serializable;

/**
 * An additional (template) attribute of a request: name, type and value.
 */
public class RequestTemplateAttribute implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private RequestEntityAttribute.TYPE type;
    private Serializable value;
    private Request request;

    public RequestTemplateAttribute() {
    }

    public RequestTemplateAttribute(String name, RequestEntityAttribute.TYPE type, Serializable value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RequestEntityAttribute.TYPE getType() {
        return type;
    }

    public void setType(RequestEntityAttribute.TYPE type) {
        this.type = type;
    }

    public Serializable getValue() {
        return value;
    }

    public void setValue(Serializable value) {
        this.value = value;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    /**
     * @return a copy with the same name, type and value, not tied to any request
     */
    public RequestTemplateAttribute cloneRequestAdditionalAttribute() {
        // The copy shares the value object itself, so a mutable value changed through one instance
        // is seen through the other.
        return new RequestTemplateAttribute(name, type, value);
    }
}
