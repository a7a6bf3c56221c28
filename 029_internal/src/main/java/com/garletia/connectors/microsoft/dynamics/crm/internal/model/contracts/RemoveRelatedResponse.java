/*
 * Binds the XML type RemoveRelatedResponse to a response class with no fields of its own, so its
 * content comes only from OrganizationResponse.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveRelatedResponse")
public class RemoveRelatedResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Altering this value makes Java deserialization reject instances written under the previous
     * value.
     */
    private final static long serialVersionUID = 1L;

}
