/*
 * Response bound to the XML type DeleteEntityResponse; it adds nothing to what
 * OrganizationResponse carries.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With no fields declared, field access maps no extra elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteEntityResponse")
public class DeleteEntityResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * A changed value makes older serialized instances fail to deserialize.
     */
    private final static long serialVersionUID = 1L;

}
