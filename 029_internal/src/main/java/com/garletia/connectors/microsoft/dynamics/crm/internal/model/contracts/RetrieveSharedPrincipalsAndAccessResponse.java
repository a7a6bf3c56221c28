package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The access entries are wrapped in ArrayOfPrincipalAccess instead of being bound as a repeated
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveSharedPrincipalsAndAccessResponse", propOrder = {
        "principalAccesses"
})
public class RetrieveSharedPrincipalsAndAccessResponse
        extends OrganizationResponse
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // A nil element gives a null wrapper here, which is not the same as a wrapper holding no
    // items.
    @XmlElement(name = "PrincipalAccesses", nillable = true)
    protected ArrayOfPrincipalAccess principalAccesses;

    /**
     * Gets the value of the principalAccesses property.
     *
     * @return possible object is
     * {@link ArrayOfPrincipalAccess }
     */
    public ArrayOfPrincipalAccess getPrincipalAccesses() {
        return principalAccesses;
    }

    /**
     * Sets the value of the principalAccesses property.
     *
     * @param value allowed object is
     *              {@link ArrayOfPrincipalAccess }
     */
    public void setPrincipalAccesses(ArrayOfPrincipalAccess value) {
        this.principalAccesses = value;
    }

}
