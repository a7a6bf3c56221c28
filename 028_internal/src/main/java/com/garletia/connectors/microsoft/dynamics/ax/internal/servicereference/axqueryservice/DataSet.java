package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java pour anonymous complex type.
 *
 * <p>
 * Le fragment de sch√©ma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.w3.org/2001/XMLSchema}schema"/&gt;
 *         &lt;any/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "schema", "any" })
public class DataSet implements Serializable {

  // Anonymous type with no root element, so it is only read or written as the content of an
  // enclosing element.
  private final static long serialVersionUID = 1L;
  // The inline schema must come first and is required; the data element that follows it is
  // captured in any.
  @XmlElement(required = true)
  protected Schema schema;
  // With lax, an element the JAXB context knows becomes its bound object, and anything else is
  // kept as a DOM Element. This single field holds one element.
  @XmlAnyElement(lax = true)
  protected Object any;

  /**
   * Obtient la valeur de la propri√©t√© schema.
   *
   * @return possible object is {@link Schema }
   *
   */
  public Schema getSchema() {
    return schema;
  }

  /**
   * D√©finit la valeur de la propri√©t√© schema.
   *
   * @param value allowed object is {@link Schema }
   *
   */
  public void setSchema(Schema value) {
    this.schema = value;
  }

  /**
   * Obtient la valeur de la propri√©t√© any.
   *
   * @return possible object is {@link Object }
   *
   */
  public Object getAny() {
    return any;
  }

  /**
   * D√©finit la valeur de la propri√©t√© any.
   *
   * @param value allowed object is {@link Object }
   *
   */
  public void setAny(Object value) {
    this.any = value;
  }

}
