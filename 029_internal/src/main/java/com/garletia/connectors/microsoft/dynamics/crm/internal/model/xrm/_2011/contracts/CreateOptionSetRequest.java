package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.OptionSetMetadataBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The option set is typed as the base metadata class, so any subclass can be bound here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateOptionSetRequest", propOrder = {"optionSet", "solutionUniqueName"})
public class CreateOptionSetRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // This is nillable, so null is written as an explicit nil element.
    @XmlElement(name = "OptionSet", nillable = true)
    protected OptionSetMetadataBase optionSet;
    @XmlElement(name = "SolutionUniqueName", nillable = true)
    protected String solutionUniqueName;

    /**
     * Gets the value of the optionSet property.
     * 
     * @return
     *     possible object is
     *     {@link OptionSetMetadataBase }
     *     
     */
    public OptionSetMetadataBase getOptionSet() {
        return optionSet;
    }

    /**
     * Sets the value of the optionSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link OptionSetMetadataBase }
     *     
     */
    public void setOptionSet(OptionSetMetadataBase value) {
        this.optionSet = value;
    }

    /**
     * Gets the value of the solutionUniqueName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSolutionUniqueName() {
        return solutionUniqueName;
    }

    /**
     * Sets the value of the solutionUniqueName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSolutionUniqueName(String value) {
        this.solutionUniqueName = value;
    }

}
