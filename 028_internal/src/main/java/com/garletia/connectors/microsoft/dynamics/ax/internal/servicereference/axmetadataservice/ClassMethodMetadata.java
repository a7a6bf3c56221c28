package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must list every bound field; displayType comes last, out of alphabetical order, and
 * marshalling follows this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClassMethodMetadata", propOrder = {
    "accessMode",
    "classId",
    "isAbstract",
    "isDisplay",
    "isStatic",
    "methodType",
    "name",
    "parameters",
    "returnId",
    "returnType",
    "runMode",
    "displayType"
})
public class ClassMethodMetadata
    extends MetadataBase
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // The enum-typed fields are null when the element is absent; an unknown text value cannot map
    // to a constant.
    @XmlElement(name = "AccessMode")
    protected AccessSpecifier accessMode;
    // Boxed ids: null means not sent, so do not unbox without checking.
    @XmlElement(name = "ClassId")
    protected Integer classId;
    @XmlElement(name = "IsAbstract")
    protected Boolean isAbstract;
    @XmlElement(name = "IsDisplay")
    protected Boolean isDisplay;
    @XmlElement(name = "IsStatic")
    protected Boolean isStatic;
    // Each enum-typed field binds through its enum's @XmlEnumValue strings.
    @XmlElement(name = "MethodType")
    protected UtilElementType methodType;
    // May be null, since the element is nillable or may be absent.
    @XmlElement(name = "Name", nillable = true)
    protected String name;
    // Null when the element is absent or nil; parameter order comes from each parameter's sequence
    // value, not from its place in the list.
    @XmlElement(name = "Parameters", nillable = true)
    protected ArrayOfClassMethodParameterMetadata parameters;
    // With returnType, describes the return value; both are null when absent.
    @XmlElement(name = "ReturnId")
    protected Integer returnId;
    @XmlElement(name = "ReturnType")
    protected Types returnType;
    @XmlElement(name = "RunMode")
    protected ClassRunMode runMode;
    // With no @XmlElement here, the element name is derived from the field name, so it is
    // lowercase "displayType" rather than "DisplayType" like its neighbours; renaming the field
    // changes the wire name.
    protected DisplayFunctionType displayType;

    /**
     * Gets the value of the accessMode property.
     * 
     * @return
     *     possible object is
     *     {@link AccessSpecifier }
     *     
     */
    public AccessSpecifier getAccessMode() {
        return accessMode;
    }

    /**
     * Sets the value of the accessMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessSpecifier }
     *     
     */
    public void setAccessMode(AccessSpecifier value) {
        this.accessMode = value;
    }

    /**
     * Gets the value of the classId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getClassId() {
        return classId;
    }

    /**
     * Sets the value of the classId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setClassId(Integer value) {
        this.classId = value;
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
        // Returns the boxed value; null means the element was not present.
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
     * Gets the value of the isDisplay property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsDisplay() {
        return isDisplay;
    }

    /**
     * Sets the value of the isDisplay property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDisplay(Boolean value) {
        this.isDisplay = value;
    }

    /**
     * Gets the value of the isStatic property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsStatic() {
        return isStatic;
    }

    /**
     * Sets the value of the isStatic property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsStatic(Boolean value) {
        this.isStatic = value;
    }

    /**
     * Gets the value of the methodType property.
     * 
     * @return
     *     possible object is
     *     {@link UtilElementType }
     *     
     */
    public UtilElementType getMethodType() {
        return methodType;
    }

    /**
     * Sets the value of the methodType property.
     * 
     * @param value
     *     allowed object is
     *     {@link UtilElementType }
     *     
     */
    public void setMethodType(UtilElementType value) {
        this.methodType = value;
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
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfClassMethodParameterMetadata }
     *     
     */
    public ArrayOfClassMethodParameterMetadata getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfClassMethodParameterMetadata }
     *     
     */
    public void setParameters(ArrayOfClassMethodParameterMetadata value) {
        this.parameters = value;
    }

    /**
     * Gets the value of the returnId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getReturnId() {
        return returnId;
    }

    /**
     * Sets the value of the returnId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setReturnId(Integer value) {
        this.returnId = value;
    }

    /**
     * Gets the value of the returnType property.
     * 
     * @return
     *     possible object is
     *     {@link Types }
     *     
     */
    public Types getReturnType() {
        return returnType;
    }

    /**
     * Sets the value of the returnType property.
     * 
     * @param value
     *     allowed object is
     *     {@link Types }
     *     
     */
    public void setReturnType(Types value) {
        this.returnType = value;
    }

    /**
     * Gets the value of the runMode property.
     * 
     * @return
     *     possible object is
     *     {@link ClassRunMode }
     *     
     */
    public ClassRunMode getRunMode() {
        return runMode;
    }

    /**
     * Sets the value of the runMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link ClassRunMode }
     *     
     */
    public void setRunMode(ClassRunMode value) {
        this.runMode = value;
    }

    /**
     * Gets the value of the displayType property.
     * 
     * @return
     *     possible object is
     *     {@link DisplayFunctionType }
     *     
     */
    public DisplayFunctionType getDisplayType() {
        // Null unless the element named "displayType", exactly as derived from the field, was
        // present.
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

}
