/*
 * Request message that names an entity key and its entity, both by logical name. JAXB writes these
 * two strings in propOrder order, after whatever the OrganizationRequest base contributes.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReactivateEntityKeyRequest", propOrder = {
		"entityKeyLogicalName",
		"entityLogicalName"
})
public class ReactivateEntityKeyRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both fields are nillable, so a null value is marshalled as an element marked nil instead of
    // being left out, and a nil element reads back as null.
    @XmlElement(name = "EntityKeyLogicalName", nillable = true)
    protected String entityKeyLogicalName;
    @XmlElement(name = "EntityLogicalName", nillable = true)
    protected String entityLogicalName;

    public String getEntityKeyLogicalName() {
        return entityKeyLogicalName;
    }
    
    public void setEntityKeyLogicalName(String value) {
        this.entityKeyLogicalName = value;
    }
    
    public String getEntityLogicalName() {
        return entityLogicalName;
    }
    
    public void setEntityLogicalName(String value) {
        this.entityLogicalName = value;
    }

}
