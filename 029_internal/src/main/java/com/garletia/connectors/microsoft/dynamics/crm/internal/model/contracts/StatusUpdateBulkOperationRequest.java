package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de StatusUpdateBulkOperationRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusUpdateBulkOperationRequest", propOrder = {
    "bulkOperationId",
    "failureCount",
    "successCount"
})
public class StatusUpdateBulkOperationRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID must stay 1L so that existing serialized requests still deserialize.
    private final static long serialVersionUID = 1L;
    // BulkOperationId is not nillable, so a null value drops the element from the XML entirely.
    @XmlElement(name = "BulkOperationId")
    protected Guid bulkOperationId;
    // The wrapper Integer lets the count be unset. Null omits FailureCount rather than sending 0,
    // so an unset count and a zero count serialize differently.
    @XmlElement(name = "FailureCount")
    protected Integer failureCount;
    // SuccessCount is serialized last, per propOrder. As with FailureCount, null omits the
    // element, while 0 is written as a value.
    @XmlElement(name = "SuccessCount")
    protected Integer successCount;

    /**
     * Obtém o valor da propriedade bulkOperationId.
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
     * Define o valor da propriedade bulkOperationId.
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
     * Obtém o valor da propriedade failureCount.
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
     * Define o valor da propriedade failureCount.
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
     * Obtém o valor da propriedade successCount.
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
     * Define o valor da propriedade successCount.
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
