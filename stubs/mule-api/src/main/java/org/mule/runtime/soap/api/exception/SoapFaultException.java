// Stand-in for the Mule runtime SOAP service API: SoapFaultException.
package org.mule.runtime.soap.api.exception;

/** A SOAP fault returned by the service: its code, reason and detail XML. */
public class SoapFaultException extends RuntimeException {
  private final String faultCode;
  private final String reason;
  private final String detail;

  public SoapFaultException(String faultCode, String reason, String detail) {
    super(reason);
    this.faultCode = faultCode;
    this.reason = reason;
    this.detail = detail;
  }

  public String getFaultCode() {
    return faultCode;
  }

  public String getReason() {
    return reason;
  }

  public String getDetail() {
    return detail;
  }
}
