/*
 * Request for all option set metadata, with one optional flag for whether unpublished changes
 * should be included.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAllOptionSetsRequest", propOrder = {
		"retrieveAsIfPublished"
})
public class RetrieveAllOptionSetsRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so null omits the element from the XML. A non-null value writes true or false,
    // and callers unboxing the getter must handle null.
    @XmlElement(name = "RetrieveAsIfPublished")
    protected Boolean retrieveAsIfPublished;

    public Boolean getRetrieveAsIfPublished() {
        return retrieveAsIfPublished;
    }

    
    public void setRetrieveAsIfPublished(Boolean value) {
        this.retrieveAsIfPublished = value;
    }

}
