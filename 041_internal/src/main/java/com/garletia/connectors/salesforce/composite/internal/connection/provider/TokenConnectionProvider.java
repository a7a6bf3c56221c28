/*
 * Builds a token response locally instead of calling a token endpoint. preAuthorize puts the
 * configured session id and instance URL into a map, using the same keys as an OAuth token
 * response, and serializes it to a JSON stream. The caller can therefore read it like a real
 * response.
 */
package com.garletia.connectors.salesforce.composite.internal.connection.provider;

import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.transformer.MapToJsonInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.sdk.api.annotation.semantics.security.SessionId;

@Alias("token-connection")
@DisplayName("Token Connection")
public class TokenConnectionProvider extends AbstractOAuthBearerConnectionProvider implements CachedConnectionProvider<SalesforceCompositeConnection> {

  @Parameter
  @Placement(order = 1)
  @SessionId
  private String sessionId;

  @Parameter
  @Placement(order = 2)
  private String instanceUrl;

  @Override
  public InputStream preAuthorize() throws IOException, TimeoutException {
    Map<String,Object> result = new HashMap<>();

    // Optional.map is used only for its side effect. A null session id or instance URL leaves its
    // key out of the JSON entirely instead of writing a null value.
    Optional.ofNullable(sessionId).map(p ->result.put("access_token", p));
    Optional.ofNullable(instanceUrl).map(p ->result.put("instance_url", p));
    // The token type is always "Bearer", whatever the other two fields hold.
    result.put("token_type", "Bearer");

    return MapToJsonInputStream.transformStatic(result);
  }

}
