/*
 * Request mapped by JAXB to the GetDecryptionKeyRequest XML type; it adds no fields, so only what
 * OrganizationRequest maps is written out.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDecryptionKeyRequest")
public class GetDecryptionKeyRequest
    extends OrganizationRequest
    implements Serializable
{

    /**
     * A fixed value keeps serialized instances readable as long as the class itself does not
     * change.
     */
    private final static long serialVersionUID = 1L;

}
