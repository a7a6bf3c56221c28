// Stand-in for the Mule SOAP client API: SoapWebServiceConfiguration.
package org.mule.soap.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.mule.soap.api.security.SecurityStrategy;

/** Where and how a SOAP client calls a web service. */
public final class SoapWebServiceConfiguration {
  private final String wsdlLocation;
  private final String service;
  private final String port;
  private final String address;
  private final String encoding;
  private final List<SecurityStrategy> securities;

  private SoapWebServiceConfiguration(Builder b) {
    this.wsdlLocation = b.wsdlLocation;
    this.service = b.service;
    this.port = b.port;
    this.address = b.address;
    this.encoding = b.encoding;
    this.securities = Collections.unmodifiableList(new ArrayList<>(b.securities));
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getWsdlLocation() {
    return wsdlLocation;
  }

  public String getService() {
    return service;
  }

  public String getPort() {
    return port;
  }

  public String getAddress() {
    return address;
  }

  public String getEncoding() {
    return encoding;
  }

  public List<SecurityStrategy> getSecurities() {
    return securities;
  }

  /** Builds a {@link SoapWebServiceConfiguration}; the WSDL location is required. */
  public static final class Builder {
    private String wsdlLocation;
    private String service;
    private String port;
    private String address;
    private String encoding = "UTF-8";
    private final List<SecurityStrategy> securities = new ArrayList<>();

    public Builder withWsdlLocation(String wsdlLocation) {
      this.wsdlLocation = wsdlLocation;
      return this;
    }

    public Builder withService(String service) {
      this.service = service;
      return this;
    }

    public Builder withPort(String port) {
      this.port = port;
      return this;
    }

    public Builder withAddress(String address) {
      this.address = address;
      return this;
    }

    public Builder withEncoding(String encoding) {
      if (encoding != null) {
        this.encoding = encoding;
      }
      return this;
    }

    public Builder withSecurities(List<? extends SecurityStrategy> securities) {
      if (securities != null) {
        this.securities.addAll(securities);
      }
      return this;
    }

    public SoapWebServiceConfiguration build() {
      if (wsdlLocation == null) {
        throw new IllegalStateException("The web service configuration needs a WSDL location");
      }
      return new SoapWebServiceConfiguration(this);
    }
  }
}
