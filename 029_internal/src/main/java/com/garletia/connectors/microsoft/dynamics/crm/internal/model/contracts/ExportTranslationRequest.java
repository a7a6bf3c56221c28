/*
 * Names the solution whose translations are requested. It carries only that string on top of
 * whatever OrganizationRequest binds.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "ExportTranslationRequest",
    propOrder = {"solutionName"}
)
public class ExportTranslationRequest extends OrganizationRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  // This is nillable, so a null name is sent as an xsi:nil element rather than omitted. It uses
  // the same element name and handling as SolutionName in ExportSolutionRequest.
  @XmlElement(name = "SolutionName", nillable = true)
  protected String solutionName;

  public String getSolutionName() {
    return solutionName;
  }

  public void setSolutionName(String value) {
    solutionName = value;
  }
}
