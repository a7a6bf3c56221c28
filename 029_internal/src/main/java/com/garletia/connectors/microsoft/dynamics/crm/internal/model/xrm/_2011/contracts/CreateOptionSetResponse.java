package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This holds only the id of the created option set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateOptionSetResponse", propOrder = {"optionSetId"})
public class CreateOptionSetResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "OptionSetId")
    protected Guid optionSetId;

    /**
     * Gets the value of the optionSetId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getOptionSetId() {
        return optionSetId;
    }

    /**
     * Sets the value of the optionSetId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setOptionSetId(Guid value) {
        this.optionSetId = value;
    }

}
