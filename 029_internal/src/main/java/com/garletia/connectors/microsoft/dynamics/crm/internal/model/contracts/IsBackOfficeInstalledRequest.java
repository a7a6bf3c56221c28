/*
 * Binds the IsBackOfficeInstalledRequest XML type as a parameterless request. Its matching
 * response type reports the outcome through a nullable Boolean element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IsBackOfficeInstalledRequest complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IsBackOfficeInstalledRequest")
public class IsBackOfficeInstalledRequest
    extends OrganizationRequest
    implements Serializable
{

    /**
     * This static constant is excluded from XML binding. It governs only whether Java
     * serialization accepts streams written by earlier builds.
     */
    private final static long serialVersionUID = 1L;

}
