/*
 * Request with no fields of its own. Sending this subtype of OrganizationRequest is enough to ask
 * for all managed property metadata.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveAllManagedPropertiesRequest")
public class RetrieveAllManagedPropertiesRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;

}
