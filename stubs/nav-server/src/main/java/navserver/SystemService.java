// Stand-in for the Dynamics NAV SystemService web service: the companies of the server.
package navserver;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "SystemService_Port", serviceName = "SystemService", targetNamespace = SystemService.NS)
public class SystemService {
  static final String NS = "urn:microsoft-dynamics-schemas/nav/system/";

  private final List<String> companies;

  public SystemService(List<String> companies) {
    this.companies = companies;
  }

  @WebMethod(operationName = "Companies")
  @RequestWrapper(localName = "Companies", targetNamespace = NS)
  @ResponseWrapper(localName = "Companies_Result", targetNamespace = NS)
  @WebResult(name = "return_value", targetNamespace = NS)
  public List<String> companies() {
    // The list is fixed at construction; a real NAV server lists the companies in its database.
    return companies;
  }
}
