/*
 * Holds the Boolean verdict of a state-transition check, bound by JAXB to a single IsValid
 * element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsValidStateTransitionResponse", propOrder = {
    "isValid"
})
public class IsValidStateTransitionResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A missing IsValid element leaves this field null, so unboxing it straight into a boolean
    // throws a NullPointerException.
    @XmlElement(name = "IsValid")
    protected Boolean isValid;

    public Boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(Boolean value) {
        this.isValid = value;
    }

}
