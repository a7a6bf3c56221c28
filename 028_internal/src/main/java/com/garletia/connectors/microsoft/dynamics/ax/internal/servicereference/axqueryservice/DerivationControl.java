package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Classe Java pour derivationControl.
 *
 * <p>Le fragment de sch√©ma suivant indique le contenu attendu figurant dans cette classe.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="derivationControl"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN"&gt;
 *     &lt;enumeration value="substitution"/&gt;
 *     &lt;enumeration value="extension"/&gt;
 *     &lt;enumeration value="restriction"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "derivationControl", propOrder = { "value" })
public class DerivationControl implements Serializable {

  private final static long serialVersionUID = 1L;
  // The value is the element's text content, not a child element. Any NMTOKEN is accepted; the
  // three enumerated schema values (substitution, extension, restriction) are not checked by this
  // class.
  @XmlValue
  @XmlSchemaType(name = "derivationControl")
  protected NMTOKEN value;

  /**
   * Obtient la valeur de la propri√©t√© value.
   *
   * @return possible object is {@link NMTOKEN }
   *
   */
  public NMTOKEN getValue() {
    return value;
  }

  /**
   * D√©finit la valeur de la propri√©t√© value.
   *
   * @param value allowed object is {@link NMTOKEN }
   *
   */
  public void setValue(NMTOKEN value) {
    this.value = value;
  }

}
