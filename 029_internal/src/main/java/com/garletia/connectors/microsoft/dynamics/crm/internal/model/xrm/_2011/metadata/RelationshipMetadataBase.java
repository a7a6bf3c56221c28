/*
 * Shared base for relationship records, adding a SchemaName element after the MetadataBase
 * elements.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationshipMetadataBase", propOrder = {"schemaName"})
@XmlSeeAlso({OneToManyRelationshipMetadata.class, ManyToManyRelationshipMetadata.class})
public class RelationshipMetadataBase extends MetadataBase implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "SchemaName", nillable = true)
  protected String schemaName;

  public String getSchemaName() {
    return schemaName;
  }

  public void setSchemaName(String value) {
    this.schemaName = value;
  }
}
