package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order is fixed by propOrder: ImportFileId, columnNumber, pageNumber, recordsPerPage.
 * Renaming any field without updating this list makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDistinctValuesImportFileRequest", propOrder = {
    "importFileId",
    "columnNumber",
    "pageNumber",
    "recordsPerPage"
})
public class GetDistinctValuesImportFileRequest
    extends OrganizationRequest
    implements Serializable
{

    // Changing this breaks deserialization of earlier serialized instances.
    private final static long serialVersionUID = 1L;
    // Not nillable, so a null id omits the ImportFileId element.
    @XmlElement(name = "ImportFileId")
    protected Guid importFileId;
    // These three are named in lower case, unlike the capitalized ImportFileId, as the contract
    // names them. They are boxed, so null leaves the element out instead of sending zero.
    @XmlElement(name = "columnNumber")
    protected Integer columnNumber;
    @XmlElement(name = "pageNumber")
    protected Integer pageNumber;
    @XmlElement(name = "recordsPerPage")
    protected Integer recordsPerPage;

    /**
     * Gets the value of the importFileId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getImportFileId() {
        return importFileId;
    }

    /**
     * Sets the value of the importFileId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setImportFileId(Guid value) {
        this.importFileId = value;
    }

    /**
     * Gets the value of the columnNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getColumnNumber() {
        return columnNumber;
    }

    /**
     * Sets the value of the columnNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setColumnNumber(Integer value) {
        this.columnNumber = value;
    }

    /**
     * Gets the value of the pageNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPageNumber() {
        return pageNumber;
    }

    /**
     * Sets the value of the pageNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPageNumber(Integer value) {
        this.pageNumber = value;
    }

    /**
     * Gets the value of the recordsPerPage property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRecordsPerPage() {
        return recordsPerPage;
    }

    /**
     * Sets the value of the recordsPerPage property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRecordsPerPage(Integer value) {
        this.recordsPerPage = value;
    }

}
