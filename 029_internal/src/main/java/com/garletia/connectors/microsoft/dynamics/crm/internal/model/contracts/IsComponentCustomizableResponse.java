/*
 * Holds the single Boolean answer returned for a component customizability check, bound by JAXB to
 * the IsComponentCustomizable element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsComponentCustomizableResponse", propOrder = {
    "isComponentCustomizable"
})
public class IsComponentCustomizableResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The field is a boxed Boolean rather than a boolean, so a response with no
    // IsComponentCustomizable element reads back as null instead of false. Callers must check for
    // null before unboxing.
    @XmlElement(name = "IsComponentCustomizable")
    protected Boolean isComponentCustomizable;

    public Boolean getIsComponentCustomizable() {
        return isComponentCustomizable;
    }

    public void setIsComponentCustomizable(Boolean value) {
        this.isComponentCustomizable = value;
    }

}
