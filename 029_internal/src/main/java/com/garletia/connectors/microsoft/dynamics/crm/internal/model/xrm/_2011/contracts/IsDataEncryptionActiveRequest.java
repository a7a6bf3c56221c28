package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IsDataEncryptionActiveRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="IsDataEncryptionActiveRequest">
 *   <complexContent>
 *     <extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsDataEncryptionActiveRequest")
public class IsDataEncryptionActiveRequest
    extends OrganizationRequest
    implements Serializable
{

    /**
     * No fields are declared, so only what OrganizationRequest holds is written for this request.
     */
    private final static long serialVersionUID = 1L;

}
