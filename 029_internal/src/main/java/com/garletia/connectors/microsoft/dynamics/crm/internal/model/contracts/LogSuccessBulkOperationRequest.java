/*
 * Records one successful item of a bulk operation: the operation, the created record and the
 * regarding record, each record given as an identifier plus an integer type code, with optional
 * free-text detail. The six elements are written in the order given by propOrder, and JAXB binds
 * the fields directly.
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
 * Identifiers and type codes are independent fields. Nothing here ties a CreatedObjectId to its
 * CreatedObjectTypeCode, so callers keep each pair consistent themselves.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogSuccessBulkOperationRequest", propOrder = {
    "additionalInfo",
    "bulkOperationId",
    "createdObjectId",
    "createdObjectTypeCode",
    "regardingObjectId",
    "regardingObjectTypeCode"
})
public class LogSuccessBulkOperationRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Only AdditionalInfo is nillable, so a null there is written as xsi:nil. Null Guid or Integer
    // fields are left out of the XML entirely.
    @XmlElement(name = "AdditionalInfo", nillable = true)
    protected String additionalInfo;
    @XmlElement(name = "BulkOperationId")
    protected Guid bulkOperationId;
    @XmlElement(name = "CreatedObjectId")
    protected Guid createdObjectId;
    // The type code is a boxed Integer, so an unset code can be told apart from zero; null means
    // the element is not sent.
    @XmlElement(name = "CreatedObjectTypeCode")
    protected Integer createdObjectTypeCode;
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

    public Guid getCreatedObjectId() {
        return createdObjectId;
    }

    public void setCreatedObjectId(Guid value) {
        this.createdObjectId = value;
    }

    public Integer getCreatedObjectTypeCode() {
        return createdObjectTypeCode;
    }

    public void setCreatedObjectTypeCode(Integer value) {
        this.createdObjectTypeCode = value;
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
