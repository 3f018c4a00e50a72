/*
 * A JAXB bean bound by field that carries a list of notifications; with no setter, callers fill it
 * by adding to the list the getter returns.
 */
package oracle.iam.asyncwsclient.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Several notifications sent in one call.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bulkNotifyRequest")
public class BulkNotifyRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    protected List<NotifyRequestType> notifyRequest;

    // Returns the live list, created empty when null.
    public List<NotifyRequestType> getNotifyRequest() {
        if (notifyRequest == null) {
            notifyRequest = new ArrayList<NotifyRequestType>();
        }
        return this.notifyRequest;
    }
}
