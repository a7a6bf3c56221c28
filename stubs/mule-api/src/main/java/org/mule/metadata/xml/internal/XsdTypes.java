// Stand-in for the Mule metadata model API: XsdTypes (the XML schema reader behind XmlTypeLoader and the WSDL parser).
package org.mule.metadata.xml.internal;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.builder.TypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads XML schemas and describes their global elements and types as metadata types: complex types
 * become objects (one field per child element, keyed by its qualified name; {@code maxOccurs > 1}
 * gives a repeated field, {@code minOccurs = 0} or a choice an optional one; attributes become
 * {@code @name} fields; extensions add the base type's fields), simple types become strings,
 * numbers, booleans, dates or binaries (enumerations kept), and {@code xs:any} opens the object.
 * Imports and includes are followed through their schema locations.
 */
public final class XsdTypes {
  public static final String XSD = XMLConstants.W3C_XML_SCHEMA_NS_URI;

  private final MetadataFormat format;
  private final Map<QName, Element> elements = new HashMap<>();
  private final Map<QName, Element> types = new HashMap<>();
  private final Map<QName, Element> groups = new HashMap<>();
  private final Map<QName, Element> attributeGroups = new HashMap<>();
  private final Map<Element, String> targetNamespaces = new HashMap<>();
  private final Set<String> loaded = new HashSet<>();

  public XsdTypes(MetadataFormat format) {
    this.format = format;
  }

  public static Document parse(InputStream in) {
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      return f.newDocumentBuilder().parse(in);
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read the XML schema: " + e.getMessage(), e);
    }
  }

  /** Adds a schema element; its imports and includes are read relative to the base location. */
  public XsdTypes addSchema(Element schema, String baseLocation) {
    String tns = schema.getAttribute("targetNamespace");
    for (Element child : children(schema)) {
      if (!XSD.equals(child.getNamespaceURI())) {
        continue;
      }
      String name = child.getAttribute("name");
      QName qName = new QName(tns, name);
      switch (child.getLocalName()) {
        case "element":
          elements.put(qName, child);
          break;
        case "complexType":
        case "simpleType":
          types.put(qName, child);
          break;
        case "group":
          groups.put(qName, child);
          break;
        case "attributeGroup":
          attributeGroups.put(qName, child);
          break;
        case "import":
        case "include":
          follow(child.getAttribute("schemaLocation"), baseLocation, tns, "include".equals(child.getLocalName()));
          break;
        default:
      }
      targetNamespaces.put(child, tns);
    }
    return this;
  }

  private void follow(String location, String base, String tns, boolean include) {
    if (location == null || location.isEmpty()) {
      return;
    }
    try {
      String resolved = base != null ? URI.create(base).resolve(location).toString() : location;
      if (!loaded.add(resolved)) {
        return;
      }
      try (InputStream in = new URL(resolved).openStream()) {
        Element schema = parse(in).getDocumentElement();
        if (include && !schema.hasAttribute("targetNamespace")) {
          schema.setAttribute("targetNamespace", tns);
        }
        addSchema(schema, resolved);
      }
    } catch (Exception e) {
      // A schema that cannot be reached leaves its types unknown (they load as any).
    }
  }

  public Optional<MetadataType> loadElement(QName name) {
    Element element = findElement(name);
    if (element == null) {
      return Optional.empty();
    }
    return Optional.of(elementType(element, new HashMap<>()).build());
  }

  public Optional<MetadataType> loadType(QName name) {
    Element type = find(types, name);
    if (type == null) {
      QName builtin = name;
      return XSD.equals(builtin.getNamespaceURI()) ? Optional.of(builtin(builtin.getLocalPart()).build()) : Optional.empty();
    }
    return Optional.of(typeOf(type, name, new HashMap<>()).build());
  }

  /** The element of that name; an empty namespace matches any namespace. */
  public Element findElement(QName name) {
    return find(elements, name);
  }

  private static Element find(Map<QName, Element> map, QName name) {
    Element found = map.get(name);
    if (found == null && (name.getNamespaceURI() == null || name.getNamespaceURI().isEmpty())) {
      for (Map.Entry<QName, Element> e : map.entrySet()) {
        if (e.getKey().getLocalPart().equals(name.getLocalPart())) {
          return e.getValue();
        }
      }
    }
    return found;
  }

  private TypeBuilder<?> elementType(Element element, Map<QName, ObjectTypeBuilder> seen) {
    if (element.hasAttribute("ref")) {
      Element target = find(elements, qName(element, element.getAttribute("ref")));
      return target == null ? base().anyType() : elementType(target, seen);
    }
    if (element.hasAttribute("type")) {
      QName type = qName(element, element.getAttribute("type"));
      Element named = find(types, type);
      return named != null ? typeOf(named, type, seen) : builtin(type.getLocalPart());
    }
    for (Element child : children(element)) {
      if ("complexType".equals(child.getLocalName()) || "simpleType".equals(child.getLocalName())) {
        return typeOf(child, null, seen);
      }
    }
    return base().anyType();
  }

  private TypeBuilder<?> typeOf(Element type, QName name, Map<QName, ObjectTypeBuilder> seen) {
    if ("simpleType".equals(type.getLocalName())) {
      return simpleType(type);
    }
    if (name != null && seen.containsKey(name)) {
      return seen.get(name);
    }
    Element simpleContent = child(type, "simpleContent");
    if (simpleContent != null) {
      Element derivation = children(simpleContent).isEmpty() ? null : children(simpleContent).get(0);
      if (derivation != null && derivation.hasAttribute("base")) {
        QName baseName = qName(derivation, derivation.getAttribute("base"));
        Element named = find(types, baseName);
        return named != null ? typeOf(named, baseName, seen) : builtin(baseName.getLocalPart());
      }
      return base().stringType();
    }
    ObjectTypeBuilder object = base().objectType();
    if (name != null) {
      object.id(name.getNamespaceURI().isEmpty() ? name.getLocalPart() : name.toString());
      seen.put(name, object);
    }
    if (Boolean.parseBoolean(type.getAttribute("mixed"))) {
      object.open();
    }
    Element complexContent = child(type, "complexContent");
    Element body = type;
    if (complexContent != null) {
      Element derivation = children(complexContent).isEmpty() ? null : children(complexContent).get(0);
      if (derivation != null) {
        if ("extension".equals(derivation.getLocalName()) && derivation.hasAttribute("base")) {
          QName baseName = qName(derivation, derivation.getAttribute("base"));
          Element baseType = find(types, baseName);
          if (baseType != null) {
            Element baseBody = child(baseType, "complexContent") != null ? null : baseType;
            if (baseBody != null) {
              addContent(object, baseBody, seen, true);
            } else {
              addInherited(object, baseType, seen);
            }
          }
        }
        body = derivation;
      }
    }
    addContent(object, body, seen, true);
    return object;
  }

  private void addInherited(ObjectTypeBuilder object, Element type, Map<QName, ObjectTypeBuilder> seen) {
    Element complexContent = child(type, "complexContent");
    if (complexContent == null) {
      addContent(object, type, seen, true);
      return;
    }
    for (Element derivation : children(complexContent)) {
      if ("extension".equals(derivation.getLocalName()) && derivation.hasAttribute("base")) {
        Element baseType = find(types, qName(derivation, derivation.getAttribute("base")));
        if (baseType != null) {
          addInherited(object, baseType, seen);
        }
      }
      addContent(object, derivation, seen, true);
    }
  }

  private void addContent(ObjectTypeBuilder object, Element container, Map<QName, ObjectTypeBuilder> seen,
                          boolean required) {
    for (Element child : children(container)) {
      String kind = child.getLocalName();
      boolean optional = "0".equals(child.getAttribute("minOccurs"));
      switch (kind) {
        case "sequence":
        case "all":
          addContent(object, child, seen, required && !optional);
          break;
        case "choice":
          addContent(object, child, seen, false);
          break;
        case "group":
          Element group = find(groups, qName(child, child.getAttribute("ref")));
          if (group != null) {
            addContent(object, group, seen, required && !optional);
          }
          break;
        case "element":
          addElement(object, child, seen, required && !optional);
          break;
        case "any":
          object.open();
          break;
        case "attribute":
          addAttribute(object, child);
          break;
        case "attributeGroup":
          Element attributes = find(attributeGroups, qName(child, child.getAttribute("ref")));
          if (attributes != null) {
            addContent(object, attributes, seen, required);
          }
          break;
        default:
      }
    }
  }

  private void addElement(ObjectTypeBuilder object, Element element, Map<QName, ObjectTypeBuilder> seen,
                          boolean required) {
    Element named = element;
    if (element.hasAttribute("ref")) {
      named = find(elements, qName(element, element.getAttribute("ref")));
      if (named == null) {
        return;
      }
    }
    String max = element.getAttribute("maxOccurs");
    boolean repeated = "unbounded".equals(max) || (!max.isEmpty() && Integer.parseInt(max) > 1);
    boolean qualified = named != element || "qualified".equals(schemaOf(element).getAttribute("elementFormDefault"))
        || "qualified".equals(element.getAttribute("form"));
    String ns = qualified ? targetNamespace(named) : "";
    object.addField().key(new QName(ns, named.getAttribute("name"))).required(required).repeated(repeated)
        .value(elementType(named, seen));
  }

  private void addAttribute(ObjectTypeBuilder object, Element attribute) {
    Element named = attribute;
    if (attribute.hasAttribute("ref")) {
      return;
    }
    TypeBuilder<?> value;
    if (named.hasAttribute("type")) {
      QName type = qName(named, named.getAttribute("type"));
      Element simple = find(types, type);
      value = simple != null ? simpleType(simple) : builtin(type.getLocalPart());
    } else {
      Element simple = child(named, "simpleType");
      value = simple != null ? simpleType(simple) : base().stringType();
    }
    object.addField().key("@" + named.getAttribute("name")).required("required".equals(named.getAttribute("use")))
        .value(value);
  }

  private TypeBuilder<?> simpleType(Element simpleType) {
    Element restriction = child(simpleType, "restriction");
    if (restriction != null) {
      List<String> values = new ArrayList<>();
      for (Element facet : children(restriction)) {
        if ("enumeration".equals(facet.getLocalName())) {
          values.add(facet.getAttribute("value"));
        }
      }
      TypeBuilder<?> baseType;
      if (restriction.hasAttribute("base")) {
        QName baseName = qName(restriction, restriction.getAttribute("base"));
        Element named = find(types, baseName);
        baseType = named != null && "simpleType".equals(named.getLocalName()) ? simpleType(named)
            : builtin(baseName.getLocalPart());
      } else {
        baseType = base().stringType();
      }
      if (!values.isEmpty()) {
        return base().stringType().enumOf(values.toArray(new String[0]));
      }
      return baseType;
    }
    if (child(simpleType, "list") != null) {
      return base().arrayType().of(base().stringType());
    }
    return base().stringType();
  }

  private TypeBuilder<?> builtin(String local) {
    switch (local) {
      case "int":
      case "integer":
      case "long":
      case "short":
      case "byte":
      case "nonNegativeInteger":
      case "positiveInteger":
      case "nonPositiveInteger":
      case "negativeInteger":
      case "unsignedInt":
      case "unsignedLong":
      case "unsignedShort":
      case "unsignedByte":
        return base().numberType().integer();
      case "decimal":
      case "float":
      case "double":
        return base().numberType();
      case "boolean":
        return base().booleanType();
      case "dateTime":
        return base().dateTimeType();
      case "date":
        return base().dateType();
      case "time":
        return base().timeType();
      case "base64Binary":
      case "hexBinary":
        return base().binaryType();
      case "anyType":
        return base().anyType();
      default:
        return base().stringType();
    }
  }

  private BaseTypeBuilder base() {
    return new BaseTypeBuilder(format);
  }

  private String targetNamespace(Element element) {
    return schemaOf(element).getAttribute("targetNamespace");
  }

  private static Element schemaOf(Element element) {
    Node n = element;
    while (n != null && !(n instanceof Element && "schema".equals(n.getLocalName()) && XSD.equals(n.getNamespaceURI()))) {
      n = n.getParentNode();
    }
    return n instanceof Element ? (Element) n : element.getOwnerDocument().getDocumentElement();
  }

  /** Reads a prefixed name against the namespaces in scope of the element. */
  public static QName qName(Element context, String prefixed) {
    int colon = prefixed.indexOf(':');
    String prefix = colon < 0 ? null : prefixed.substring(0, colon);
    String local = colon < 0 ? prefixed : prefixed.substring(colon + 1);
    String ns = context.lookupNamespaceURI(prefix);
    return new QName(ns == null ? "" : ns, local);
  }

  private static Element child(Element parent, String localName) {
    for (Element c : children(parent)) {
      if (localName.equals(c.getLocalName())) {
        return c;
      }
    }
    return null;
  }

  public static List<Element> children(Element parent) {
    List<Element> out = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        out.add((Element) n);
      }
    }
    return out;
  }
}
