package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetValidReferencingEntitiesRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="GetValidReferencingEntitiesRequest">
 *   <complexContent>
 *     <extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       <sequence>
 *         <element name="ReferencedEntityName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetValidReferencingEntitiesRequest", propOrder = {
    "referencedEntityName"
})
public class GetValidReferencingEntitiesRequest
    extends OrganizationRequest
    implements Serializable
{

    // Keep this value fixed unless the serialized layout changes.
    private final static long serialVersionUID = 1L;
    // With nillable set, a null name is sent as an xsi:nil element instead of being omitted.
    @XmlElement(name = "ReferencedEntityName", nillable = true)
    protected String referencedEntityName;

    /**
     * Gets the value of the referencedEntityName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReferencedEntityName() {
        // This returns null until it is set, or when the incoming element was nil.
        return referencedEntityName;
    }

    /**
     * Sets the value of the referencedEntityName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReferencedEntityName(String value) {
        // Null is accepted and is written as a nil element.
        this.referencedEntityName = value;
    }

}
