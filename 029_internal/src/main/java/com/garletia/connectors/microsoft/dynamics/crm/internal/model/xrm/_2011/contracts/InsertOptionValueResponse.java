package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InsertOptionValueResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="InsertOptionValueResponse">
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
@XmlType(name = "InsertOptionValueResponse", propOrder = {
    "newOptionValue"
})
public class InsertOptionValueResponse
    extends OrganizationResponse
    implements Serializable
{

    // Keep this value fixed unless the serialized layout changes.
    private final static long serialVersionUID = 1L;
    // The schema requires this element, and it is not nillable. A null here is omitted on write,
    // which breaks that rule.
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
        // Unboxing this would throw if the response lacked the element.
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
        // Set a value before marshalling, since the schema requires this element.
        this.newOptionValue = value;
    }

}
