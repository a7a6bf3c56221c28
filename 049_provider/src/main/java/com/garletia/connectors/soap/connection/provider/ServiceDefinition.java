package com.garletia.connectors.soap.connection.provider;

/**
 * Settings for building one SOAP client; the name also serves as its key in the client map.
 */
public interface ServiceDefinition {

  /**
   * @return the encoding that must be used to all the requests for this service name
   */
  String getEncoding();

  /**
   * @return the service name
   */
  String getName();

  /**
   * @return the service port
   */
  String getPort();

  /**
   * @return the location of this service WSDL.
   */
  String getWsdlFile();

  /**
   * @return the address for this service
   */
  String getEndpoint();
}
