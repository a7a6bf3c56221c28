// Stand-in for the Mule WSDL parser: WsdlParser.
package org.mule.wsdl.parser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.xml.internal.XsdTypes;
import org.mule.wsdl.parser.exception.WsdlParsingException;
import org.mule.wsdl.parser.model.PortModel;
import org.mule.wsdl.parser.model.ServiceModel;
import org.mule.wsdl.parser.model.WsdlModel;
import org.mule.wsdl.parser.model.operation.OperationModel;
import org.mule.wsdl.parser.model.operation.Type;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Reads a WSDL 1.1 document (and the schemas in its types section) into a {@link WsdlModel}. Each
 * operation's body type is an object with one field per message part (the part's element, or the
 * part name for typed parts); the header type holds the parts the binding sends as SOAP headers.
 */
public final class WsdlParser {
  public static final String WSDL = "http://schemas.xmlsoap.org/wsdl/";
  private static final String SOAP11 = "http://schemas.xmlsoap.org/wsdl/soap/";
  private static final String SOAP12 = "http://schemas.xmlsoap.org/wsdl/soap12/";

  /** Entry point, named as the callers name it. */
  public static final WsdlParser Companion = new WsdlParser();

  private WsdlParser() {}

  public WsdlModel parse(String location) {
    return parse(location, "UTF-8");
  }

  public WsdlModel parse(String location, String encoding) {
    Document doc;
    try (InputStream in = new URL(location).openStream()) {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      InputSource source = new InputSource(new InputStreamReader(in, encoding == null ? "UTF-8" : encoding));
      source.setSystemId(location);
      doc = f.newDocumentBuilder().parse(source);
    } catch (Exception e) {
      throw new WsdlParsingException("Cannot read the WSDL at " + location + ": " + e.getMessage(), e);
    }
    Element definitions = doc.getDocumentElement();
    if (!WSDL.equals(definitions.getNamespaceURI()) || !"definitions".equals(definitions.getLocalName())) {
      throw new WsdlParsingException("The document at " + location + " is not a WSDL 1.1 definition");
    }
    XsdTypes schemas = new XsdTypes(MetadataFormat.XML);
    Map<String, Element> messages = new HashMap<>();
    Map<String, Element> portTypes = new LinkedHashMap<>();
    Map<String, Element> bindings = new LinkedHashMap<>();
    List<ServiceModel> services = new ArrayList<>();
    for (Element child : XsdTypes.children(definitions)) {
      switch (child.getLocalName()) {
        case "types":
          for (Element schema : XsdTypes.children(child)) {
            if ("schema".equals(schema.getLocalName())) {
              schemas.addSchema(schema, location);
            }
          }
          break;
        case "message":
          messages.put(child.getAttribute("name"), child);
          break;
        case "portType":
          portTypes.put(child.getAttribute("name"), child);
          break;
        case "binding":
          bindings.put(child.getAttribute("name"), child);
          break;
        case "service":
          List<PortModel> ports = new ArrayList<>();
          for (Element port : XsdTypes.children(child)) {
            if ("port".equals(port.getLocalName())) {
              String address = null;
              for (Element a : XsdTypes.children(port)) {
                if ("address".equals(a.getLocalName())) {
                  address = a.getAttribute("location");
                }
              }
              ports.add(new PortModel(port.getAttribute("name"), local(port.getAttribute("binding")), address));
            }
          }
          services.add(new ServiceModel(child.getAttribute("name"), ports));
          break;
        default:
      }
    }
    Map<String, OperationModel> operations = new LinkedHashMap<>();
    for (Element binding : bindings.values()) {
      Element portType = portTypes.get(local(binding.getAttribute("type")));
      if (portType == null) {
        continue;
      }
      for (Element bop : XsdTypes.children(binding)) {
        if (!"operation".equals(bop.getLocalName()) || operations.containsKey(bop.getAttribute("name"))) {
          continue;
        }
        String name = bop.getAttribute("name");
        Element pop = null;
        for (Element o : XsdTypes.children(portType)) {
          if ("operation".equals(o.getLocalName()) && name.equals(o.getAttribute("name"))) {
            pop = o;
          }
        }
        if (pop == null) {
          continue;
        }
        String action = "";
        for (Element c : XsdTypes.children(bop)) {
          if ("operation".equals(c.getLocalName()) && (SOAP11.equals(c.getNamespaceURI()) || SOAP12.equals(c.getNamespaceURI()))) {
            action = c.getAttribute("soapAction");
          }
        }
        operations.put(name, new OperationModel(name, action, type(pop, bop, "input", messages, schemas),
                                                type(pop, bop, "output", messages, schemas)));
      }
    }
    return new WsdlModel(location, services, operations);
  }

  private static Type type(Element portOperation, Element bindingOperation, String direction, Map<String, Element> messages,
                           XsdTypes schemas) {
    BaseTypeBuilder base = new BaseTypeBuilder(MetadataFormat.XML);
    ObjectTypeBuilder body = base.objectType();
    ObjectTypeBuilder headers = new BaseTypeBuilder(MetadataFormat.XML).objectType();
    ObjectTypeBuilder attachments = new BaseTypeBuilder(MetadataFormat.XML).objectType();
    Element io = null;
    for (Element c : XsdTypes.children(portOperation)) {
      if (direction.equals(c.getLocalName())) {
        io = c;
      }
    }
    List<String> headerParts = new ArrayList<>();
    Element bindingIo = null;
    for (Element c : XsdTypes.children(bindingOperation)) {
      if (direction.equals(c.getLocalName())) {
        bindingIo = c;
      }
    }
    if (bindingIo != null) {
      for (Element h : XsdTypes.children(bindingIo)) {
        if ("header".equals(h.getLocalName())) {
          Element message = messages.get(local(h.getAttribute("message")));
          addPart(headers, message, h.getAttribute("part"), schemas);
          if (io != null && local(h.getAttribute("message")).equals(local(io.getAttribute("message")))) {
            headerParts.add(h.getAttribute("part"));
          }
        }
      }
    }
    if (io != null) {
      Element message = messages.get(local(io.getAttribute("message")));
      if (message != null) {
        for (Element part : XsdTypes.children(message)) {
          if ("part".equals(part.getLocalName()) && !headerParts.contains(part.getAttribute("name"))) {
            addPart(body, message, part.getAttribute("name"), schemas);
          }
        }
      }
    }
    return new Type(body.build(), headers.build(), attachments.build());
  }

  private static void addPart(ObjectTypeBuilder object, Element message, String partName, XsdTypes schemas) {
    if (message == null) {
      return;
    }
    for (Element part : XsdTypes.children(message)) {
      if (!"part".equals(part.getLocalName()) || !partName.equals(part.getAttribute("name"))) {
        continue;
      }
      if (part.hasAttribute("element")) {
        QName element = XsdTypes.qName(part, part.getAttribute("element"));
        MetadataType type = schemas.loadElement(element).orElse(new BaseTypeBuilder(MetadataFormat.XML).anyType().build());
        object.addField().key(element).required(true).value(type);
      } else if (part.hasAttribute("type")) {
        QName typeName = XsdTypes.qName(part, part.getAttribute("type"));
        MetadataType type = schemas.loadType(typeName).orElse(new BaseTypeBuilder(MetadataFormat.XML).anyType().build());
        object.addField().key(partName).required(true).value(type);
      }
    }
  }

  private static String local(String prefixed) {
    int colon = prefixed == null ? -1 : prefixed.indexOf(':');
    return colon < 0 ? prefixed : prefixed.substring(colon + 1);
  }
}
