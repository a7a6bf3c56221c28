package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InsertStatusValueResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="InsertStatusValueResponse">
 *   <complexContent>
 *     <extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       <sequence>
 *         <element name="NewOptionValue" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InsertStatusValueResponse", propOrder = {
    "newOptionValue"
})
public class InsertStatusValueResponse
    extends OrganizationResponse
    implements Serializable
{

    // Keep this value fixed unless the serialized layout changes.
    private final static long serialVersionUID = 1L;
    // The schema requires this element, and it is not nillable. Unboxing the getter result throws
    // if the element was missing.
    @XmlElement(name = "NewOptionValue")
    protected Integer newOptionValue;

    /**
     * Gets the value of the newOptionValue property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNewOptionValue() {
        // This may be null if the element was absent, so check before unboxing.
        return newOptionValue;
    }

    /**
     * Sets the value of the newOptionValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNewOptionValue(Integer value) {
        this.newOptionValue = value;
    }

}
