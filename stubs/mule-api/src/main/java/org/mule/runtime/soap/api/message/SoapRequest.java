// Stand-in for the Mule runtime SOAP service API: SoapRequest.
package org.mule.runtime.soap.api.message;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A SOAP request: the operation, the body element's XML and SOAP headers (name to XML). */
public final class SoapRequest {
  private final String operation;
  private final InputStream content;
  private final Map<String, String> soapHeaders;
  private final Map<String, String> transportHeaders;

  private SoapRequest(Builder b) {
    this.operation = b.operation;
    this.content = b.content;
    this.soapHeaders = Collections.unmodifiableMap(new LinkedHashMap<>(b.soapHeaders));
    this.transportHeaders = Collections.unmodifiableMap(new LinkedHashMap<>(b.transportHeaders));
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getOperation() {
    return operation;
  }

  public InputStream getContent() {
    return content;
  }

  public Map<String, String> getSoapHeaders() {
    return soapHeaders;
  }

  public Map<String, String> getTransportHeaders() {
    return transportHeaders;
  }

  /** Builds a {@link SoapRequest}; the operation is required. */
  public static final class Builder {
    private String operation;
    private InputStream content;
    private final Map<String, String> soapHeaders = new LinkedHashMap<>();
    private final Map<String, String> transportHeaders = new LinkedHashMap<>();

    public Builder operation(String operation) {
      this.operation = operation;
      return this;
    }

    public Builder content(InputStream content) {
      this.content = content;
      return this;
    }

    public Builder soapHeaders(Map<String, String> headers) {
      if (headers != null) {
        soapHeaders.putAll(headers);
      }
      return this;
    }

    public Builder transportHeaders(Map<String, String> headers) {
      if (headers != null) {
        transportHeaders.putAll(headers);
      }
      return this;
    }

    public SoapRequest build() {
      if (operation == null) {
        throw new IllegalStateException("The SOAP request needs an operation");
      }
      return new SoapRequest(this);
    }
  }
}
