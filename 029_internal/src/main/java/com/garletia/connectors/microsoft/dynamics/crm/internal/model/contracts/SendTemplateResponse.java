/*
 * JAXB-bound response declaring no elements of its own, so its XML shape is exactly what the
 * OrganizationResponse superclass maps, under the SendTemplateResponse type name.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendTemplateResponse")
public class SendTemplateResponse extends OrganizationResponse implements Serializable {

    private final static long serialVersionUID = 1L;

}
