// Stand-in for a Dynamics NAV codeunit web service: codeunit Calc, whose functions compute from their input.
package navserver;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "Calc_Port", serviceName = "Calc", targetNamespace = CalcCodeunit.NS)
public class CalcCodeunit {
  static final String NS = "urn:microsoft-dynamics-schemas/codeunit/Calc";

  @WebMethod(operationName = "Add")
  @RequestWrapper(localName = "Add", targetNamespace = NS)
  @ResponseWrapper(localName = "Add_Result", targetNamespace = NS)
  @WebResult(name = "return_value", targetNamespace = NS)
  public int add(@WebParam(name = "a", targetNamespace = NS) int a, @WebParam(name = "b", targetNamespace = NS) int b) {
    return a + b;
  }

  @WebMethod(operationName = "Greet")
  @RequestWrapper(localName = "Greet", targetNamespace = NS)
  @ResponseWrapper(localName = "Greet_Result", targetNamespace = NS)
  @WebResult(name = "return_value", targetNamespace = NS)
  public String greet(@WebParam(name = "name", targetNamespace = NS) String name) {
    return "Hello, " + name;
  }
}
