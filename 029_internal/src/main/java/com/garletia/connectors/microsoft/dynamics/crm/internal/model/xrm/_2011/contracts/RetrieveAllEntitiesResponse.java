/*
 * JAXB binding for the reply to the all-entities request. It holds the returned metadata array
 * wrapper and a timestamp string, both read from nillable elements.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.ArrayOfEntityMetadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAllEntitiesResponse", propOrder = {
		"entityMetadata",
		"timestamp"
})
public class RetrieveAllEntitiesResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Null means the element was either absent or marked nil. Check for it before reaching into
    // the array wrapper.
    @XmlElement(name = "EntityMetadata", nillable = true)
    protected ArrayOfEntityMetadata entityMetadata;
    // Held as an opaque string; nothing in this class parses or compares it.
    @XmlElement(name = "Timestamp", nillable = true)
    protected String timestamp;

    public ArrayOfEntityMetadata getEntityMetadata() {
        return entityMetadata;
    }

    public void setEntityMetadata(ArrayOfEntityMetadata value) {
        this.entityMetadata = value;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String value) {
        this.timestamp = value;
    }

}
