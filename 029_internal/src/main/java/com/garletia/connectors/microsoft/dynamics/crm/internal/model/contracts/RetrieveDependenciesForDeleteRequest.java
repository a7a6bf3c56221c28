package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Class for RetrieveDependenciesForDeleteRequest complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p></p>
 * 
 * <pre>
 * &lt;complexType name="RetrieveDependenciesForDeleteRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="ComponentType" type="{http://schemas.microsoft.com/2003/10/Serialization/}int" minOccurs="0"/>
 *         &lt;element name="ObjectId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveDependenciesForDeleteRequest", propOrder = {
    "componentType",
    "objectId"
})
@SuppressWarnings({"WeakerAccess"})
public class RetrieveDependenciesForDeleteRequest
    extends OrganizationRequest
    implements Serializable
{

    // Fixed at 1L; keep it unless the field layout changes incompatibly.
    private final static long serialVersionUID = 1L;
    // A boxed Integer, so null stands for an absent ComponentType; because it is not nillable, a
    // null leaves the element out.
    @XmlElement(name = "ComponentType")
    protected Integer componentType;
    // Also not nillable, so a null objectId is omitted from the XML.
    @XmlElement(name = "ObjectId")
    protected Guid objectId;

    /**
     * Gets the value of the componentType property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getComponentType() {
        // May be null; unboxing it straight into an int throws NullPointerException.
        return componentType;
    }

    /**
     * Sets the value of the componentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setComponentType(Integer value) {
        // ComponentType always comes before ObjectId on the wire because of propOrder.
        this.componentType = value;
    }

    /**
     * Gets the value of the objectId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getObjectId() {
        // Null when ObjectId was absent.
        return objectId;
    }

    /**
     * Sets the value of the objectId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setObjectId(Guid value) {
        // The Guid is stored as given.
        this.objectId = value;
    }

}
