package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Java class for complex {Field}.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}Annotated">
 *       &lt;attribute name="xpath" use="required" type="{http://www.w3.org/2001/XMLSchema}XPathExpr" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "field")
public class Field
        extends Annotated
        implements Serializable {

  /**
   * The version number is fixed at 1, so serialized instances stay compatible only while the field
   * layout does not change.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The collapsing adapter trims leading and trailing whitespace and folds inner runs of
   * whitespace into single spaces on unmarshal. For example, " a  /b " becomes "a /b". Do not rely
   * on the exact spacing of the XPath text.
   */
  @XmlAttribute(name = "xpath", required = true)
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String xpath;

  /**
   * Gets the value of the xpath property.
   *
   * @return possible object is {@link String }
   */
  public String getXpath() {
    return xpath;
  }

  /**
   * Sets the value of the xpath property.
   *
   * @param value allowed object is {@link String }
   */
  public void setXpath(String value) {
    this.xpath = value;
  }

}
