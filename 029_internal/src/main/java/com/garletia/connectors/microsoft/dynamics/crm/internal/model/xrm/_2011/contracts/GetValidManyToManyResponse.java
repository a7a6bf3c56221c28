package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfstring;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetValidManyToManyResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="GetValidManyToManyResponse">
 *   <complexContent>
 *     <extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       <sequence>
 *         <element name="EntityNames" type="{http://schemas.microsoft.com/2003/10/Serialization/Arrays}ArrayOfstring" minOccurs="0"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetValidManyToManyResponse", propOrder = {
    "entityNames"
})
public class GetValidManyToManyResponse
    extends OrganizationResponse
    implements Serializable
{

    // Keep this value fixed unless the serialized layout changes.
    private final static long serialVersionUID = 1L;
    // With nillable set, a null here is written as an element marked xsi:nil rather than being
    // left out.
    @XmlElement(name = "EntityNames", nillable = true)
    protected ArrayOfstring entityNames;

    /**
     * Gets the value of the entityNames property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getEntityNames() {
        // This may be null when the response carried no names or a nil element.
        return entityNames;
    }

    /**
     * Sets the value of the entityNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setEntityNames(ArrayOfstring value) {
        this.entityNames = value;
    }

}
