/*
 * Request for metadata about every entity. It carries a filter that picks which parts of the
 * metadata to return and a flag for whether unpublished changes should be visible. Both values are
 * optional boxed types.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityFilters;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAllEntitiesRequest", propOrder = {
		"entityFilters",
		"retrieveAsIfPublished"
})
public class RetrieveAllEntitiesRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so a null filter leaves the element out of the XML entirely instead of writing
    // it as nil.
    @XmlElement(name = "EntityFilters")
    protected EntityFilters entityFilters;
    // Boxed Boolean, so there are three states: null omits the element, while true and false are
    // written out. Callers must check for null before unboxing the getter's result.
    @XmlElement(name = "RetrieveAsIfPublished")
    protected Boolean retrieveAsIfPublished;

    public EntityFilters getEntityFilters() {
        return entityFilters;
    }

    public void setEntityFilters(EntityFilters value) {
        this.entityFilters = value;
    }

    public Boolean getRetrieveAsIfPublished() {
        return retrieveAsIfPublished;
    }

    public void setRetrieveAsIfPublished(Boolean value) {
        this.retrieveAsIfPublished = value;
    }

}
