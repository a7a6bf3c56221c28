// Stand-in for the Mule runtime SOAP service API: SoapClientConfiguration.
package org.mule.runtime.soap.api.client;

import org.mule.runtime.extension.api.soap.message.MessageDispatcher;
import org.mule.runtime.soap.api.SoapVersion;
import org.mule.runtime.soap.api.transport.NullTransportResourceLocator;
import org.mule.runtime.soap.api.transport.TransportResourceLocator;

/** Where and how a SOAP client calls a web service, and what it sends through. */
public final class SoapClientConfiguration {
  private final String wsdlLocation;
  private final String service;
  private final String port;
  private final String address;
  private final String encoding;
  private final SoapVersion version;
  private final MessageDispatcher dispatcher;
  private final TransportResourceLocator locator;

  private SoapClientConfiguration(Builder b) {
    this.wsdlLocation = b.wsdlLocation;
    this.service = b.service;
    this.port = b.port;
    this.address = b.address;
    this.encoding = b.encoding;
    this.version = b.version;
    this.dispatcher = b.dispatcher;
    this.locator = b.locator;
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

  public SoapVersion getVersion() {
    return version;
  }

  public MessageDispatcher getDispatcher() {
    return dispatcher;
  }

  public TransportResourceLocator getLocator() {
    return locator;
  }

  /** Builds a {@link SoapClientConfiguration}; the WSDL location is required. */
  public static final class Builder {
    private String wsdlLocation;
    private String service;
    private String port;
    private String address;
    private String encoding = "UTF-8";
    private SoapVersion version = SoapVersion.SOAP11;
    private MessageDispatcher dispatcher;
    private TransportResourceLocator locator = new NullTransportResourceLocator();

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

    public Builder withVersion(SoapVersion version) {
      this.version = version;
      return this;
    }

    public Builder withDispatcher(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
      return this;
    }

    public Builder withResourceLocator(TransportResourceLocator locator) {
      this.locator = locator;
      return this;
    }

    public SoapClientConfiguration build() {
      if (wsdlLocation == null) {
        throw new IllegalStateException("The SOAP client configuration needs a WSDL location");
      }
      return new SoapClientConfiguration(this);
    }
  }
}
