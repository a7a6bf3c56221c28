/*
 * Adds a keystore path parameter to the SOAP connection provider and parses a token endpoint's
 * JSON reply into a plain map, for use with the JwtTemplate contract it implements.
 */
package com.garletia.connectors.soap.connection.provider.jwt;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.http.commons.connection.provider.jwt.JwtTemplate;
import com.garletia.connectors.soap.connection.ConnectorSoapConnection;
import com.garletia.connectors.soap.connection.provider.AbstractSoapConnectionProvider;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.meta.model.display.PathModel;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Path;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public abstract class JwtSoapConnectionProvider<CONNECTION extends ConnectorSoapConnection>
    extends AbstractSoapConnectionProvider<CONNECTION> implements JwtTemplate<CONNECTION> {

  /**
   * One mapper per provider instance, shared by every parseTokenResponse call.
   */
  private final ObjectMapper mapper = new ObjectMapper();

  @Parameter
  @Placement(order = 1)
  @Summary("The path to the keystore used to sign the JWT claims.")
  @Path(type = PathModel.Type.FILE)
  private String keystorePath;

  public String getKeystorePath() {
    return keystorePath;
  }

  /**
   * Reading into a raw HashMap gives Jackson's default JSON types, so the text
   * {"token":"abc","ttl":60} yields token mapped to the string abc and ttl mapped to the integer
   * 60. Malformed JSON is rethrown as a ConnectionException.
   */
  @SuppressWarnings("unchecked")
  public Map<Object, Object> parseTokenResponse(String response) throws ConnectionException {
    try {
      return mapper.readValue(response, HashMap.class);
    } catch (IOException e) {
      throw new ConnectionException(e);
    }
  }

}
