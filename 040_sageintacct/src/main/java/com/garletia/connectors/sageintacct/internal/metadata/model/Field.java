/*
 * JAXB model of one field in an object definition. Its getters substitute a default for any
 * missing element, so callers see no nulls: an empty id and label, the TEXT data type, an empty
 * list of valid values, and an empty Optional for an absent or placeholder description.
 */
package com.garletia.connectors.sageintacct.internal.metadata.model;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.regex.PatternSyntaxException;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Field")
public class Field {

  private static final String DELIMITER = ".";

  @XmlElement(name = "ID")
  private String id;
  @XmlElement(name = "LABEL")
  private String label;
  @XmlElement(name = "DESCRIPTION")
  private String description;
  @XmlElement(name = "DATATYPE")
  private DataTypeEnum dataType;
  @XmlElement(name = "REQUIRED")
  private boolean required;
  @XmlElementWrapper(name = "VALIDVALUES")
  @XmlElement(name = "VALIDVALUE")
  private List<String> validValues;
  @XmlElement(name = "ISCUSTOM")
  private boolean isCustom;

  /**
   * Returns the dot-separated segment of the id at the given index, so level 1 of "A.B.C" is "B";
   * an index past the last segment, such as level 3, returns null.
   */
  public String getFieldNameInLevel(int level) {
    try {
      return getId().split("\\" + DELIMITER)[level];
    } catch (PatternSyntaxException e) {
      return getId();
    } catch (ArrayIndexOutOfBoundsException e) {
      return null;
    }
  }

  /**
   * Last dot-separated segment of the id: "A.B.C" gives "C", and an id with no dot is returned
   * whole.
   */
  public String getFieldName() {
    if (getId().contains(DELIMITER)) {
      return getId().substring(getId().lastIndexOf(DELIMITER) + 1);
    }
    return getId();

  }

  public boolean isRequired() {
    return Optional.of(required).orElse(false);
  }

  public String getId() {
    return Optional.ofNullable(id).orElse("");
  }

  public String getLabel() {
    return Optional.ofNullable(label).orElse("");
  }

  public DataTypeEnum getDataType() {
    return Optional.ofNullable(dataType).orElse(DataTypeEnum.TEXT);
  }

  public List<String> getValidValues() {
    return Optional.ofNullable(validValues).orElse(Collections.emptyList());
  }

  public boolean isCustom() {
    return Optional.of(isCustom).orElse(false);
  }

  /**
   * A description that contains the placeholder text is treated as absent.
   */
  public Optional<String> getDescription() {
    return Optional.ofNullable(description)
        .filter(d -> !d.contains("No description specified"));
  }
}
