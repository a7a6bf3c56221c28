/*
 * Records one failed item of a bulk operation: which operation, an integer error code, a message
 * with optional extra detail, and the identifier and type code of the record involved. JAXB writes
 * the six elements in the order listed in propOrder and reads the fields directly rather than
 * through the accessors.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder names must match the field names exactly. Renaming a field without updating this
 * list makes JAXB reject the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogFailureBulkOperationRequest", propOrder = {
    "additionalInfo",
    "bulkOperationId",
    "errorCode",
    "message",
    "regardingObjectId",
    "regardingObjectTypeCode"
})
public class LogFailureBulkOperationRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // AdditionalInfo and Message are the only nillable elements here, so a null in either is sent
    // as xsi:nil. A null in any Guid or Integer field below is omitted instead.
    @XmlElement(name = "AdditionalInfo", nillable = true)
    protected String additionalInfo;
    @XmlElement(name = "BulkOperationId")
    protected Guid bulkOperationId;
    @XmlElement(name = "ErrorCode")
    protected Integer errorCode;
    @XmlElement(name = "Message", nillable = true)
    protected String message;
    @XmlElement(name = "RegardingObjectId")
    protected Guid regardingObjectId;
    @XmlElement(name = "RegardingObjectTypeCode")
    protected Integer regardingObjectTypeCode;

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String value) {
        this.additionalInfo = value;
    }

    public Guid getBulkOperationId() {
        return bulkOperationId;
    }

    public void setBulkOperationId(Guid value) {
        this.bulkOperationId = value;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer value) {
        this.errorCode = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public Guid getRegardingObjectId() {
        return regardingObjectId;
    }

    public void setRegardingObjectId(Guid value) {
        this.regardingObjectId = value;
    }

    public Integer getRegardingObjectTypeCode() {
        return regardingObjectTypeCode;
    }

    public void setRegardingObjectTypeCode(Integer value) {
        this.regardingObjectTypeCode = value;
    }

}
