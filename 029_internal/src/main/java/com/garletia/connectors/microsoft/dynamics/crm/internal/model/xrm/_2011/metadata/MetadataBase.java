/*
 * Root of the metadata type tree, holding a change flag, a version string and a Guid id shared by
 * every subclass here. JAXB writes these three elements before any subclass element, so they
 * appear first in every metadata record.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadataBase", propOrder = {"hasChanged", "introducedVersion", "metadataId"})
public class MetadataBase implements Serializable {

  private static final long serialVersionUID = 1L;
  // Boolean wrapper, so a missing or nil HasChanged stays null rather than false.
  @XmlElement(name = "HasChanged", nillable = true)
  protected Boolean hasChanged;
  // Kept as an unparsed string; no format is checked here.
  @XmlElement(name = "IntroducedVersion", nillable = true)
  protected String introducedVersion;
  @XmlElement(name = "MetadataId", nillable = true)
  protected Guid metadataId;

  public Boolean getHasChanged() {
    return hasChanged;
  }

  public void setHasChanged(Boolean value) {
    this.hasChanged = value;
  }

  public String getIntroducedVersion() {
    return introducedVersion;
  }

  public void setIntroducedVersion(String value) {
    this.introducedVersion = value;
  }

  public Guid getMetadataId() {
    return metadataId;
  }

  public void setMetadataId(Guid value) {
    this.metadataId = value;
  }
}
