// Stand-in for the Gateway for Microsoft Dynamics AX (the router the connector posts to, with basic credentials and
// a mule-routing header naming the AOS service) and for the AX 2012 AOS services behind it: the metadata service
// (table and query names and metadata), the query service (ADO.NET DataSets, paged by bookmark) and the document
// service CustomerService (create, read), on in-memory tables; its WSDL is served on the AOS WSDL port (a plain GET).
package axgateway;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.annotation.Resource;
import javax.servlet.DispatcherType;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.WebServiceProvider;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;
import org.apache.cxf.ws.addressing.WSAddressingFeature;
import org.eclipse.jetty.ee8.servlet.FilterHolder;
import org.eclipse.jetty.ee8.servlet.ServletContextHandler;
import org.eclipse.jetty.ee8.servlet.ServletHolder;
import org.eclipse.jetty.server.NetworkConnector;
import org.eclipse.jetty.server.Server;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * {@code http://127.0.0.1:<port>/gateway} is the gateway; {@code /DynamicsAx/Services/<name>} the AOS services (POSTs
 * reach them only through the gateway). AOS server name 127.0.0.1, WSDL port = this port.
 */
public final class AxGatewayServer implements AutoCloseable {

  static final String SERVICES = "/DynamicsAx/Services/";
  static final String TEMPURI = "http://tempuri.org/";
  static final String CONTRACTS = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts";
  static final String ARRAYS = "http://schemas.microsoft.com/2003/10/Serialization/Arrays";
  static final String PAGING = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService";
  static final String MESSAGES = "http://schemas.microsoft.com/dynamics/2008/01/services";
  static final String XSI = "xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"";

  /** Each call: "routing header | CallContext header (company/language), or none". */
  public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
  private final Map<String, Map<String, String>> tables = new LinkedHashMap<>();
  private final Map<String, List<Map<String, String>>> rows = new LinkedHashMap<>();
  /** Static (AOT) queries: name to its table and its range field. */
  private final Map<String, String[]> queries = new LinkedHashMap<>();
  private final Server jetty;
  private final Bus bus;
  private final String authorization;

  public AxGatewayServer(int port, String username, String password) throws Exception {
    authorization = "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    table("CustTable", "AccountNum:System.String,Name:System.String,CreditMax:System.Double,CustGroup:System.String,"
        + "Blocked:System.Int32");
    String[][] customers = {{"C1", "Ana Ltd", "1500.5", "10"}, {"C2", "Bo AS", "200", "20"}, {"C3", "Cy Inc", "75.25", "30"},
        {"C4", "Di GmbH", "9000", "20"}, {"C5", "Ed SA", "0", "10"}};
    for (String[] c : customers) {
      rows.get("CustTable").add(new LinkedHashMap<>(Map.of("AccountNum", c[0], "Name", c[1], "CreditMax", c[2],
                                                           "CustGroup", c[3], "Blocked", "0")));
    }
    table("VendTable", "AccountNum:System.String,Name:System.String");
    queries.put("CustTableByGroup", new String[] {"CustTable", "CustGroup"});

