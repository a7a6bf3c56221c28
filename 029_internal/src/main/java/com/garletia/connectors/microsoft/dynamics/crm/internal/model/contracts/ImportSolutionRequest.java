package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportSolutionRequest complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportSolutionRequest", propOrder = {
    "convertToManaged",
    "customizationFile",
    "importJobId",
    "overwriteUnmanagedCustomizations",
    "publishWorkflows",
    "skipProductUpdateDependencies"
})
public class ImportSolutionRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID is fixed at 1L. The propOrder above is alphabetical and sets the
    // element order on the wire, so a new field must go into both the list and the field
    // declarations.
    private final static long serialVersionUID = 1L;
    // Each Boolean flag here is null until set, and a null flag is left out of the request.
    @XmlElement(name = "ConvertToManaged")
    protected Boolean convertToManaged;
    // Being nillable, a null customizationFile is sent as xsi:nil. JAXB writes a byte array as
    // base64 text by default.
    @XmlElement(name = "CustomizationFile", nillable = true)
    protected byte[] customizationFile;
    // ImportJobId is not nillable, so a null importJobId omits the element instead of writing nil.
    @XmlElement(name = "ImportJobId")
    protected Guid importJobId;
    @XmlElement(name = "OverwriteUnmanagedCustomizations")
    protected Boolean overwriteUnmanagedCustomizations;
    @XmlElement(name = "PublishWorkflows")
    protected Boolean publishWorkflows;
    @XmlElement(name = "SkipProductUpdateDependencies")
    protected Boolean skipProductUpdateDependencies;

    /**
     * Gets the value of the convertToManaged property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getConvertToManaged() {
        return convertToManaged;
    }

    /**
     * Sets the value of the convertToManaged property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setConvertToManaged(Boolean value) {
        this.convertToManaged = value;
    }

    /**
     * Gets the value of the customizationFile property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getCustomizationFile() {
        // The stored array is returned as is, not copied, so changes made by the caller show up in
        // this request.
        return customizationFile;
    }

    /**
     * Sets the value of the customizationFile property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setCustomizationFile(byte[] value) {
        // The array is kept by reference, so changing it after this call changes what gets
        // marshalled.
        this.customizationFile = value;
    }

    /**
     * Gets the value of the importJobId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getImportJobId() {
        return importJobId;
    }

    /**
     * Sets the value of the importJobId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setImportJobId(Guid value) {
        this.importJobId = value;
    }

    /**
     * Gets the value of the overwriteUnmanagedCustomizations property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getOverwriteUnmanagedCustomizations() {
        return overwriteUnmanagedCustomizations;
    }

    /**
     * Sets the value of the overwriteUnmanagedCustomizations property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setOverwriteUnmanagedCustomizations(Boolean value) {
        this.overwriteUnmanagedCustomizations = value;
    }

    /**
     * Gets the value of the publishWorkflows property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getPublishWorkflows() {
        return publishWorkflows;
    }

    /**
     * Sets the value of the publishWorkflows property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPublishWorkflows(Boolean value) {
        this.publishWorkflows = value;
    }

    /**
     * Gets the value of the skipProductUpdateDependencies property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getSkipProductUpdateDependencies() {
        return skipProductUpdateDependencies;
    }

    /**
     * Sets the value of the skipProductUpdateDependencies property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSkipProductUpdateDependencies(Boolean value) {
        this.skipProductUpdateDependencies = value;
    }

}
