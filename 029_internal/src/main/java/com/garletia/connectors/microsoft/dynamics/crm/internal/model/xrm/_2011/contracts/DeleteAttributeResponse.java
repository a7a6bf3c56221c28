/*
 * Response bound to the XML type DeleteAttributeResponse; it adds no fields, so it holds only what
 * OrganizationResponse holds.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * No propOrder is needed because no elements are declared here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteAttributeResponse")
public class DeleteAttributeResponse
    extends OrganizationResponse
    implements Serializable
{

    /**
     * Changing this value stops earlier serialized instances from deserializing.
     */
    private final static long serialVersionUID = 1L;

}
