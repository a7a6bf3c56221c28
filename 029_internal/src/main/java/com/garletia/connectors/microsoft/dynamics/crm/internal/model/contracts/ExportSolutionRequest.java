/*
 * Collects the options for a solution export. It holds ten Boolean switches that select which
 * settings groups to include, a Managed flag, the solution name and a target version string. Every
 * field is bound by JAXB directly. The class only holds values and checks none of them before
 * marshalling.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Here propOrder is alphabetical, and it sets the element order on the wire. A new field must be
 * added here as well, because JAXB rejects a propOrder that leaves out a mapped field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "ExportSolutionRequest",
    propOrder = {"exportAutoNumberingSettings", "exportCalendarSettings", "exportCustomizationSettings", "exportEmailTrackingSettings", "exportGeneralSettings", "exportIsvConfig", "exportMarketingSettings", "exportOutlookSynchronizationSettings", "exportRelationshipRoles", "exportSales", "managed", "solutionName", "targetVersion"}
)
public class ExportSolutionRequest extends OrganizationRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  // Each export flag is a nullable Boolean and is not nillable, so a null flag is left out of the
  // message rather than sent as false. Only flags set to TRUE or FALSE appear.
  @XmlElement(name = "ExportAutoNumberingSettings")
  protected Boolean exportAutoNumberingSettings;

  @XmlElement(name = "ExportCalendarSettings")
  protected Boolean exportCalendarSettings;

  @XmlElement(name = "ExportCustomizationSettings")
  protected Boolean exportCustomizationSettings;

  @XmlElement(name = "ExportEmailTrackingSettings")
  protected Boolean exportEmailTrackingSettings;

  @XmlElement(name = "ExportGeneralSettings")
  protected Boolean exportGeneralSettings;

  @XmlElement(name = "ExportIsvConfig")
  protected Boolean exportIsvConfig;

  @XmlElement(name = "ExportMarketingSettings")
  protected Boolean exportMarketingSettings;

  @XmlElement(name = "ExportOutlookSynchronizationSettings")
  protected Boolean exportOutlookSynchronizationSettings;

  @XmlElement(name = "ExportRelationshipRoles")
  protected Boolean exportRelationshipRoles;

  @XmlElement(name = "ExportSales")
  protected Boolean exportSales;

  // Managed follows the same rule as the export flags: null leaves it out, which is different from
  // FALSE.
  @XmlElement(name = "Managed")
  protected Boolean managed;

  // SolutionName and TargetVersion are nillable, so unlike the Boolean fields, a null here is
  // still written, as an empty element carrying xsi:nil="true".
  @XmlElement(name = "SolutionName", nillable = true)
  protected String solutionName;

  // This is stored as free text with no format check, so whatever string is set is marshalled as
  // given.
  @XmlElement(name = "TargetVersion", nillable = true)
  protected String targetVersion;

  public Boolean getExportAutoNumberingSettings() {
    return exportAutoNumberingSettings;
  }

  public void setExportAutoNumberingSettings(Boolean value) {
    exportAutoNumberingSettings = value;
  }

  public Boolean getExportCalendarSettings() {
    return exportCalendarSettings;
  }

  public void setExportCalendarSettings(Boolean value) {
    exportCalendarSettings = value;
  }

  public Boolean getExportCustomizationSettings() {
    return exportCustomizationSettings;
  }

  public void setExportCustomizationSettings(Boolean value) {
    exportCustomizationSettings = value;
  }

  public Boolean getExportEmailTrackingSettings() {
    return exportEmailTrackingSettings;
  }

  public void setExportEmailTrackingSettings(Boolean value) {
    exportEmailTrackingSettings = value;
  }

  public Boolean getExportGeneralSettings() {
    return exportGeneralSettings;
  }

  public void setExportGeneralSettings(Boolean value) {
    exportGeneralSettings = value;
  }

  public Boolean getExportIsvConfig() {
    return exportIsvConfig;
  }

  public void setExportIsvConfig(Boolean value) {
    exportIsvConfig = value;
  }

  public Boolean getExportMarketingSettings() {
    return exportMarketingSettings;
  }

  public void setExportMarketingSettings(Boolean value) {
    exportMarketingSettings = value;
  }

  public Boolean getExportOutlookSynchronizationSettings() {
    return exportOutlookSynchronizationSettings;
  }

  public void setExportOutlookSynchronizationSettings(Boolean value) {
    exportOutlookSynchronizationSettings = value;
  }

  public Boolean getExportRelationshipRoles() {
    return exportRelationshipRoles;
  }

  public void setExportRelationshipRoles(Boolean value) {
    exportRelationshipRoles = value;
  }

  public Boolean getExportSales() {
    return exportSales;
  }

  public void setExportSales(Boolean value) {
    exportSales = value;
  }

  // This returns the wrapper, so a caller that unboxes it must handle null when Managed was never
  // set or was absent from the XML.
  public Boolean getManaged() {
    return managed;
  }

  public void setManaged(Boolean value) {
    managed = value;
  }

  public String getSolutionName() {
    return solutionName;
  }

  public void setSolutionName(String value) {
    solutionName = value;
  }

  public String getTargetVersion() {
    return targetVersion;
  }

  public void setTargetVersion(String value) {
    targetVersion = value;
  }
}
