package com.garletia.connectors.openair.extension.internal.operations;

import com.garletia.connectors.openair.extension.internal.connection.OpenAirConnection;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * Calls an operation of the account WSDL with the session of the connection.
 */
public class OpenAirOperations {

  /**
   * Sends the XML body element of the operation and returns the body element of the SOAP response; a fault gives
   * OpenAirOperationException.
   */
  @MediaType("application/xml")
  public InputStream invoke(@Connection OpenAirConnection connection, @Parameter String operation,
                            @Content InputStream body) {
    // operation must name an operation of the account WSDL. body is sent as given, so its root
    // must be that operation's element, e.g. oa:read for read.
    return connection.consume(operation, body).getContent();
  }
}
