/*
 * JAXB-bound response type that declares no elements of its own, so its XML content comes only
 * from the OrganizationResponse superclass mapping, under the SendBulkMailResponse type name.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendBulkMailResponse")
public class SendBulkMailResponse extends OrganizationResponse implements Serializable {

    private final static long serialVersionUID = 1L;

}
