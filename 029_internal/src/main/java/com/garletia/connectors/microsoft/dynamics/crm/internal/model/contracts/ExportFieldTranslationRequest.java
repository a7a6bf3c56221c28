/*
 * Declares a request type that adds no elements of its own, so its XML content is only what
 * OrganizationRequest binds. The XmlType name lets JAXB tell it apart from the other subclasses.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExportFieldTranslationRequest")
public class ExportFieldTranslationRequest extends OrganizationRequest
    implements Serializable {
  private static final long serialVersionUID = 1L;
}
