// Stand-in for the Mule SOAP client API: SoapRequestBuilder.
package org.mule.soap.api.message;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a {@link SoapRequest}. */
public class SoapRequestBuilder {
  private String operation;
  private InputStream content;
  private String contentType = "text/xml";
  private final Map<String, String> soapHeaders = new LinkedHashMap<>();
  private final Map<String, String> transportHeaders = new LinkedHashMap<>();
  private final Map<String, SoapAttachment> attachments = new LinkedHashMap<>();

  public SoapRequestBuilder operation(String operation) {
    this.operation = operation;
    return this;
  }

  public SoapRequestBuilder content(InputStream content) {
    this.content = content;
    return this;
  }

  public SoapRequestBuilder contentType(String contentType) {
    this.contentType = contentType;
    return this;
  }

  public SoapRequestBuilder soapHeaders(Map<String, String> headers) {
    if (headers != null) {
      soapHeaders.putAll(headers);
    }
    return this;
  }

  public SoapRequestBuilder transportHeaders(Map<String, String> headers) {
    if (headers != null) {
      transportHeaders.putAll(headers);
    }
    return this;
  }

  public SoapRequestBuilder attachments(Map<String, SoapAttachment> attachments) {
    if (attachments != null) {
      this.attachments.putAll(attachments);
    }
    return this;
  }

  public SoapRequest build() {
    if (operation == null) {
      throw new IllegalStateException("The SOAP request needs an operation");
    }
    final String op = operation;
    final InputStream body = content;
    final String type = contentType;
    final Map<String, String> sh = Collections.unmodifiableMap(new LinkedHashMap<>(soapHeaders));
    final Map<String, String> th = Collections.unmodifiableMap(new LinkedHashMap<>(transportHeaders));
    final Map<String, SoapAttachment> at = Collections.unmodifiableMap(new LinkedHashMap<>(attachments));
    return new SoapRequest() {
      public String getOperation() {
        return op;
      }

      public InputStream getContent() {
        return body;
      }

      public Map<String, String> getSoapHeaders() {
        return sh;
      }

      public Map<String, String> getTransportHeaders() {
        return th;
      }

      public Map<String, SoapAttachment> getAttachments() {
        return at;
      }

      public String getContentType() {
        return type;
      }
    };
  }
}
