package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.metadata;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2013.metadata.ConstantsBase;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DateTimeBehavior.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DateTimeBehavior"&gt;
 *   &lt;restriction base="{http://schemas.microsoft.com/xrm/2013/Metadata}ConstantsBase"&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateTimeBehavior")
public class DateTimeBehavior extends ConstantsBase implements Serializable {

  /**
   * Kept at 1 for serialization compatibility; this class adds no fields of its own beyond
   * ConstantsBase.
   */
  private static final long serialVersionUID = 1L;

}
