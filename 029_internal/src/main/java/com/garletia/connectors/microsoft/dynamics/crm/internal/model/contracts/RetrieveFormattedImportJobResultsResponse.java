package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this class through its fields, not its getters and setters, so renaming or retyping a
 * field changes the XML, while the accessors can change freely. The type name must match the
 * service contract for the response to be recognised.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveFormattedImportJobResultsResponse", propOrder = {
    "formattedResults"
})
public class RetrieveFormattedImportJobResultsResponse
    extends OrganizationResponse
    implements Serializable
{

    // Kept fixed so serialized instances stay readable after compatible edits to this class.
    // Changing it makes older serialized copies fail to load.
    private final static long serialVersionUID = 1L;
    // Nillable means a null value is written as an explicit nil element rather than being left
    // out. An empty string is still written as an empty element.
    @XmlElement(name = "FormattedResults", nillable = true)
    protected String formattedResults;

    /**
     * Gets the value of the formattedResults property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormattedResults() {
        return formattedResults;
    }

    /**
     * Sets the value of the formattedResults property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormattedResults(String value) {
        // The value is stored as given, so null clears the property and is marshalled as a nil
        // element.
        this.formattedResults = value;
    }

}
