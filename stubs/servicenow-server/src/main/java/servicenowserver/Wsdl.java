// Stand-in for a ServiceNow instance's SOAP web services: the WSDL of one table, built from its fields.
package servicenowserver;

import java.util.ArrayList;
import java.util.List;

/** Writes a table's WSDL (document/literal, SOAP 1.1): the seven direct web service operations. */
final class Wsdl {
  private static final List<String> QUERY = List.of("__encoded_query", "__order_by", "__order_by_desc", "__exclude_columns",
      "__limit", "__first_row", "__last_row", "__use_view");

  private Wsdl() {
  }

  static String of(ServiceNowServer.Table t, String display, String address) {
    String ns = "http://www.service-now.com/" + t.name;
    List<String> record = new ArrayList<>();
    for (String f : t.fields) {
      if (display.equals("all") && t.references.containsKey(f)) {
        record.add("dv_" + f);
      }
      record.add(f);
    }
    List<String> writable = new ArrayList<>(t.fields);
    writable.removeAll(ServiceNowServer.SYS_FIELDS);
    List<String> filter = new ArrayList<>(t.fields);
    filter.addAll(QUERY);
    StringBuilder types = new StringBuilder();
    element(types, "getKeys", filter, false);
    types.append("<xsd:element name=\"getKeysResponse\"><xsd:complexType><xsd:sequence>")
        .append("<xsd:element name=\"sys_id\" type=\"xsd:string\"/><xsd:element name=\"count\" type=\"xsd:integer\"/>")
        .append("</xsd:sequence></xsd:complexType></xsd:element>");
    element(types, "get", List.of("sys_id"), false);
    element(types, "getResponse", record, false);
    element(types, "getRecords", filter, false);
    types.append("<xsd:element name=\"getRecordsResponse\"><xsd:complexType><xsd:sequence>")
        .append("<xsd:element name=\"getRecordsResult\" minOccurs=\"0\" maxOccurs=\"unbounded\"><xsd:complexType><xsd:sequence>");
    record.forEach(f -> types.append("<xsd:element name=\"").append(f).append("\" type=\"xsd:string\" minOccurs=\"0\"/>"));
    types.append("</xsd:sequence></xsd:complexType></xsd:element></xsd:sequence></xsd:complexType></xsd:element>");
    element(types, "insert", writable, false);
    element(types, "insertResponse", t.numberPrefix == null ? List.of("sys_id") : List.of("sys_id", "number"), true);
    List<String> update = new ArrayList<>(List.of("sys_id"));
    update.addAll(writable);
    element(types, "update", update, false);
    element(types, "updateResponse", List.of("sys_id"), true);
    element(types, "deleteRecord", List.of("sys_id"), true);
    element(types, "deleteRecordResponse", List.of("count"), true);
    element(types, "deleteMultiple", filter, false);
    element(types, "deleteMultipleResponse", List.of("count"), true);

    StringBuilder w = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
        .append("<wsdl:definitions xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\"")
        .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"").append(ns).append("\" targetNamespace=\"").append(ns).append("\">")
        .append("<wsdl:types><xsd:schema elementFormDefault=\"unqualified\" targetNamespace=\"").append(ns).append("\">")
        .append(types).append("</xsd:schema></wsdl:types>");
    List<String> ops = List.of("getKeys", "get", "getRecords", "insert", "update", "deleteRecord", "deleteMultiple");
    for (String op : ops) {
      for (String m : new String[] {op, op + "Response"}) {
        w.append("<wsdl:message name=\"").append(m).append("\"><wsdl:part name=\"parameters\" element=\"tns:").append(m)
            .append("\"/></wsdl:message>");
      }
    }
    w.append("<wsdl:portType name=\"ServiceNowSoap\">");
    ops.forEach(op -> w.append("<wsdl:operation name=\"").append(op).append("\"><wsdl:input message=\"tns:").append(op)
        .append("\"/><wsdl:output message=\"tns:").append(op).append("Response\"/></wsdl:operation>"));
    w.append("</wsdl:portType><wsdl:binding name=\"ServiceNowSoap\" type=\"tns:ServiceNowSoap\">")
        .append("<soap:binding style=\"document\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>");
    ops.forEach(op -> w.append("<wsdl:operation name=\"").append(op).append("\"><soap:operation soapAction=\"")
        .append(ns).append('/').append(op).append("\" style=\"document\"/><wsdl:input><soap:body use=\"literal\"/></wsdl:input>")
        .append("<wsdl:output><soap:body use=\"literal\"/></wsdl:output></wsdl:operation>"));
    w.append("</wsdl:binding><wsdl:service name=\"ServiceNow_").append(t.name).append("\">")
        .append("<wsdl:port name=\"ServiceNowSoap\" binding=\"tns:ServiceNowSoap\"><soap:address location=\"")
        .append(address).append('/').append(t.name).append(".do?SOAP")
        .append(display.equals("false") ? "" : "&amp;displayvalue=" + display).append("\"/></wsdl:port></wsdl:service></wsdl:definitions>");
    return w.toString();
  }

  private static void element(StringBuilder b, String name, List<String> fields, boolean required) {
    b.append("<xsd:element name=\"").append(name).append("\"><xsd:complexType><xsd:sequence>");
    for (String f : fields) {
      // Every column, and every query field, is typed xsd:string. ServiceNow's own table WSDL
      // instead types each column by its dictionary type, for example xsd:boolean or xsd:integer.
      b.append("<xsd:element name=\"").append(f).append("\" type=\"xsd:string\"").append(required ? "" : " minOccurs=\"0\"")
          .append("/>");
    }
    b.append("</xsd:sequence></xsd:complexType></xsd:element>");
  }
}
