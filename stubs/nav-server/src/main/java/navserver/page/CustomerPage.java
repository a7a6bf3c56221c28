// Stand-in for a Dynamics NAV page web service: page Customer's Create, Read and ReadMultiple on the store.
package navserver.page;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.apache.olingo.odata2.annotation.processor.core.datasource.DataStore;

@WebService(name = "Customer_Port", serviceName = "Customer_Service", targetNamespace = CustomerPage.NS)
public class CustomerPage {
  static final String NS = "urn:microsoft-dynamics-schemas/page/customer";

  private final DataStore<Customer> store;

  public CustomerPage(DataStore<Customer> store) {
    this.store = store;
  }

  @WebMethod(operationName = "Create")
  @RequestWrapper(localName = "Create", targetNamespace = NS)
  @ResponseWrapper(localName = "Create_Result", targetNamespace = NS)
  @WebResult(name = "Customer", targetNamespace = NS)
  public Customer create(@WebParam(name = "Customer", targetNamespace = NS) Customer customer) throws Exception {
    synchronized (store) {
      if (customer.getNo() == null) {
        customer.setNo(String.valueOf(10000 + store.read().size()));
      }
      if (store.read(customer) != null) {
        throw new IllegalArgumentException("The record in table Customer already exists. No.='" + customer.getNo() + "'");
      }
      customer.setKey("Customer:" + customer.getNo());
      return store.create(customer);
    }
  }

  @WebMethod(operationName = "Read")
  @RequestWrapper(localName = "Read", targetNamespace = NS)
  @ResponseWrapper(localName = "Read_Result", targetNamespace = NS)
  @WebResult(name = "Customer", targetNamespace = NS)
  public Customer read(@WebParam(name = "No", targetNamespace = NS) String no) {
    Customer probe = new Customer();
    probe.setNo(no);
    return store.read(probe);
  }

  @WebMethod(operationName = "ReadMultiple")
  @RequestWrapper(localName = "ReadMultiple", targetNamespace = NS)
  @ResponseWrapper(localName = "ReadMultiple_Result", targetNamespace = NS)
  @WebResult(name = "ReadMultiple_Result", targetNamespace = NS)
  public CustomerList readMultiple(@WebParam(name = "filter", targetNamespace = NS) List<CustomerFilter> filter,
                                   @WebParam(name = "bookmarkKey", targetNamespace = NS) String bookmarkKey,
                                   @WebParam(name = "setSize", targetNamespace = NS) int setSize) {
    // bookmarkKey is ignored, so each call starts at the first record, whereas real NAV continues
    // after the bookmarked one.
    CustomerList list = new CustomerList();
    for (Customer c : store.read()) {
      boolean match = true;
      for (CustomerFilter f : filter == null ? List.<CustomerFilter>of() : filter) {
        // Criteria must equal the field text exactly, whereas real NAV criteria also take filter
        // expressions such as ranges (..), alternatives (|) and wildcards (*).
        match &= f.criteria.equals(c.field(f.field));
      }
      if (match && (setSize <= 0 || list.customer.size() < setSize)) {
        list.customer.add(c);
      }
    }
    return list;
  }
}
