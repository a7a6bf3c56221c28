// Stand-in for a Dynamics NAV page web service: the schema namespace of the Customer page.
@XmlSchema(namespace = "urn:microsoft-dynamics-schemas/page/customer", elementFormDefault = XmlNsForm.QUALIFIED)
package navserver.page;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
