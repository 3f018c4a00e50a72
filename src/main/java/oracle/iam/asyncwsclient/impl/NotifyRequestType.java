package oracle.iam.asyncwsclient.impl;


import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A one-way notification of an operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "notifyRequestType")
public class NotifyRequestType extends BasicRequest {


}
