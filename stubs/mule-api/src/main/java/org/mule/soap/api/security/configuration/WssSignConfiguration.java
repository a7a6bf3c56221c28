// Stand-in for the Mule SOAP client API: WssSignConfiguration.
package org.mule.soap.api.security.configuration;

import java.util.List;

/** The algorithms of a signature and the parts it covers (null: the body). */
public class WssSignConfiguration {
  private final String signatureKeyIdentifier;
  private final String signatureAlgorithm;
  private final String signatureDigestAlgorithm;
  private final String signatureC14nAlgorithm;
  private final List<String> parts;

  public WssSignConfiguration(String signatureKeyIdentifier, String signatureAlgorithm,
                              String signatureDigestAlgorithm, String signatureC14nAlgorithm, List<String> parts) {
    this.signatureKeyIdentifier = signatureKeyIdentifier;
    this.signatureAlgorithm = signatureAlgorithm;
    this.signatureDigestAlgorithm = signatureDigestAlgorithm;
    this.signatureC14nAlgorithm = signatureC14nAlgorithm;
    this.parts = parts;
  }

  public String getSignatureKeyIdentifier() {
    return signatureKeyIdentifier;
  }

  public String getSignatureAlgorithm() {
    return signatureAlgorithm;
  }

  public String getSignatureDigestAlgorithm() {
    return signatureDigestAlgorithm;
  }

  public String getSignatureC14nAlgorithm() {
    return signatureC14nAlgorithm;
  }

  public List<String> getParts() {
    return parts;
  }
}
