// Stand-in for the Mule SOAP client API: Signatures (WS-Security X.509 signing of the body, on the JDK's XML signature API).
package org.mule.soap.internal.client;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.List;
import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import org.mule.soap.api.security.WssSignSecurityStrategy;
import org.mule.soap.api.security.configuration.WssSignConfiguration;
import org.mule.soap.api.security.stores.WssKeyStoreConfiguration;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Signs an envelope's body with the key store's key, the certificate sent as a binary security token or key identifier. */
final class Signatures {
  private static final String X509 = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-x509-token-profile-1.0#X509v3";

  private Signatures() {}

  static byte[] sign(byte[] envelope, WssSignSecurityStrategy strategy, String encoding) {
    try {
      WssKeyStoreConfiguration ks = strategy.getKeyStoreConfiguration();
      KeyStore store = KeyStore.getInstance(ks.getType() == null ? "jks" : ks.getType());
      try (InputStream in = new File(ks.getStorePath()).exists() ? new FileInputStream(ks.getStorePath())
          : Thread.currentThread().getContextClassLoader().getResourceAsStream(ks.getStorePath())) {
        store.load(in, ks.getPassword() == null ? null : ks.getPassword().toCharArray());
      }
      String pass = ks.getKeyPassword() != null ? ks.getKeyPassword() : ks.getPassword();
      PrivateKey key = (PrivateKey) store.getKey(ks.getAlias(), pass == null ? null : pass.toCharArray());
      X509Certificate cert = (X509Certificate) store.getCertificate(ks.getAlias());
      if (key == null || cert == null) {
        throw new IllegalArgumentException("No key '" + ks.getAlias() + "' in the key store " + ks.getStorePath());
      }
      WssSignConfiguration c = strategy.getSignConfiguration();
      Document doc = Envelopes.builder().parse(new ByteArrayInputStream(envelope));
      Element env = doc.getDocumentElement();
      Element body = null;
      Element header = null;
      for (org.w3c.dom.Node n = env.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element && "Body".equals(n.getLocalName())) {
          body = (Element) n;
        } else if (n instanceof Element && "Header".equals(n.getLocalName())) {
          header = (Element) n;
        }
      }
      if (header == null) {
        header = doc.createElementNS(env.getNamespaceURI(), env.getPrefix() + ":Header");
        env.insertBefore(header, body);
      }
      Element security = (Element) header.getElementsByTagNameNS(Envelopes.WSSE, "Security").item(0);
      if (security == null) {
        security = doc.createElementNS(Envelopes.WSSE, "wsse:Security");
        header.insertBefore(security, header.getFirstChild());
      }
      body.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:wsu", Envelopes.WSU);
      body.setAttributeNS(Envelopes.WSU, "wsu:Id", "Body-1");
      body.setIdAttributeNS(Envelopes.WSU, "Id", true);
      String encoded = Base64.getEncoder().encodeToString(cert.getEncoded());
      Element str = doc.createElementNS(Envelopes.WSSE, "wsse:SecurityTokenReference");
      if ("X509KeyIdentifier".equals(c == null ? null : c.getSignatureKeyIdentifier())) {
        Element id = doc.createElementNS(Envelopes.WSSE, "wsse:KeyIdentifier");
        id.setAttribute("ValueType", X509);
        id.setTextContent(encoded);
        str.appendChild(id);
      } else {
        Element token = doc.createElementNS(Envelopes.WSSE, "wsse:BinarySecurityToken");
        token.setAttribute("ValueType", X509);
        token.setAttributeNS(Envelopes.WSU, "wsu:Id", "X509-1");
        token.setTextContent(encoded);
        security.appendChild(token);
        Element ref = doc.createElementNS(Envelopes.WSSE, "wsse:Reference");
        ref.setAttribute("URI", "#X509-1");
        ref.setAttribute("ValueType", X509);
        str.appendChild(ref);
      }
      XMLSignatureFactory f = XMLSignatureFactory.getInstance("DOM");
      String c14n = c != null && c.getSignatureC14nAlgorithm() != null ? c.getSignatureC14nAlgorithm() : CanonicalizationMethod.EXCLUSIVE;
      String digest = c != null && c.getSignatureDigestAlgorithm() != null ? c.getSignatureDigestAlgorithm()
          : "http://www.w3.org/2001/04/xmlenc#sha256";
      String algorithm = c != null && c.getSignatureAlgorithm() != null ? c.getSignatureAlgorithm()
          : "RSA".equals(key.getAlgorithm()) ? "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256"
          : "http://www.w3.org/2001/04/xmldsig-more#ecdsa-sha256";
      Reference reference = f.newReference("#Body-1", f.newDigestMethod(digest, null),
          List.of(f.newTransform(c14n, (TransformParameterSpec) null)), null, null);
      SignedInfo info = f.newSignedInfo(f.newCanonicalizationMethod(c14n, (C14NMethodParameterSpec) null),
          f.newSignatureMethod(algorithm, null), List.of(reference));
      KeyInfoFactory kf = f.getKeyInfoFactory();
      DOMSignContext context = new DOMSignContext(key, security);
      context.setDefaultNamespacePrefix("ds");
      f.newXMLSignature(info, kf.newKeyInfo(List.of(new DOMStructure(str)))).sign(context);
      return Envelopes.write(doc, encoding, true).getBytes(encoding == null ? "UTF-8" : encoding);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot sign the SOAP message: " + e.getMessage(), e);
    }
  }
}
