/*
 * Binds the SetRelatedResponse XML type through JAXB; it declares no fields, so it adds nothing to
 * what OrganizationResponse carries.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de SetRelatedResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetRelatedResponse")
public class SetRelatedResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Read only by Java serialization, never marshalled to XML; changing it breaks deserialization
     * of earlier serialized instances.
     */
    private final static long serialVersionUID = 1L;

}
