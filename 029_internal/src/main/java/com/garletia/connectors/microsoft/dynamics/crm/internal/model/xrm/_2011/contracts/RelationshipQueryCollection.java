/*
 * JAXB binding that holds relationship queries as a flat sequence of key-value pair elements with
 * no wrapper element. Callers add pairs through the live list from the getter, or replace the list
 * wholesale with the setter. Nothing here checks for duplicate keys.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfRelationshipQueryBaseXPsK4FkN;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationshipQueryCollection", propOrder = {
		"keyValuePairOfRelationshipQueryBaseXPsK4FkNs"
})
public class RelationshipQueryCollection
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The element name keeps an underscore that the Java identifiers drop. This string must match
    // the XML exactly, whatever the field is renamed to.
    @XmlElement(name = "KeyValuePairOfRelationshipQueryBaseX_PsK4FkN")
    protected List<KeyValuePairOfRelationshipQueryBaseXPsK4FkN> keyValuePairOfRelationshipQueryBaseXPsK4FkNs;

    // Lazily creates and stores an empty list, so repeated calls return the same instance and
    // never return null.
    public List<KeyValuePairOfRelationshipQueryBaseXPsK4FkN> getKeyValuePairOfRelationshipQueryBaseXPsK4FkNs() {
        if (keyValuePairOfRelationshipQueryBaseXPsK4FkNs == null) {
            keyValuePairOfRelationshipQueryBaseXPsK4FkNs = new ArrayList<KeyValuePairOfRelationshipQueryBaseXPsK4FkN>();
        }
        return this.keyValuePairOfRelationshipQueryBaseXPsK4FkNs;
    }
    
    public void setKeyValuePairOfRelationshipQueryBaseXPsK4FkNs(List<KeyValuePairOfRelationshipQueryBaseXPsK4FkN> value) {
        this.keyValuePairOfRelationshipQueryBaseXPsK4FkNs = value;
    }

}
