// Stand-in for the Mule runtime SOAP service API: SoapVersion.
package org.mule.runtime.soap.api;

/** The SOAP versions a client can speak. */
public enum SoapVersion {
  SOAP11("1.1"), SOAP12("1.2");

  private final String version;

  SoapVersion(String version) {
    this.version = version;
  }

  public String getVersion() {
    return version;
  }
}
