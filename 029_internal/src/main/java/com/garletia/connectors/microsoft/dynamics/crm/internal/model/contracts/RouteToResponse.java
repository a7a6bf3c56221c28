/*
 * Response without its own elements. JAXB reads it by field access as XML type RouteToResponse,
 * keeping only what OrganizationResponse holds.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RouteToResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RouteToResponse")
public class RouteToResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Set to 1 for Java serialization. Being static, it is left out of JAXB binding.
     */
    private final static long serialVersionUID = 1L;

}
