// Stand-in for a Dynamics NAV page web service: the Customer record, served both by the SOAP page and as an
// OData entity from the same in-memory store.
package navserver.page;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.olingo.odata2.api.annotation.edm.EdmEntitySet;
import org.apache.olingo.odata2.api.annotation.edm.EdmEntityType;
import org.apache.olingo.odata2.api.annotation.edm.EdmKey;
import org.apache.olingo.odata2.api.annotation.edm.EdmProperty;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Customer", propOrder = {"key", "no", "name", "city", "balance"})
@EdmEntityType(name = "Customer", namespace = "NAV")
@EdmEntitySet(name = "Customer", container = "NAV")
public class Customer {
  // Create sets Key to "Customer:" plus No.; NAV sends an opaque encoded key instead.
  @XmlElement(name = "Key")
  private String key;
  @EdmKey
  @EdmProperty(name = "No")
  @XmlElement(name = "No")
  private String no;
  @EdmProperty(name = "Name")
  @XmlElement(name = "Name")
  private String name;
  @EdmProperty(name = "City")
  @XmlElement(name = "City")
  private String city;
  @EdmProperty(name = "Balance")
  @XmlElement(name = "Balance")
  private Integer balance;

  public Customer() {
  }

  public Customer(String no, String name, String city, Integer balance) {
    this.no = no;
    this.name = name;
    this.city = city;
    this.balance = balance;
  }

  public String getNo() {
    return no;
  }

  void setKey(String key) {
    this.key = key;
  }

  void setNo(String no) {
    this.no = no;
  }

  /** The value of a field by its NAV name, for ReadMultiple filters. */
  String field(String field) {
    switch (field) {
      case "No": return no;
      case "Name": return name;
      case "City": return city;
      case "Balance": return String.valueOf(balance);
      default: throw new IllegalArgumentException("The field " + field + " does not exist on page Customer");
    }
  }
}
