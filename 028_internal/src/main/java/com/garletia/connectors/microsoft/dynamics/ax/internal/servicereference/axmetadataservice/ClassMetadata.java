package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Describes a class; propOrder lists elements alphabetically, and the order marshalled here must
 * keep matching it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClassMetadata", namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", propOrder = {
    "hasObjectMethod",
    "hasStaticMethod",
    "id",
    "interfaces",
    "isAbstract",
    "isFinal",
    "isInterface",
    "isKernel",
    "isRunnable",
    "methods",
    "name",
    "parentId"
})
public class ClassMetadata
    extends MetadataBase
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Every Boolean and Integer field in this class is boxed, so null means the element was not
    // sent; unboxing without a check throws NullPointerException.
    @XmlElement(name = "HasObjectMethod")
    protected Boolean hasObjectMethod;
    @XmlElement(name = "HasStaticMethod")
    protected Boolean hasStaticMethod;
    // Combined with parentId, this presumably links a class to its parent record; no check here
    // that the referenced id exists.
    @XmlElement(name = "Id")
    protected Integer id;
    // Null when the element is absent or nil, so callers must check before reading.
    @XmlElement(name = "Interfaces", nillable = true)
    protected ArrayOfint interfaces;
    @XmlElement(name = "IsAbstract")
    protected Boolean isAbstract;
    @XmlElement(name = "IsFinal")
    protected Boolean isFinal;
    @XmlElement(name = "IsInterface")
    protected Boolean isInterface;
    @XmlElement(name = "IsKernel")
    protected Boolean isKernel;
    @XmlElement(name = "IsRunnable")
    protected Boolean isRunnable;
    // Null means no element was sent, not an empty method list.
    @XmlElement(name = "Methods", nillable = true)
    protected ArrayOfClassMethodMetadata methods;
    // Nillable: the name may be null even when the element is present.
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // A boxed Integer; null when the element is absent. Read it with care, because unboxing null
    // throws.
    @XmlElement(name = "ParentId")
    protected Integer parentId;

    /**
     * Gets the value of the hasObjectMethod property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isHasObjectMethod() {
        // Getters for Boolean fields keep the "is" prefix with the field name, which gives names
        // like isIsAbstract; renaming them changes the public API.
        return hasObjectMethod;
    }

    /**
     * Sets the value of the hasObjectMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHasObjectMethod(Boolean value) {
        this.hasObjectMethod = value;
    }

    /**
     * Gets the value of the hasStaticMethod property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isHasStaticMethod() {
        return hasStaticMethod;
    }

    /**
     * Sets the value of the hasStaticMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHasStaticMethod(Boolean value) {
        this.hasStaticMethod = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setId(Integer value) {
        this.id = value;
    }

    /**
     * Gets the value of the interfaces property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfint }
     *     
     */
    public ArrayOfint getInterfaces() {
        return interfaces;
    }

    /**
     * Sets the value of the interfaces property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfint }
     *     
     */
    public void setInterfaces(ArrayOfint value) {
        this.interfaces = value;
    }

    /**
     * Gets the value of the isAbstract property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsAbstract() {
        return isAbstract;
    }

    /**
     * Sets the value of the isAbstract property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsAbstract(Boolean value) {
        this.isAbstract = value;
    }

    /**
     * Gets the value of the isFinal property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsFinal() {
        return isFinal;
    }

    /**
     * Sets the value of the isFinal property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsFinal(Boolean value) {
        this.isFinal = value;
    }

    /**
     * Gets the value of the isInterface property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsInterface() {
        return isInterface;
    }

    /**
     * Sets the value of the isInterface property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsInterface(Boolean value) {
        this.isInterface = value;
    }

    /**
     * Gets the value of the isKernel property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsKernel() {
        return isKernel;
    }

    /**
     * Sets the value of the isKernel property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsKernel(Boolean value) {
        this.isKernel = value;
    }

    /**
     * Gets the value of the isRunnable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsRunnable() {
        return isRunnable;
    }

    /**
     * Sets the value of the isRunnable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsRunnable(Boolean value) {
        this.isRunnable = value;
    }

    /**
     * Gets the value of the methods property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfClassMethodMetadata }
     *     
     */
    public ArrayOfClassMethodMetadata getMethods() {
        return methods;
    }

    /**
     * Sets the value of the methods property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfClassMethodMetadata }
     *     
     */
    public void setMethods(ArrayOfClassMethodMetadata value) {
        this.methods = value;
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
     * Gets the value of the parentId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getParentId() {
        return parentId;
    }

    /**
     * Sets the value of the parentId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setParentId(Integer value) {
        this.parentId = value;
    }

}
