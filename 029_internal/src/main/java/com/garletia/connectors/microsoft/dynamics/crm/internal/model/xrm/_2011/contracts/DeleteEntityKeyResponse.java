/*
 * Response bound to the XML type DeleteEntityKeyResponse; it declares no fields, so only
 * OrganizationResponse state travels with it.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * No propOrder is given since this class adds no elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteEntityKeyResponse")
public class DeleteEntityKeyResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Keep this fixed, or instances serialized before the change will fail to deserialize.
     */
    private final static long serialVersionUID = 1L;

}
