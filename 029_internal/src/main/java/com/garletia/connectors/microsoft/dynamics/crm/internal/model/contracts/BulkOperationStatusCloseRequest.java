package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must list all five fields in this order, since it fixes the element sequence in the
 * XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BulkOperationStatusCloseRequest", propOrder = {
    "bulkOperationId",
    "errorCode",
    "failureCount",
    "statusReason",
    "successCount"
})
public class BulkOperationStatusCloseRequest
    extends OrganizationRequest
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Not nillable, so a null id is left out of the message rather than sent as nil.
    @XmlElement(name = "BulkOperationId")
    protected Guid bulkOperationId;
    // The four counters and codes are boxed Integers: null leaves the element out, while a
    // primitive would always send 0.
    @XmlElement(name = "ErrorCode")
    protected Integer errorCode;
    @XmlElement(name = "FailureCount")
    protected Integer failureCount;
    @XmlElement(name = "StatusReason")
    protected Integer statusReason;
    @XmlElement(name = "SuccessCount")
    protected Integer successCount;

    /**
     * Gets the value of the bulkOperationId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getBulkOperationId() {
        return bulkOperationId;
    }

    /**
     * Sets the value of the bulkOperationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setBulkOperationId(Guid value) {
        this.bulkOperationId = value;
    }

    /**
     * Gets the value of the errorCode property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setErrorCode(Integer value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the failureCount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getFailureCount() {
        return failureCount;
    }

    /**
     * Sets the value of the failureCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setFailureCount(Integer value) {
        this.failureCount = value;
    }

    /**
     * Gets the value of the statusReason property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getStatusReason() {
        return statusReason;
    }

    /**
     * Sets the value of the statusReason property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setStatusReason(Integer value) {
        this.statusReason = value;
    }

    /**
     * Gets the value of the successCount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSuccessCount() {
        return successCount;
    }

    /**
     * Sets the value of the successCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSuccessCount(Integer value) {
        this.successCount = value;
    }

}
