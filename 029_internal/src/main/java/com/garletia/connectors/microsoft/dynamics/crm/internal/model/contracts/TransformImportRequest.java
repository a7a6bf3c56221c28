package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de TransformImportRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransformImportRequest", propOrder = {
    "importId"
})
public class TransformImportRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID must stay 1L so that serialized instances still deserialize.
    private final static long serialVersionUID = 1L;
    // ImportId is the request's only element and is not nillable; a null value sends the request
    // with no ImportId element at all.
    @XmlElement(name = "ImportId")
    protected Guid importId;

    /**
     * Obtém o valor da propriedade importId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getImportId() {
        return importId;
    }

    /**
     * Define o valor da propriedade importId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setImportId(Guid value) {
        this.importId = value;
    }

}
