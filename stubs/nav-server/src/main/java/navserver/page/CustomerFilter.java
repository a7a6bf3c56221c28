// Stand-in for a Dynamics NAV page web service: a ReadMultiple filter (field name, criteria).
package navserver.page;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Customer_Filter", propOrder = {"field", "criteria"})
public class CustomerFilter {
  @XmlElement(name = "Field", required = true)
  String field;
  @XmlElement(name = "Criteria", required = true)
  String criteria;
}
