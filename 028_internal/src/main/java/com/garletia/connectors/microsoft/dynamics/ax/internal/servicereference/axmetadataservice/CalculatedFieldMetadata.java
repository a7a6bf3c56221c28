package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order on the wire; inserting a field also requires an entry in this
 * list in the matching position.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalculatedFieldMetadata", propOrder = {
    "displayType",
    "fieldExtension",
    "frameworkDefined",
    "methodName",
    "usedDataFields"
})
public class CalculatedFieldMetadata
    extends FieldMetadata
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Not nillable, but the field is an object, so it is still null when the element is absent.
    @XmlElement(name = "DisplayType")
    protected DisplayFunctionType displayType;
    @XmlElement(name = "FieldExtension", nillable = true)
    protected FieldExtensionMetadata fieldExtension;
    // A boxed Boolean: null means the element was absent, which is distinct from false.
    @XmlElement(name = "FrameworkDefined")
    protected Boolean frameworkDefined;
    // Null when the element is absent or nil.
    @XmlElement(name = "MethodName", nillable = true)
    protected String methodName;
    // Null when the element is absent or nil, as opposed to present and empty; callers must check
    // both cases.
    @XmlElement(name = "UsedDataFields", nillable = true)
    protected ArrayOfstring usedDataFields;

    /**
     * Gets the value of the displayType property.
     * 
     * @return
     *     possible object is
     *     {@link DisplayFunctionType }
     *     
     */
    public DisplayFunctionType getDisplayType() {
        return displayType;
    }

    /**
     * Sets the value of the displayType property.
     * 
     * @param value
     *     allowed object is
     *     {@link DisplayFunctionType }
     *     
     */
    public void setDisplayType(DisplayFunctionType value) {
        this.displayType = value;
    }

    /**
     * Gets the value of the fieldExtension property.
     * 
     * @return
     *     possible object is
     *     {@link FieldExtensionMetadata }
     *     
     */
    public FieldExtensionMetadata getFieldExtension() {
        return fieldExtension;
    }

    /**
     * Sets the value of the fieldExtension property.
     * 
     * @param value
     *     allowed object is
     *     {@link FieldExtensionMetadata }
     *     
     */
    public void setFieldExtension(FieldExtensionMetadata value) {
        this.fieldExtension = value;
    }

    /**
     * Gets the value of the frameworkDefined property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFrameworkDefined() {
        return frameworkDefined;
    }

    /**
     * Sets the value of the frameworkDefined property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFrameworkDefined(Boolean value) {
        this.frameworkDefined = value;
    }

    /**
     * Gets the value of the methodName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * Sets the value of the methodName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMethodName(String value) {
        this.methodName = value;
    }

    /**
     * Gets the value of the usedDataFields property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfstring }
     *     
     */
    public ArrayOfstring getUsedDataFields() {
        return usedDataFields;
    }

    /**
     * Sets the value of the usedDataFields property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfstring }
     *     
     */
    public void setUsedDataFields(ArrayOfstring value) {
        this.usedDataFields = value;
    }

}
