/*
 * JAXB-bound response with no elements of its own; its XML content is only what the
 * OrganizationResponse superclass maps, under the SetBusinessSystemUserResponse type name.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetBusinessSystemUserResponse")
public class SetBusinessSystemUserResponse extends OrganizationResponse implements Serializable {

    private final static long serialVersionUID = 1L;

}
