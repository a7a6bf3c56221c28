package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The elements go out in propOrder sequence: ContractId, IncludeCanceledLines, Status.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RenewContractRequest", propOrder = {
    "contractId",
    "includeCanceledLines",
    "status"
})
public class RenewContractRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ContractId")
    protected Guid contractId;
    // A boxed Boolean, so null leaves the element out instead of sending false.
    @XmlElement(name = "IncludeCanceledLines")
    protected Boolean includeCanceledLines;
    // A boxed Integer, so a null status leaves the element out instead of sending zero. The code
    // here puts no limit on its range.
    @XmlElement(name = "Status")
    protected Integer status;

    /**
     * Obtiene el valor de la propiedad contractId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getContractId() {
        return contractId;
    }

    /**
     * Define el valor de la propiedad contractId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setContractId(Guid value) {
        this.contractId = value;
    }

    /**
     * Obtiene el valor de la propiedad includeCanceledLines.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getIncludeCanceledLines() {
        return includeCanceledLines;
    }

    /**
     * Define el valor de la propiedad includeCanceledLines.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIncludeCanceledLines(Boolean value) {
        this.includeCanceledLines = value;
    }

    /**
     * Obtiene el valor de la propiedad status.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Define el valor de la propiedad status.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setStatus(Integer value) {
        this.status = value;
    }

}
