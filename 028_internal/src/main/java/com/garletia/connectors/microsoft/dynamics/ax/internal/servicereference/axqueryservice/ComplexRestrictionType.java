package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This type is extended by component schema types to restrict complex types or complex content.
 *
 * <pre>
 * &lt;complexType name="complexRestrictionType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}typeDerivationControl"&gt;
 *       &lt;sequence&gt;
 *         &lt;group ref="{http://www.w3.org/2001/XMLSchema}typeDefParticle" minOccurs="0"/&gt;
 *         &lt;group ref="{http://www.w3.org/2001/XMLSchema}attrDecls"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "complexRestrictionType")
public class ComplexRestrictionType extends RestrictionType implements Serializable {

  /**
   * Adds no fields over RestrictionType. It exists to bind the complexRestrictionType schema name
   * used by ComplexContent.restriction. Keep the id fixed for serialized compatibility.
   */
  private final static long serialVersionUID = 1L;
}
