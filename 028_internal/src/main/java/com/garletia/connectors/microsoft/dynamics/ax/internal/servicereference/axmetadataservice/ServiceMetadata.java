package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceMetadata", propOrder = {"clazz", "description", "externalName", "fullyQualifiedName", "name", "namespace", "operations", "securityKeyName"})
@XmlSeeAlso({DocumentServiceMetadata.class})
public class ServiceMetadata extends MetadataBase implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The field is named clazz because class is a Java keyword, but it is bound to the element
    // "Class".
    @XmlElement(name = "Class", nillable = true)
    protected String clazz;
    @XmlElement(name = "Description", nillable = true)
    protected String description;
    @XmlElement(name = "ExternalName", nillable = true)
    protected String externalName;
    @XmlElement(name = "FullyQualifiedName", nillable = true)
    protected String fullyQualifiedName;
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    @XmlElement(name = "Namespace", nillable = true)
    protected String namespace;
    // Operations is a wrapper type, not a list. A null here is written as xsi:nil, so callers must
    // check for null before reading the operations.
    @XmlElement(name = "Operations", nillable = true)
    protected ArrayOfServiceOperationMetadata operations;
    // Every element in this type is nillable, so a null in any field is sent as xsi:nil rather
    // than left out.
    @XmlElement(name = "SecurityKeyName", nillable = true)
    protected String securityKeyName;

    /**
     * Gets the value of the clazz property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClazz() {
        return clazz;
    }

    /**
     * Sets the value of the clazz property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClazz(String value) {
        this.clazz = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the externalName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExternalName() {
        return externalName;
    }

    /**
     * Sets the value of the externalName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExternalName(String value) {
        this.externalName = value;
    }

    /**
     * Gets the value of the fullyQualifiedName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFullyQualifiedName() {
        return fullyQualifiedName;
    }

    /**
     * Sets the value of the fullyQualifiedName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFullyQualifiedName(String value) {
        this.fullyQualifiedName = value;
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
     * Gets the value of the namespace property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * Sets the value of the namespace property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNamespace(String value) {
        this.namespace = value;
    }

    /**
     * Gets the value of the operations property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfServiceOperationMetadata }
     *     
     */
    public ArrayOfServiceOperationMetadata getOperations() {
        return operations;
    }

    /**
     * Sets the value of the operations property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfServiceOperationMetadata }
     *     
     */
    public void setOperations(ArrayOfServiceOperationMetadata value) {
        this.operations = value;
    }

    /**
     * Gets the value of the securityKeyName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecurityKeyName() {
        return securityKeyName;
    }

    /**
     * Sets the value of the securityKeyName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecurityKeyName(String value) {
        this.securityKeyName = value;
    }

}
