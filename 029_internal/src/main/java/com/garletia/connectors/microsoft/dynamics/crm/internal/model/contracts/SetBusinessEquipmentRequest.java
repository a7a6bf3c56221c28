/*
 * JAXB-bound request pairing a BusinessUnitId with an EquipmentId, written in that order after the
 * OrganizationRequest content. JAXB fills the fields directly, and the accessors neither validate
 * nor convert.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "SetBusinessEquipmentRequest",
        propOrder = {
            "businessUnitId",
            "equipmentId"
        }
)
public class SetBusinessEquipmentRequest extends OrganizationRequest implements Serializable {

    private final static long serialVersionUID = 1L;

    // Neither Guid element is nillable, so if a setter is never called, that element is absent
    // from the marshalled XML rather than marked nil.
    @XmlElement(name = "BusinessUnitId")
    protected Guid businessUnitId;

    @XmlElement(name = "EquipmentId")
    protected Guid equipmentId;

    public Guid getBusinessUnitId() {
        return businessUnitId;
    }

    public void setBusinessUnitId(Guid value) {
        this.businessUnitId = value;
    }

    public Guid getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Guid value) {
        this.equipmentId = value;
    }
}
