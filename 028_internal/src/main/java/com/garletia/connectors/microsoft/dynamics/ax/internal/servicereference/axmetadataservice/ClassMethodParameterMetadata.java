package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Describes one method parameter; the element order is fixed by propOrder, and the namespace
 * string must stay exactly as written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClassMethodParameterMetadata", namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", propOrder = {
    "isOptional",
    "name",
    "parameterId",
    "parameterType",
    "sequence"
})
public class ClassMethodParameterMetadata
    extends MetadataBase
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Boxed: null means the element was absent, which is not the same as false.
    @XmlElement(name = "IsOptional")
    protected Boolean isOptional;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "ParameterId")
    protected Integer parameterId;
    // Null when absent; otherwise one of the Types enum's wire values.
    @XmlElement(name = "ParameterType")
    protected Types parameterType;
    // The position of this parameter in the call; nothing here checks that positions are unique or
    // contiguous.
    @XmlElement(name = "Sequence")
    protected Integer sequence;

    /**
     * Gets the value of the isOptional property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsOptional() {
        return isOptional;
    }

    /**
     * Sets the value of the isOptional property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsOptional(Boolean value) {
        this.isOptional = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the parameterId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getParameterId() {
        // A boxed Integer; check for null before unboxing.
        return parameterId;
    }

    /**
     * Sets the value of the parameterId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setParameterId(Integer value) {
        this.parameterId = value;
    }

    /**
     * Gets the value of the parameterType property.
     * 
     * @return
     *     possible object is
     *     {@link Types }
     *     
     */
    public Types getParameterType() {
        return parameterType;
    }

    /**
     * Sets the value of the parameterType property.
     * 
     * @param value
     *     allowed object is
     *     {@link Types }
     *     
     */
    public void setParameterType(Types value) {
        this.parameterType = value;
    }

    /**
     * Gets the value of the sequence property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSequence() {
        return sequence;
    }

    /**
     * Sets the value of the sequence property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSequence(Integer value) {
        this.sequence = value;
    }

}
