// Stand-in for the Mule SOAP client API: Envelopes (the envelope work shared by the SOAP clients).
package org.mule.soap.internal.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Reads a WSDL's bindings, writes SOAP envelopes and reads the envelopes that come back. */
public final class Envelopes {
  public static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";
  public static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";
  static final String WSDL_SOAP11 = "http://schemas.xmlsoap.org/wsdl/soap/";
  static final String WSDL_SOAP12 = "http://schemas.xmlsoap.org/wsdl/soap12/";
  static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
  static final String WSU = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";

  private Envelopes() {}

  /** What a client needs from the WSDL: the SOAP version, the actions by operation and the address. */
  public static final class WsdlInfo {
    public boolean soap12;
    public final Map<String, String> actions = new HashMap<>();
    public String address;
  }

  /** A parsed response envelope. */
  public static final class Parsed {
    public byte[] content;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public String faultCode;
    public String faultReason;
    public String faultDetail;

    public boolean isFault() {
      return faultCode != null || faultReason != null;
    }
  }

  public static DocumentBuilder builder() {
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      return f.newDocumentBuilder();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** Reads the bindings of the WSDL at the location (a URL); the service and port narrow the address. */
  public static WsdlInfo readWsdl(String location, String service, String port) {
    WsdlInfo info = new WsdlInfo();
    if (location == null) {
      return info;
    }
    Document doc;
    // In this stub, the location must be a URL that java.net.URL can open. A plain file path or
    // classpath resource name fails here with IllegalArgumentException, whereas the Mule SOAP
    // client also resolves those.
    try (InputStream in = new java.net.URL(location).openStream()) {
      doc = builder().parse(in);
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read the WSDL at " + location + ": " + e.getMessage(), e);
    }
    info.soap12 = doc.getElementsByTagNameNS(WSDL_SOAP12, "binding").getLength() > 0
        && doc.getElementsByTagNameNS(WSDL_SOAP11, "binding").getLength() == 0;
    for (String ns : new String[] {WSDL_SOAP11, WSDL_SOAP12}) {
      NodeList ops = doc.getElementsByTagNameNS(ns, "operation");
      for (int i = 0; i < ops.getLength(); i++) {
        Element op = (Element) ops.item(i);
        Node parent = op.getParentNode();
        if (parent instanceof Element) {
          String name = ((Element) parent).getAttribute("name");
          info.actions.putIfAbsent(name, op.getAttribute("soapAction"));
        }
      }
      NodeList addresses = doc.getElementsByTagNameNS(ns, "address");
      for (int i = 0; i < addresses.getLength(); i++) {
        Element address = (Element) addresses.item(i);
        Element portElement = (Element) address.getParentNode();
        Element serviceElement = (Element) portElement.getParentNode();
        boolean portMatches = port == null || port.equals(portElement.getAttribute("name"));
        boolean serviceMatches = service == null || service.equals(serviceElement.getAttribute("name"));
        if (info.address == null || (portMatches && serviceMatches)) {
          info.address = address.getAttribute("location");
        }
      }
    }
    return info;
  }

  /** Writes an envelope holding the body XML and the header XML fragments, plus any WS-Security header. */
  public static byte[] envelope(boolean soap12, InputStream body, Map<String, String> headers, Element security,
                                String encoding) {
    try {
      String ns = soap12 ? SOAP12 : SOAP11;
      DocumentBuilder b = builder();
      Document doc = b.newDocument();
      Element env = doc.createElementNS(ns, "soap:Envelope");
      doc.appendChild(env);
      Element header = doc.createElementNS(ns, "soap:Header");
      boolean anyHeader = false;
      if (security != null) {
        header.appendChild(doc.importNode(security, true));
        anyHeader = true;
      }
      if (headers != null) {
        for (String xml : headers.values()) {
          if (xml != null && !xml.isBlank()) {
            Document h = b.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            header.appendChild(doc.importNode(h.getDocumentElement(), true));
            anyHeader = true;
          }
        }
      }
      if (anyHeader) {
        env.appendChild(header);
      }
      Element bodyElement = doc.createElementNS(ns, "soap:Body");
      env.appendChild(bodyElement);
      if (body != null) {
        byte[] bytes = body.readAllBytes();
        if (new String(bytes, StandardCharsets.UTF_8).trim().length() > 0) {
          Document c = b.parse(new ByteArrayInputStream(bytes));
          bodyElement.appendChild(doc.importNode(c.getDocumentElement(), true));
        }
      }
      return write(doc, encoding, true).getBytes(encoding == null ? "UTF-8" : encoding);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot build the SOAP envelope: " + e.getMessage(), e);
    }
  }

  /** A WS-Security header with a username token, the password as text or as a digest. */
  public static Element usernameToken(String user, String password, boolean digest, boolean nonce, boolean created) {
    Document doc = builder().newDocument();
    Element security = doc.createElementNS(WSSE, "wsse:Security");
    doc.appendChild(security);
    Element token = doc.createElementNS(WSSE, "wsse:UsernameToken");
    security.appendChild(token);
    Element name = doc.createElementNS(WSSE, "wsse:Username");
    name.setTextContent(user);
    token.appendChild(name);
    byte[] nonceBytes = new byte[16];
    new SecureRandom().nextBytes(nonceBytes);
    String createdAt = Instant.now().toString();
    Element pass = doc.createElementNS(WSSE, "wsse:Password");
    token.appendChild(pass);
    if (digest) {
      pass.setAttribute("Type", WSSE.replace("secext-1.0.xsd", "username-token-profile-1.0#PasswordDigest"));
      try {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        sha1.update(nonceBytes);
        sha1.update(createdAt.getBytes(StandardCharsets.UTF_8));
        sha1.update(password == null ? new byte[0] : password.getBytes(StandardCharsets.UTF_8));
        pass.setTextContent(Base64.getEncoder().encodeToString(sha1.digest()));
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    } else {
      pass.setAttribute("Type", WSSE.replace("secext-1.0.xsd", "username-token-profile-1.0#PasswordText"));
      pass.setTextContent(password);
    }
    if (digest || nonce) {
      Element n = doc.createElementNS(WSSE, "wsse:Nonce");
      n.setTextContent(Base64.getEncoder().encodeToString(nonceBytes));
      token.appendChild(n);
    }
    if (digest || created) {
      Element c = doc.createElementNS(WSU, "wsu:Created");
      c.setTextContent(createdAt);
      token.appendChild(c);
    }
    return security;
  }

  /** Reads a response envelope: the first body element, the header elements by name, or the fault. */
  public static Parsed parse(InputStream in, String encoding) {
    Parsed parsed = new Parsed();
    try {
      byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
      if (bytes.length == 0) {
        parsed.content = bytes;
        return parsed;
      }
      Document doc = builder().parse(new ByteArrayInputStream(bytes));
      Element env = doc.getDocumentElement();
      String ns = env.getNamespaceURI();
      Element body = null;
      for (Node n = env.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element && "Header".equals(n.getLocalName())) {
          for (Node h = n.getFirstChild(); h != null; h = h.getNextSibling()) {
            if (h instanceof Element) {
              parsed.headers.put(h.getLocalName(), write(h, encoding, false));
            }
          }
        } else if (n instanceof Element && "Body".equals(n.getLocalName())) {
          body = (Element) n;
        }
      }
      if (body == null) {
        throw new IllegalArgumentException("The response is not a SOAP envelope");
      }
      Element first = firstElement(body);
      if (first != null && "Fault".equals(first.getLocalName()) && ns != null && ns.equals(first.getNamespaceURI())) {
        readFault(first, parsed, encoding);
        return parsed;
      }
      parsed.content = first == null ? new byte[0]
          : write(first, encoding, true).getBytes(encoding == null ? "UTF-8" : encoding);
      return parsed;
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read the SOAP response: " + e.getMessage(), e);
    }
  }

  private static void readFault(Element fault, Parsed parsed, String encoding) throws Exception {
    for (Node n = fault.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element)) {
        continue;
      }
      String name = n.getLocalName();
      if ("faultcode".equals(name)) {
        parsed.faultCode = n.getTextContent().trim();
      } else if ("Code".equals(name)) {
        Element value = firstElement((Element) n);
        parsed.faultCode = (value == null ? n : value).getTextContent().trim();
      } else if ("faultstring".equals(name) || "Reason".equals(name)) {
        parsed.faultReason = n.getTextContent().trim();
      } else if ("detail".equals(name) || "Detail".equals(name)) {
        parsed.faultDetail = write(n, encoding, false);
      }
    }
    if (parsed.faultCode == null) {
      parsed.faultCode = "";
    }
  }

  static Element firstElement(Element parent) {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        return (Element) n;
      }
    }
    return null;
  }

  /** Writes a node as XML text. */
  public static String write(Node node, String encoding, boolean declaration) {
    try {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, declaration ? "no" : "yes");
      t.setOutputProperty(OutputKeys.ENCODING, encoding == null ? "UTF-8" : encoding);
      StringWriter out = new StringWriter();
      t.transform(new DOMSource(node), new StreamResult(out));
      return out.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  static InputStream stream(byte[] bytes) {
    return new ByteArrayInputStream(bytes == null ? new byte[0] : bytes);
  }

  static byte[] bytes(ByteArrayOutputStream out) {
    return out.toByteArray();
  }
}
