/*
 * Describes a query to export: FetchXml and LayoutXml strings, a QueryApi string, input arguments
 * for the query, and an optional view reference. All five fields are nillable, so a null one is
 * still written as an xsi:nil element. JAXB writes them in the order FetchXml, LayoutXml,
 * QueryApi, QueryParameters, View.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "ExportToExcelOnlineRequest",
    propOrder = {"fetchXml", "layoutXml", "queryApi", "queryParameters", "view"}
)
public class ExportToExcelOnlineRequest extends OrganizationRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  // This is held as text. The class does not parse or check the markup in FetchXml or LayoutXml
  // before it is marshalled.
  @XmlElement(name = "FetchXml", nillable = true)
  protected String fetchXml;

  @XmlElement(name = "LayoutXml", nillable = true)
  protected String layoutXml;

  @XmlElement(name = "QueryApi", nillable = true)
  protected String queryApi;

  // This reuses InputArgumentCollection, the type ExecuteWorkflowRequest uses for its
  // InputArguments, here under the element name QueryParameters.
  @XmlElement(name = "QueryParameters", nillable = true)
  protected InputArgumentCollection queryParameters;

  @XmlElement(name = "View", nillable = true)
  protected EntityReference view;

  public String getFetchXml() {
    return fetchXml;
  }

  public void setFetchXml(String value) {
    fetchXml = value;
  }

  public String getLayoutXml() {
    return layoutXml;
  }

  public void setLayoutXml(String value) {
    layoutXml = value;
  }

  public String getQueryApi() {
    return queryApi;
  }

  public void setQueryApi(String value) {
    queryApi = value;
  }

  public InputArgumentCollection getQueryParameters() {
    return queryParameters;
  }

  public void setQueryParameters(InputArgumentCollection value) {
    queryParameters = value;
  }

  public EntityReference getView() {
    return view;
  }

  public void setView(EntityReference value) {
    view = value;
  }
}
