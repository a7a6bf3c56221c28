/*
 * JAXB root of a definition document, holding the Field list wrapped in a Fields element;
 * getFields returns an empty list when that element is absent.
 */
package com.garletia.connectors.sageintacct.internal.metadata.model;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Type")
public class SageIntacctMetadata {

  @XmlElementWrapper(name = "Fields")
  @XmlElement(name = "Field")
  private List<Field> fields;

  public List<Field> getFields() {
    return Optional.ofNullable(fields)
        .orElse(Collections.emptyList());
  }

}
