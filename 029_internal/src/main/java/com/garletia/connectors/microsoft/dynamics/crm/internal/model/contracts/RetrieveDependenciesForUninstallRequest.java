package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Class for RetrieveDependenciesForUninstallRequest complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p></p>
 * 
 * <pre>
 * &lt;complexType name="RetrieveDependenciesForUninstallRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="SolutionUniqueName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveDependenciesForUninstallRequest", propOrder = {
    "solutionUniqueName"
})
@SuppressWarnings({"WeakerAccess"})
public class RetrieveDependenciesForUninstallRequest
    extends OrganizationRequest
    implements Serializable
{

    // Changing this invalidates stored serialized instances.
    private final static long serialVersionUID = 1L;
    // nillable, so a null name is written as a nil element, which differs from an empty string.
    @XmlElement(name = "SolutionUniqueName", nillable = true)
    protected String solutionUniqueName;

    /**
     * Gets the value of the solutionUniqueName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSolutionUniqueName() {
        // Null when the name was absent or nil; an empty string can still come through as a
        // distinct value.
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
        // The string is stored as given; it is neither trimmed nor checked.
        this.solutionUniqueName = value;
    }

}
