/*
 * Provides JWT-based sign-in for the SOAP provider by routing connect to JwtTemplate's default
 * implementation instead of the inherited login path. It adds a configurable keystore path and a
 * Jackson-based parser that turns a JSON token response into a map. Subclasses still owe the
 * abstract login and connection hooks of the SOAP base class.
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
import org.mule.runtime.http.api.client.HttpClient;

/**
 * Base implementation of {@link AbstractSoapConnectionProvider} that logs in to the soap service using the JWT authentication
 * method.
 */
public abstract class JwtSoapConnectionProvider<CONNECTION extends ConnectorSoapConnection, SESSION>
    extends AbstractSoapConnectionProvider<CONNECTION, SESSION>
    implements JwtTemplate<CONNECTION> {

  /**
   * One mapper per provider instance, reused for every token response parse.
   */
  private final ObjectMapper mapper = new ObjectMapper();

  /**
   * Shown as a file picker in the configuration form.
   */
  @Parameter
  @Placement(order = 1)
  @Summary("The path to the keystore used to sign the JWT claims.")
  @Path(type = PathModel.Type.FILE)
  private String keystorePath;

  /**
   * JwtTemplate's flow (signed assertion, token request, then connect(httpClient, headers)), which the inherited
   * class method would otherwise hide.
   */
  @Override
  public CONNECTION connect(HttpClient httpClient) throws ConnectionException {
    return JwtTemplate.super.connect(httpClient);
  }

  public String getKeystorePath() {
    return keystorePath;
  }

  /**
   * Unchecked because the raw HashMap type is passed to Jackson; for example
   * {"access_token":"x","expires_in":3600} gives a map with a String and an Integer value.
   */
  @SuppressWarnings("unchecked")
  public Map<Object, Object> parseTokenResponse(String response) throws ConnectionException {
    try {
      return mapper.readValue(response, HashMap.class);
    } catch (IOException e) {
      // Malformed JSON, or a body that is not a JSON object, surfaces as an IOException and is
      // wrapped unchanged as a ConnectionException.
      throw new ConnectionException(e);
    }
  }
}
