package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for whiteSpace element declaration.
 * <p>
 * The following schema fragment specifies the expected content contained within this java content object. (It is an
 * inline definition of the element declaration)
 * 
 * <pre>
 * &lt;element name="whiteSpace">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;extension base="{http://www.w3.org/2001/XMLSchema}facet">
 *       &lt;/extension>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "whiteSpace", namespace = "http://www.w3.org/2001/XMLSchema")
public class WhiteSpace extends Facet implements Serializable {

  /**
   * It adds no fields; all content comes from Facet. Having XmlType with an empty name makes it an
   * anonymous type bound only through the root element.
   */
  private static final long serialVersionUID = 1L;

}
