// Stand-in for the Mule runtime SOAP service: the WSDL metadata resolver (reads the WSDL's messages and schema).
package org.mule.runtime.soap.internal;

import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Set;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.soap.api.client.metadata.SoapMetadataResolver;
import org.mule.runtime.soap.api.client.metadata.SoapOperationMetadata;
import org.mule.soap.internal.client.Envelopes;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Operations are those of the WSDL's port types; a message's body type is an object holding its part's schema
 * body element (header parts left out), built from the inline and imported schemas (sequences of elements; xsd simple types map to string, number, boolean).
 */
final class WsdlMetadata implements SoapMetadataResolver {
  private static final String WSDL = "http://schemas.xmlsoap.org/wsdl/";
  private static final String XSD = "http://www.w3.org/2001/XMLSchema";
  private final Document doc;
  private final java.util.List<Element> schemas = new java.util.ArrayList<>();

  WsdlMetadata(String location) {
    doc = read(location);
    NodeList inline = doc.getElementsByTagNameNS(XSD, "schema");
    for (int i = 0; i < inline.getLength(); i++) {
      addSchema((Element) inline.item(i), location);
    }
  }

  /** Adds the schema and those it imports or includes by location. */
  private void addSchema(Element schema, String location) {
    schemas.add(schema);
    for (String tag : new String[] {"import", "include"}) {
      for (Element ref : named(schema, XSD, tag, null)) {
        if (!ref.getAttribute("schemaLocation").isEmpty()) {
          try {
            String url = new java.net.URL(new java.net.URL(location), ref.getAttribute("schemaLocation")).toString();
            addSchema(read(url).getDocumentElement(), url);
          } catch (java.net.MalformedURLException e) {
            throw new IllegalArgumentException(e);
          }
        }
      }
    }
  }

  private static Document read(String location) {
    try (InputStream in = new java.net.URL(location).openStream()) {
      return Envelopes.builder().parse(in);
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read the WSDL at " + location + ": " + e.getMessage(), e);
    }
  }

  @Override
  public Set<String> getAvailableOperations() {
    Set<String> out = new LinkedHashSet<>();
    for (Element portType : named(doc.getDocumentElement(), WSDL, "portType", null)) {
      for (Element op : named(portType, WSDL, "operation", null)) {
        out.add(op.getAttribute("name"));
      }
    }
    return out;
  }

  @Override
  public SoapOperationMetadata getInputMetadata(String operation) throws MetadataResolvingException {
    return message(operation, "input");
  }

  @Override
  public SoapOperationMetadata getOutputMetadata(String operation) throws MetadataResolvingException {
    return message(operation, "output");
  }

  private SoapOperationMetadata message(String operation, String direction) throws MetadataResolvingException {
    for (Element portType : named(doc.getDocumentElement(), WSDL, "portType", null)) {
      for (Element op : named(portType, WSDL, "operation", operation)) {
        for (Element io : named(op, WSDL, direction, null)) {
          for (Element msg : named(doc.getDocumentElement(), WSDL, "message", local(io.getAttribute("message")))) {
            ObjectTypeBuilder body = BaseTypeBuilder.create(MetadataFormat.XML).objectType();
            for (Element part : named(msg, WSDL, "part", null)) {
              // Header parts are only skipped and no headers or attachments type is built, whereas
              // the runtime's resolver also describes the message headers and attachments in its
              // operation metadata.
              if (inHeader(msg.getAttribute("name"), part.getAttribute("name"))) {
                continue;
              }
              String element = local(part.getAttribute("element"));
              body.addField().key(element).value(elementType(element));
            }
            return new SoapOperationMetadata(body.build());
          }
        }
      }
    }
    throw new MetadataResolvingException("Operation '" + operation + "' is not in the WSDL",
                                         FailureCode.INVALID_METADATA_KEY);
  }

  /** Whether a binding sends the message part as a SOAP header rather than in the body. */
  private boolean inHeader(String message, String part) {
    for (String ns : new String[] {"http://schemas.xmlsoap.org/wsdl/soap/", "http://schemas.xmlsoap.org/wsdl/soap12/"}) {
      NodeList headers = doc.getElementsByTagNameNS(ns, "header");
      for (int i = 0; i < headers.getLength(); i++) {
        Element h = (Element) headers.item(i);
        if (local(h.getAttribute("message")).equals(message) && h.getAttribute("part").equals(part)) {
          return true;
        }
      }
    }
    return false;
  }

  private MetadataType elementType(String name) {
    for (Element schema : schemas) {
      for (Element el : named(schema, XSD, "element", name)) {
        return type(el);
      }
    }
    return BaseTypeBuilder.create(MetadataFormat.XML).anyType().build();
  }

  private MetadataType type(Element el) {
    BaseTypeBuilder b = BaseTypeBuilder.create(MetadataFormat.XML);
    String typeName = local(el.getAttribute("type"));
    Element complex = null;
    if (typeName.isEmpty()) {
      NodeList inner = el.getElementsByTagNameNS(XSD, "complexType");
      complex = inner.getLength() > 0 ? (Element) inner.item(0) : null;
    } else {
      for (Element schema : schemas) {
        for (Element c : named(schema, XSD, "complexType", typeName)) {
          complex = c;
        }
      }
    }
    if (complex == null) {
      switch (typeName) {
        case "int": case "long": case "short": case "integer": case "decimal": case "double": case "float":
          return b.numberType().build();
        case "boolean":
          return b.booleanType().build();
        // Every other xsd type, dateTime and base64Binary among them, becomes a string here, while
        // the XML type loader Mule uses gives dates and binary content types of their own.
        default:
          return b.stringType().build();
      }
    }
    ObjectTypeBuilder object = b.objectType();
    NodeList fields = complex.getElementsByTagNameNS(XSD, "element");
    for (int i = 0; i < fields.getLength(); i++) {
      Element field = (Element) fields.item(i);
      // Only elements exactly one compositor below the complex type become fields, so attributes
      // and complexContent extensions are not read and choice branches turn into plain fields;
      // Mule's XML type loader models all of these.
      if (field.getParentNode().getParentNode() == complex) {
        object.addField().key(field.getAttribute("name")).value(type(field))
            .repeated("unbounded".equals(field.getAttribute("maxOccurs")));
      }
    }
    return object.build();
  }

  /** Child elements of the parent with the tag (and the name attribute, when given). */
  private static Iterable<Element> named(Element parent, String ns, String tag, String name) {
    java.util.List<Element> out = new java.util.ArrayList<>();
    for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && ns.equals(n.getNamespaceURI()) && tag.equals(n.getLocalName())
          && (name == null || name.equals(((Element) n).getAttribute("name")))) {
        out.add((Element) n);
      }
    }
    return out;
  }

  private static String local(String qname) {
    return qname.substring(qname.indexOf(':') + 1);
  }
}
