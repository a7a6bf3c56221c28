/*
 * JAXB type whose text content is a space-separated list of filter names.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.query;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeletedMetadataFilters", propOrder = {})
public class DeletedMetadataFilters implements Serializable {

  private static final long serialVersionUID = 1L;
  // No getter or setter exists, so only JAXB reads and writes this field, through field access.
  // The list stays null until it is unmarshalled.
  @XmlValue
  @XmlList
  protected List<String> values;
}