    bus = BusFactory.newInstance().createBus();
    CXFNonSpringServlet soap = new CXFNonSpringServlet();
    soap.setBus(bus);
    ServletHolder holder = new ServletHolder(soap);
    holder.setInitOrder(1);
    holder.setInitParameter("hide-service-list-page", "true");
    jetty = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    ServletContextHandler context = new ServletContextHandler();
    context.addFilter(new FilterHolder(new Gateway()), "/*", EnumSet.of(DispatcherType.REQUEST));
    context.addServlet(holder, "/*");
    jetty.setHandler(context);
    jetty.start();
    publish("MetadataService", this::metadata);
    publish("QueryService", this::query);
    publish("CustomerService", this::customers);
  }

  private void table(String name, String fields) {
    Map<String, String> types = new LinkedHashMap<>();
    for (String field : fields.split(",")) {
      types.put(field.split(":")[0], field.split(":")[1]);
    }
    tables.put(name, types);
    rows.put(name, new ArrayList<>());
  }

  private void publish(String service, Function<Call, String> handler) {
    EndpointImpl endpoint = new EndpointImpl(bus, new Soap(handler));
    endpoint.getFeatures().add(new WSAddressingFeature());
    endpoint.publish(SERVICES + service);
  }

  public int port() {
    return ((NetworkConnector) jetty.getConnectors()[0]).getLocalPort();
  }

  public String gatewayUrl() {
    return "http://127.0.0.1:" + port() + "/gateway";
  }

  @Override
  public void close() throws Exception {
    jetty.stop();
    bus.shutdown(false);
  }

  public static void main(String[] args) throws Exception {
    AxGatewayServer server = new AxGatewayServer(Integer.parseInt(args[0]), args[1], args[2]);
    System.out.println("AX gateway stand-in on " + server.gatewayUrl() + " (AOS 127.0.0.1, WSDL port " + server.port() + ")");
    server.join();
  }

  private void join() throws InterruptedException {
    jetty.join();
  }

  // ---- metadata service

  private String metadata(Call call) {
    switch (call.operation) {
      case "GetLanguages":
        // The metadata service here always answers the single language en-us, while an AOS lists
        // the languages installed on it.
        return call.result("<LanguageInfo xmlns=\"http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework."
            + "Services.Contracts\"><LanguageId>en-us</LanguageId></LanguageInfo>");
      case "GetTableNames":
        return call.result(strings(tables.keySet()));
      case "GetQueryNames":
        return call.result(strings(queries.keySet()));
      case "GetServiceNames":
        // Only CustomerService is named, however many services exist; a real AOS returns the name
        // of every service deployed on it.
        return call.result(strings(List.of("CustomerService")));
      case "GetTableMetadataByName":
        StringBuilder found = new StringBuilder();
        for (String name : texts(call.body, "string")) {
          StringBuilder fields = new StringBuilder();
          table(name).forEach((field, type) -> fields.append("<DataFieldMetadata><DataTypeName>").append(type)
              .append("</DataTypeName><Name>").append(field).append("</Name></DataFieldMetadata>"));
          found.append("<TableMetadata xmlns=\"" + CONTRACTS + "\"><Fields>").append(fields).append("</Fields><Name>")
              .append(name).append("</Name></TableMetadata>");
        }
        return call.result(found.toString());
      case "GetQueryMetadataByName":
        StringBuilder metadata = new StringBuilder();
        for (String name : texts(call.body, "string")) {
          String[] query = queries.get(name);
          if (query == null) {
            throw fault("Query '" + name + "' does not exist in the AOT.");
          }
          // Each query is built from its two-entry array as one OneToOne data source with one
          // enabled, empty range on one field; AOT queries in AX can carry several data sources,
          // joins, ranges and sort fields, none of which this stub reports.
          metadata.append("<QueryMetadata xmlns=\"" + CONTRACTS + "\" " + XSI + "><DataSources><QueryDataSourceMetadata>"
              + "<FetchMode>OneToOne</FetchMode><Name>" + query[0] + "_1</Name><Ranges>"
              + "<QueryRangeMetadata i:type=\"QueryDataRangeMetadata\"><Enabled>true</Enabled><Name>" + query[1]
              + "</Name><Value></Value><FieldName>" + query[1] + "</FieldName></QueryRangeMetadata></Ranges><Table>"
              + query[0] + "</Table></QueryDataSourceMetadata></DataSources><Name>" + name + "</Name></QueryMetadata>");
        }
        return call.result(metadata.toString());
      default:
        throw fault("Unknown operation " + call.operation);
    }
  }

  private Map<String, String> table(String name) {
    Map<String, String> table = tables.get(name);
    if (table == null) {
      throw fault("Table '" + name + "' does not exist.");
    }
    return table;
  }

  private static String strings(Iterable<String> values) {
    StringBuilder out = new StringBuilder();
    values.forEach(value -> out.append("<string xmlns=\"" + ARRAYS + "\">").append(value).append("</string>"));
    return out.toString();
  }

  // ---- query service

  private String query(Call call) {
    Element query = child(call.body, "queryMetadata");
    String tableName = text(query, "Table");
    Map<String, String> table = table(tableName);
    List<Map<String, String>> selected = new ArrayList<>(rows.get(tableName));
    Element ranges = child(query, "Ranges");
    for (Element range : ranges == null ? List.<Element>of() : elements(ranges)) {
      String value = text(range, "Value");
      if (value != null && !value.isEmpty() && !"false".equals(text(range, "Enabled"))) {
        selected.removeIf(match(text(range, "FieldName"), value).negate());
      }
    }
    Element orderBy = child(query, "OrderByFields");
    // The sorts run one after another and List.sort is stable, so the last OrderByFields entry
    // ends up as the primary order; in AX the first sort field of a query is the primary one.
    for (Element order : orderBy == null ? List.<Element>of() : elements(orderBy)) {
      Comparator<Map<String, String>> by = Comparator.comparing(row -> row.get(text(order, "FieldName")), AxGatewayServer::compare);
      selected.sort("Descending".equals(text(order, "SortOrder")) ? by.reversed() : by);
    }
    if (call.operation.equals("GetQueryRowCount")) {
      return call.result(String.valueOf(selected.size()));
    }
    List<String> fields = texts(child(query, "Fields"), "FieldName");
    return dataSet(call, tableName, fields.isEmpty() ? List.copyOf(table.keySet()) : fields, selected);
  }

  private String dataSet(Call call, String tableName, List<String> columns, List<Map<String, String>> all) {
    Element paging = child(call.body, "paging");
    int from = 0;
    int to = all.size();
    String bookmark = null;
    if (paging != null && text(paging, "RecordLimit") != null) {
      String mark = text(paging, "Bookmark");
      from = mark == null || mark.isEmpty() ? 0 : Integer.parseInt(new String(Base64.getDecoder().decode(mark), StandardCharsets.UTF_8));
      to = Math.min(all.size(), from + Integer.parseInt(text(paging, "RecordLimit")));
      bookmark = to < all.size() ? Base64.getEncoder().encodeToString(String.valueOf(to).getBytes(StandardCharsets.UTF_8)) : null;
    }
    StringBuilder schema = new StringBuilder("<xs:schema id=\"NewDataSet\" xmlns=\"\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
        + "<xs:element name=\"NewDataSet\"><xs:complexType><xs:choice minOccurs=\"0\" maxOccurs=\"unbounded\">"
        + "<xs:element name=\"" + tableName + "\"><xs:complexType><xs:sequence>");
    for (String column : columns) {
      schema.append("<xs:element name=\"").append(column).append("\" type=\"xs:")
          .append(XSD_TYPES.getOrDefault(tables.get(tableName).get(column), "string")).append("\" minOccurs=\"0\"/>");
    }
    schema.append("</xs:sequence></xs:complexType></xs:element></xs:choice></xs:complexType></xs:element></xs:schema>");
    StringBuilder data = new StringBuilder("<diffgr:diffgram xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\"><NewDataSet xmlns=\"\">");
    for (Map<String, String> row : all.subList(from, to)) {
      data.append('<').append(tableName).append('>');
      for (String column : columns) {
        data.append('<').append(column).append('>').append(escape(row.getOrDefault(column, ""))).append("</").append(column).append('>');
      }
      data.append("</").append(tableName).append('>');
    }
    data.append("</NewDataSet></diffgr:diffgram>");
    String result = call.result(schema.toString() + data);
    if (paging == null) {
      return result;
    }
    return result.replace("</" + call.operation + "Response>", "<paging " + XSI + " i:type=\"p:ValueBasedPaging\" xmlns:p=\""
        + PAGING + "\">" + (bookmark == null ? "" : "<p:Bookmark>" + bookmark + "</p:Bookmark>") + "<p:RecordLimit>"
        + text(paging, "RecordLimit") + "</p:RecordLimit></paging></" + call.operation + "Response>");
  }

  private static final Map<String, String> XSD_TYPES = Map.of("System.String", "string", "System.Double", "double",
                                                              "System.Int32", "int", "System.Int64", "long",
                                                              "System.DateTime", "dateTime");

  /** An AX range value: comma-separated alternatives, each value, !value, &lt;value, &gt;value, a..b; * is a wildcard. */
  private static Predicate<Map<String, String>> match(String field, String range) {
    Predicate<Map<String, String>> any = row -> false;
    for (String part : range.split(",")) {
      String p = part.trim();
      Predicate<String> test;
      if (p.startsWith("!")) {
        test = v -> compare(v, p.substring(1)) != 0;
      } else if (p.startsWith("<")) {
        test = v -> compare(v, p.substring(1)) < 0;
      } else if (p.startsWith(">")) {
        test = v -> compare(v, p.substring(1)) > 0;
      } else if (p.contains("..")) {
        String low = p.substring(0, p.indexOf(".."));
        String high = p.substring(p.indexOf("..") + 2);
        test = v -> (low.isEmpty() || compare(v, low) >= 0) && (high.isEmpty() || compare(v, high) <= 0);
      } else if (p.contains("*")) {
        test = v -> v.toLowerCase().matches(("\\Q" + p.toLowerCase() + "\\E").replace("*", "\\E.*\\Q"));
      } else {
        test = v -> compare(v, p) == 0;
      }
      any = any.or(row -> test.test(row.getOrDefault(field, "")));
    }
    return any;
  }

  private static int compare(String a, String b) {
    try {
      return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
    } catch (NumberFormatException e) {
      return a.compareToIgnoreCase(b);
    }
  }

  // ---- document service CustomerService

  private String customers(Call call) {
    List<Map<String, String>> table = rows.get("CustTable");
    // CustomerService answers only the create and read actions and faults on every other one,
    // while an AX document service also offers operations such as update, delete, find and
    // findKeys.
    if (call.action.equals(MESSAGES + "/CustomerService/create")) {
      StringBuilder keys = new StringBuilder();
      for (Element customer : elements(call.body)) {
        Map<String, String> row = new LinkedHashMap<>();
        tables.get("CustTable").keySet().forEach(field -> row.put(field, text(customer, field) == null ? "" : text(customer, field)));
        if (row.get("AccountNum").isEmpty()) {
          throw fault("Field 'AccountNum' must be filled in.");
        }
        table.add(row);
        keys.append("<EntityKey><KeyData><KeyField><Field>AccountNum</Field><Value>").append(escape(row.get("AccountNum")))
            .append("</Value></KeyField></KeyData></EntityKey>");
      }
      return "<CustomerServiceCreateResponse xmlns=\"" + MESSAGES + "\"><EntityKeyList>" + keys
          + "</EntityKeyList></CustomerServiceCreateResponse>";
    }
    if (call.action.equals(MESSAGES + "/CustomerService/read")) {
      StringBuilder found = new StringBuilder();
      for (String key : texts(call.body, "Value")) {
        Map<String, String> row = table.stream().filter(r -> r.get("AccountNum").equals(key)).findFirst()
            .orElseThrow(() -> fault("No valid document identified from the entity key: AccountNum = " + key));
        found.append("<Customer>");
        row.forEach((field, value) -> found.append('<').append(field).append('>').append(escape(value)).append("</").append(field).append('>'));
        found.append("</Customer>");
      }
      return "<CustomerServiceReadResponse xmlns=\"" + MESSAGES + "\">" + found + "</CustomerServiceReadResponse>";
    }
    throw fault("The action '" + call.action + "' is not defined on the service CustomerService.");
  }

  // ---- SOAP and XML plumbing

  /** One SOAP call: its operation (the body element's name), SOAP action and body element. */
  static final class Call {
    final String operation;
    final String action;
    final Element body;

    Call(String action, Element body) {
      this.action = action;
      this.body = body;
      this.operation = body.getLocalName();
    }

    String result(String content) {
      return "<" + operation + "Response xmlns=\"" + TEMPURI + "\"><" + operation + "Result>" + content + "</" + operation
          + "Result></" + operation + "Response>";
    }
  }

  @WebServiceProvider(serviceName = "AxService", portName = "AxPort", targetNamespace = TEMPURI)
  @ServiceMode(Service.Mode.MESSAGE)
  public final class Soap implements Provider<SOAPMessage> {
    private final Function<Call, String> handler;
    @Resource
    private WebServiceContext context;

    Soap(Function<Call, String> handler) {
      this.handler = handler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SOAPMessage invoke(SOAPMessage request) {
      try {
        Map<String, List<String>> headers = (Map<String, List<String>>) context.getMessageContext().get(MessageContext.HTTP_REQUEST_HEADERS);
        Element callContext = request.getSOAPHeader() == null ? null : child(request.getSOAPHeader(), "CallContext");
        String call = first(headers, "mule-routing") + " | "
            + (callContext == null ? "no CallContext" : "company=" + text(callContext, "Company") + " language=" + text(callContext, "Language"));
        calls.add(call);
        System.out.println(call);
        String action = first(headers, "SOAPAction");
        Element body = elements(request.getSOAPBody()).get(0);
        String answer = handler.apply(new Call(action == null ? "" : action.replace("\"", ""), body));
        SOAPMessage response = MessageFactory.newInstance().createMessage();
        response.getSOAPBody().addDocument(DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
            .parse(new InputSource(new StringReader(answer))));
        return response;
      } catch (SOAPFaultException e) {
        throw e;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }

  private static String first(Map<String, List<String>> headers, String name) {
    for (Map.Entry<String, List<String>> header : headers.entrySet()) {
      if (header.getKey().equalsIgnoreCase(name) && !header.getValue().isEmpty()) {
        return header.getValue().get(0);
      }
    }
    return null;
  }

  static SOAPFaultException fault(String text) {
    try {
      SOAPFault fault = SOAPFactory.newInstance().createFault(text, new QName("http://schemas.xmlsoap.org/soap/envelope/", "Server"));
      return new SOAPFaultException(fault);
    } catch (SOAPException e) {
      throw new IllegalStateException(e);
    }
  }

  static List<Element> elements(Node parent) {
    List<Element> out = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        out.add((Element) n);
      }
    }
    return out;
  }

  /** The first descendant element of that local name. */
  static Element child(Element parent, String name) {
    if (parent == null) {
      return null;
    }
    for (Element e : elements(parent)) {
      Element found = name.equals(e.getLocalName()) ? e : child(e, name);
      if (found != null && !"true".equals(found.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"))) {
        return found;
      }
    }
    return null;
  }

  static String text(Element parent, String name) {
    Element e = child(parent, name);
    return e == null ? null : e.getTextContent();
  }

  /** The texts of all descendant elements of that local name. */
  static List<String> texts(Element parent, String name) {
    List<String> out = new ArrayList<>();
    if (parent != null) {
      for (Element e : elements(parent)) {
        if (name.equals(e.getLocalName())) {
          out.add(e.getTextContent());
        } else {
          out.addAll(texts(e, name));
        }
      }
    }
    return out;
  }

  static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;");
  }

  /** The gateway: basic credentials (403 otherwise), then the AOS service named by the mule-routing header; the AOS
   * WSDL port: a plain GET of a document service's URL answers its WSDL. */
  private final class Gateway extends HttpFilter {
    private static final long serialVersionUID = 1L;

    @Override
    protected void doFilter(HttpServletRequest req, HttpServletResponse res, FilterChain chain) throws IOException, ServletException {
      // A WSDL is served only for CustomerService, read from a fixed resource; the metadata and
      // query service URLs get no WSDL on a GET, unlike on an AOS.
      if (req.getMethod().equals("GET") && req.getRequestURI().equals(SERVICES + "CustomerService")) {
        res.setContentType("text/xml; charset=utf-8");
        try (InputStream wsdl = AxGatewayServer.class.getResourceAsStream("CustomerService.wsdl")) {
          wsdl.transferTo(res.getOutputStream());
        }
        return;
      }
      if (!req.getRequestURI().equals("/gateway")) {
        res.sendError(404, "Only the gateway address takes calls");
        return;
      }
      if (!authorization.equals(req.getHeader("Authorization"))) {
        res.sendError(403, "Invalid credentials for the gateway");
        return;
      }
      String[] routing = String.valueOf(req.getHeader("mule-routing")).split(";", 3);
      if (routing.length < 3 || !routing[0].equals("custom") || !routing[1].matches("ax-(query|metadata|doc)")) {
        res.sendError(400, "No mule-routing header custom;ax-query|ax-metadata|ax-doc;<service URL>");
        return;
      }
      req.getRequestDispatcher(URI.create(routing[2].replace("net.tcp:", "http:")).getPath()).forward(req, res);
    }
  }
}
