package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de SetParentBusinessUnitRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetParentBusinessUnitRequest", propOrder = {
    "businessUnitId",
    "parentId"
})
public class SetParentBusinessUnitRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID must stay 1L, or previously serialized instances of this request will
    // no longer deserialize.
    private final static long serialVersionUID = 1L;
    // With field access, JAXB binds this field directly. A null value leaves BusinessUnitId out of
    // the XML entirely, because the element is not nillable.
    @XmlElement(name = "BusinessUnitId")
    protected Guid businessUnitId;
    // ParentId is written after BusinessUnitId, following propOrder. Renaming this field without
    // updating propOrder fails when the JAXB context is built.
    @XmlElement(name = "ParentId")
    protected Guid parentId;

    /**
     * Obtém o valor da propriedade businessUnitId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getBusinessUnitId() {
        return businessUnitId;
    }

    /**
     * Define o valor da propriedade businessUnitId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setBusinessUnitId(Guid value) {
        this.businessUnitId = value;
    }

    /**
     * Obtém o valor da propriedade parentId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getParentId() {
        return parentId;
    }

    /**
     * Define o valor da propriedade parentId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setParentId(Guid value) {
        this.parentId = value;
    }

}
