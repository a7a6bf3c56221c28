/*
 * JAXB binding that holds related records, keyed by relationship, as a flat sequence of key-value
 * pair elements with no wrapper element. The getter creates the list lazily and returns the stored
 * list itself. The setter replaces that list, and whatever list the field holds when marshalling
 * happens is what gets written out.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfRelationshipEntityCollectionXPsK4FkN;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelatedEntityCollection", propOrder = {
		"keyValuePairOfRelationshipEntityCollectionXPsK4FkNs"
})
public class RelatedEntityCollection
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The XML element name contains an underscore that the Java type and field names drop.
    // Renaming the Java side must leave this annotation string unchanged, or unmarshalling will
    // stop matching these elements.
    @XmlElement(name = "KeyValuePairOfRelationshipEntityCollectionX_PsK4FkN")
    protected List<KeyValuePairOfRelationshipEntityCollectionXPsK4FkN> keyValuePairOfRelationshipEntityCollectionXPsK4FkNs;

    // Never returns null, because an empty list is created on first access. Adding to the returned
    // list changes the marshalled output directly.
    public List<KeyValuePairOfRelationshipEntityCollectionXPsK4FkN> getKeyValuePairOfRelationshipEntityCollectionXPsK4FkNs() {
        if (keyValuePairOfRelationshipEntityCollectionXPsK4FkNs == null) {
            keyValuePairOfRelationshipEntityCollectionXPsK4FkNs = new ArrayList<KeyValuePairOfRelationshipEntityCollectionXPsK4FkN>();
        }
        return this.keyValuePairOfRelationshipEntityCollectionXPsK4FkNs;
    }
    
    public void setKeyValuePairOfRelationshipEntityCollectionXPsK4FkNs(List<KeyValuePairOfRelationshipEntityCollectionXPsK4FkN> value) {
        this.keyValuePairOfRelationshipEntityCollectionXPsK4FkNs = value;
    }

}
