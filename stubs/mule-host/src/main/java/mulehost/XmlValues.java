// Stand-in for the Mule expression language (DataWeave) on XML values: reads an XML payload as
// nested maps for dotted paths, the TransformationService's transform to a stream, and the form
// `payload.<root> mapObject (value, key) -> { '$key' : write((key): value, "application/xml") }`;
// for 040 maps and lists written as XML by `output application/xml`, repeated elements (`a.*b`) and attributes (`a.@b`).
package mulehost;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** XML payloads in expressions, and the host's transformation service. */
final class XmlValues {
  static final Pattern MAP_OBJECT = Pattern.compile("(\\w+)\\.(\\w+)\\s+mapObject\\s*\\(\\s*(\\w+)\\s*,\\s*(\\w+)\\s*\\)\\s*->\\s*"
      + "\\{\\s*'\\$\\4'\\s*:\\s*write\\(\\s*\\(\\4\\)\\s*:\\s*\\3\\s*,\\s*\"application/xml\"\\s*\\)\\s*}");

  private XmlValues() {
  }

  /** The value's text when it is XML (a stream, bytes or text starting with '<'), else null. */
  static String xmlText(Object v) {
    try {
      String text = v instanceof InputStream ? new String(((InputStream) v).readAllBytes(), StandardCharsets.UTF_8)
          : v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : v instanceof CharSequence ? v.toString() : null;
      return text != null && text.trim().startsWith("<") ? text : null;
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }

  static Element parse(String xml) {
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    } catch (Exception e) {
      throw new IllegalArgumentException("not XML: " + e.getMessage(), e);
    }
  }

  /** For 040: an element read as a map: a.b the first of repeated b (all as a list in the map), a.*b all of them, a.@b an attribute. */
  static final class XmlMap extends LinkedHashMap<String, Object> {
    final Map<String, String> attributes = new LinkedHashMap<>();

    @Override
    public Object get(Object key) {
      String k = String.valueOf(key);
      Object v = k.startsWith("@") ? attributes.get(k.substring(1)) : super.get(k.startsWith("*") ? k.substring(1) : k);
      return !k.startsWith("*") ? (v instanceof Repeats ? ((Repeats) v).get(0) : v)
          : v == null || v instanceof Repeats ? v : new Repeats(java.util.List.of(v));
    }
  }

  /** The values of a repeated element (a.*b); a path step on it is taken on each. */
  static final class Repeats extends java.util.ArrayList<Object> {
    Repeats(java.util.Collection<?> items) {
      super(items);
    }
  }

  /** The document as DataWeave reads it: {root: {child: text or map}}, the first of repeated names. */
  static Map<String, Object> tree(Element root) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put(root.getLocalName(), value(root));
    return m;
  }

  private static Object value(Element e) {
    XmlMap m = new XmlMap();
    for (int i = 0; i < e.getAttributes().getLength(); i++) {
      Node a = e.getAttributes().item(i);
      if (!a.getNodeName().startsWith("xmlns")) {
        m.attributes.put(a.getLocalName() == null ? a.getNodeName() : a.getLocalName(), a.getNodeValue());
      }
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        Repeats all = (Repeats) m.get("*" + n.getLocalName());
        Object v = value((Element) n);
        if (all != null) {
          all.add(v);
        }
        m.put(n.getLocalName(), all == null ? v : all);
      }
    }
    return m.isEmpty() && (m.attributes.isEmpty() || !e.getTextContent().isBlank()) ? e.getTextContent() : m;
  }

  /** The mapObject form on a bound XML value: each child of the named root written as XML, or null when the root differs. */
  static Object mapObject(Matcher m, Map<String, ?> bindings) {
    String xml = xmlText(Expressions.unwrap(bindings.get(m.group(1))));
    Element root = xml == null ? null : parse(xml);
    if (root == null || !root.getLocalName().equals(m.group(2))) {
      return null;
    }
    Map<String, Object> out = new LinkedHashMap<>();
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        out.put(n.getLocalName(), org.mule.soap.internal.client.Envelopes.write(n, "UTF-8", false));
      }
    }
    return out;
  }

  /** For 040: a value written as XML, map keys as elements, list items repeating their element, JSON streams read as JSON. */
  static String write(Object v) {
    // DataWeave's XML writer starts its output with an XML declaration by default; this one never
    // writes one.
    StringBuilder out = new StringBuilder();
    element(null, v, out);
    return out.toString();
  }

  private static void element(String name, Object v, StringBuilder out) {
    v = Expressions.unwrap(v);
    try {
      v = v instanceof InputStream ? ((InputStream) v).readAllBytes() : v;
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
    v = v instanceof byte[] ? Expressions.jsonTree(v) : v;
    if (v instanceof java.util.List) {
      ((java.util.List<?>) v).forEach(o -> element(name, o, out));
      return;
    }
    out.append(name == null ? "" : "<" + name + ">");
    if (v instanceof Map) {
      ((Map<?, ?>) v).forEach((k, o) -> element(String.valueOf(k), o, out));
    } else if (v != null) {
      out.append(String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
    }
    out.append(name == null ? "" : "</" + name + ">");
  }

  /** TransformationService.transform: to a stream (bytes or the text); other targets get the value as it is. */
  static Object transform(Object value, Object target) {
    // Only a stream target is converted. For any other target type the value comes back as it is,
    // whereas Mule's transformation service converts it to the target type.
    if (Host.callQuiet(target, "getType") == InputStream.class && !(value instanceof InputStream)) {
      return new ByteArrayInputStream(value instanceof byte[] ? (byte[]) value : String.valueOf(value).getBytes(StandardCharsets.UTF_8));
    }
    return value;
  }
}
