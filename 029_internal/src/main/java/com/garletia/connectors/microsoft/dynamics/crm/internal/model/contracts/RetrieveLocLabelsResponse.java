package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Label;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the single Label field. The type name ties this class to the matching
 * contract response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveLocLabelsResponse", propOrder = {
    "label"
})
public class RetrieveLocLabelsResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a nil Label element unmarshals to null. Callers must check before reading
    // localized text.
    @XmlElement(name = "Label", nillable = true)
    protected Label label;

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link Label }
     *     
     */
    public Label getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link Label }
     *     
     */
    public void setLabel(Label value) {
        // The reference is stored as given; later changes to the Label object show through this
        // response.
        this.label = value;
    }

}
