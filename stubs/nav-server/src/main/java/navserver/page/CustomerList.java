// Stand-in for a Dynamics NAV page web service: the Customer list ReadMultiple answers.
package navserver.page;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Customer_List")
public class CustomerList {
  @XmlElement(name = "Customer")
  List<Customer> customer = new ArrayList<>();
}
