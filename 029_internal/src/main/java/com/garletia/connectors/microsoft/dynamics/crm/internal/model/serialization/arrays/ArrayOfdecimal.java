package com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfdecimal complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfdecimal">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="decimal" type="{http://www.w3.org/2001/XMLSchema}decimal" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfdecimal", propOrder = {"decimals"})
public class ArrayOfdecimal implements Serializable {

  // Kept at 1L for stable Java serialization.
  private static final long serialVersionUID = 1L;
  // BigDecimal keeps exact decimal digits. For example, 0.10 keeps its scale and is not rounded
  // the way a double would be.
  @XmlElement(name = "decimal")
  protected List<BigDecimal> decimals;

  /**
   * Gets the value of the decimals property.
   * 
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getDecimals().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link BigDecimal }
   * 
   * 
   */
  public List<BigDecimal> getDecimals() {
    // Lazy creation means the getter never returns null. An empty list produces no decimal
    // elements.
    if (decimals == null) {
      decimals = new ArrayList<BigDecimal>();
    }
    // Returns the live list, so changes the caller makes show up on marshalling.
    return this.decimals;
  }

  // Replaces the list reference without copying. Null makes the next get create a new empty list.
  public void setDecimals(List<BigDecimal> decimals) {
    this.decimals = decimals;
  }

}
