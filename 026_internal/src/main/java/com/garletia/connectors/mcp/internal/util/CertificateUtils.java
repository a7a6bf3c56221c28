package com.garletia.connectors.mcp.internal.util;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import org.mule.runtime.http.api.domain.request.ClientConnection;

/**
 * Describes a client's TLS certificate for the flow.
 */
public final class CertificateUtils {

  private CertificateUtils() {}

  /** The certificate's type and encoded form, with subject, issuer and validity for X.509; null when none. */
  public static Map<String, String> buildCertificateData(ClientConnection connection) {
    // A missing connection is treated the same as a client that sent no certificate.
    Certificate certificate = connection == null ? null : connection.getClientCertificate();
    if (certificate == null) {
      return null;
    }
    // Keeps insertion order: type, then the X.509 fields, then encoded.
    Map<String, String> data = new LinkedHashMap<>();
    data.put("type", certificate.getType());
    if (certificate instanceof X509Certificate x509) {
      // Names are in the RFC 2253 form that X500Principal.getName gives.
      data.put("subject", x509.getSubjectX500Principal().getName());
      data.put("issuer", x509.getIssuerX500Principal().getName());
      data.put("serialNumber", x509.getSerialNumber().toString());
      // Validity bounds as ISO-8601 instants in UTC.
      data.put("notBefore", x509.getNotBefore().toInstant().toString());
      data.put("notAfter", x509.getNotAfter().toInstant().toString());
    }
    try {
      // If encoding fails the other entries are still returned, only without encoded.
      data.put("encoded", Base64.getEncoder().encodeToString(certificate.getEncoded()));
    } catch (Exception e) {
      // left out when the certificate cannot be encoded
    }
    return data;
  }
}
