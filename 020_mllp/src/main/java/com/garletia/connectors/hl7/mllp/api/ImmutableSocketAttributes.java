/*
 * Holds one socket's port, host name and host address, plus optional peer and local certificate
 * arrays, as a serializable value that exposes getters only.
 */
package com.garletia.connectors.hl7.mllp.api;

import java.io.Serializable;
import java.security.cert.Certificate;
import java.util.Arrays;

public class ImmutableSocketAttributes implements Serializable {

  private static final long serialVersionUID = 1991548360970880784L;
  private Certificate[] peerCertificates;
  private Certificate[] localCertificates;
  private int port;
  private String hostAddress;
  private String hostName;

  /**
   * Plain-socket form: both certificate arrays stay null. Its host strings come in the order host
   * name then host address, the reverse of the other constructor.
   */
  public ImmutableSocketAttributes(int port, String hostName, String hostAddress) {
    this.port = port;
    this.hostName = hostName;
    this.hostAddress = hostAddress;
  }

  /**
   * Host address comes before host name here; both are String, so swapping them still compiles.
   */
  public ImmutableSocketAttributes(Certificate[] peerCertificates, Certificate[] localCertificates,
                                   int port, String hostAddress, String hostName) {
    this.peerCertificates = peerCertificates;
    this.localCertificates = localCertificates;
    this.port = port;
    this.hostAddress = hostAddress;
    this.hostName = hostName;
  }

  @Override
  public String toString() {
    // Arrays.toString prints "null" for a missing array, so the plain-socket form shows
    // peerCertificates=null.
    return "ImmutableSocketAttributes{" +
        "peerCertificates=" + Arrays.toString(peerCertificates) +
        ", localCertificates=" + Arrays.toString(localCertificates) +
        ", port=" + port +
        ", hostAddress='" + hostAddress + '\'' +
        ", hostName='" + hostName + '\'' +
        '}';
  }

  public int getPort() {
    return port;
  }

  public String getHostAddress() {
    return hostAddress;
  }

  public String getHostName() {
    return hostName;
  }

  public Certificate[] getLocalCertificates() {
    return localCertificates;
  }

  /**
   * Returns the stored array, which is null when the three-argument constructor built this object.
   */
  public Certificate[] getPeerCertificates() {
    return peerCertificates;
  }
}
