/*
 * JAXB binding of the dimensions type: a repeated pair element, each bound to a Pair, in the
 * rolesod types namespace.
 */
package com.oracle.xmlns.oracle.iam.rolesod.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Name/value pairs that qualify an issue.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dimensions", propOrder = {
    "pair"
})
public class Dimensions
{

    // No setter; unmarshalling writes the field directly and callers add pairs through the list
    // from getPair, which keeps document order.
    @XmlElement(namespace = "http://xmlns.oracle.com/oracle/iam/rolesod/types")
    protected List<Pair> pair;

    // Returns the live list, created empty when null.
    public List<Pair> getPair() {
        if (pair == null) {
            pair = new ArrayList<Pair>();
        }
        return this.pair;
    }

}
