package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de TransformImportResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransformImportResponse", propOrder = {
    "asyncOperationId"
})
public class TransformImportResponse
    extends OrganizationResponse
    implements Serializable
{

    // The serialVersionUID must stay 1L, or serialized responses stop deserializing.
    private final static long serialVersionUID = 1L;
    // Unlike most responses here, this one has its own element. It stays null when
    // AsyncOperationId is absent from the received XML, so callers must check for null.
    @XmlElement(name = "AsyncOperationId")
    protected Guid asyncOperationId;

    /**
     * Obtém o valor da propriedade asyncOperationId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getAsyncOperationId() {
        return asyncOperationId;
    }

    /**
     * Define o valor da propriedade asyncOperationId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setAsyncOperationId(Guid value) {
        this.asyncOperationId = value;
    }

}
