package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de SetParentSystemUserRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetParentSystemUserRequest", propOrder = {
    "keepChildUsers",
    "parentId",
    "userId"
})
public class SetParentSystemUserRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID must stay 1L so that already serialized requests still deserialize.
    private final static long serialVersionUID = 1L;
    // The wrapper Boolean, not a primitive, lets the flag be unset. A null value omits
    // KeepChildUsers from the XML rather than sending false.
    @XmlElement(name = "KeepChildUsers")
    protected Boolean keepChildUsers;
    // Element order on the wire is KeepChildUsers, ParentId, UserId, as fixed by propOrder. A null
    // ParentId is omitted, not sent as nil.
    @XmlElement(name = "ParentId")
    protected Guid parentId;
    // A null UserId is dropped from the XML because the element is not nillable. Any field renamed
    // here must also be renamed in propOrder.
    @XmlElement(name = "UserId")
    protected Guid userId;

    /**
     * Obtém o valor da propriedade keepChildUsers.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getKeepChildUsers() {
        return keepChildUsers;
    }

    /**
     * Define o valor da propriedade keepChildUsers.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setKeepChildUsers(Boolean value) {
        this.keepChildUsers = value;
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

    /**
     * Obtém o valor da propriedade userId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getUserId() {
        return userId;
    }

    /**
     * Define o valor da propriedade userId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setUserId(Guid value) {
        this.userId = value;
    }

}
