/*
 * JAXB wrapper for a sequence of OptionSetMetadataBase entries. It maps one list field to repeated
 * OptionSetMetadataBase elements.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfOptionSetMetadataBase", propOrder = {"optionSetMetadataBases"})
public class ArrayOfOptionSetMetadataBase implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "OptionSetMetadataBase")
  protected List<OptionSetMetadataBase> optionSetMetadataBases;

  // Lazily creates and stores an empty ArrayList, so the result is never null. The caller gets the
  // live list, and setting the field to null only resets it until the next call here.
  public List<OptionSetMetadataBase> getOptionSetMetadataBases() {
    if (optionSetMetadataBases == null) {
      optionSetMetadataBases = new ArrayList<OptionSetMetadataBase>();
    }
    return optionSetMetadataBases;
  }

  public void setOptionSetMetadataBases(List<OptionSetMetadataBase> value) {
    this.optionSetMetadataBases = value;
  }
}
