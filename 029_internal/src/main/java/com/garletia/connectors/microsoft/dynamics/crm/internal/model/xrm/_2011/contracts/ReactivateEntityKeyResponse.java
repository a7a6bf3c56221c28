/*
 * Response subtype that adds no fields, so that a reply can be unmarshalled as this specific
 * OrganizationResponse type.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReactivateEntityKeyResponse")
public class ReactivateEntityKeyResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}
