/*
 * Data types a field definition can declare, matched by JAXB against the exact uppercase DATATYPE
 * text; MetadataService maps each one to a JSON-schema type when it builds custom-field schemas.
 */
package com.garletia.connectors.sageintacct.internal.metadata.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;

@XmlEnum
@XmlRootElement(name = "DATATYPE")
public enum DataTypeEnum {
  @XmlEnumValue("INTEGER")
  INTEGER,
  @XmlEnumValue("TEXT")
  TEXT,
  @XmlEnumValue("BOOLEAN")
  BOOLEAN,
  @XmlEnumValue("DATE")
  DATE,
  @XmlEnumValue("ENUM")
  ENUM,
  @XmlEnumValue("DECIMAL")
  DECIMAL,
  @XmlEnumValue("TIMESTAMP")
  TIMESTAMP,
  @XmlEnumValue("CURRENCY")
  CURRENCY,
  @XmlEnumValue("EMAIL")
  EMAIL,
  @XmlEnumValue("PERCENT")
  PERCENT
}
