/*
 * Shared base for value providers that fetch a resource list from the connected API and turn it
 * into selectable values. The runtime injects the connection, the configuration and tenantId.
 * resolve calls the subclass's processKeys, which can call getRecords with a path, a response
 * class and a mapping function. getRecords sends a GET with the tenant header, blocks for the
 * response and deserializes it through the configuration before mapping. resolve turns failures
 * into an expired-token exception or a ValueResolvingException.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;
import com.garletia.connectors.xeroaccounting.internal.connection.XeroRestConnection;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;
import org.mule.runtime.http.api.HttpConstants;

public abstract class AbstractXeroValueProvider implements ValueProvider {

  @Connection
  protected XeroRestConnection connection;

  @Config
  protected XeroAccountingConfiguration config;
  
  /**
   * Sent as the xero-tenant-id header on every getRecords request.
   */
  @Parameter
  protected String tenantId;

  protected abstract Set<Value> processKeys() throws InterruptedException, ExecutionException, IOException;

  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    try {
      return processKeys();
    } catch (InterruptedException | ExecutionException | IOException e) {
      // Only the direct cause is inspected, such as the failure an ExecutionException wraps from
      // the request future. An expired token, or a ModuleException typed UNAUTHORIZED (&& binds
      // before ||), becomes AccessTokenExpiredException carrying the connection's resource owner
      // id. Anything else, including an authorization error nested deeper, becomes an UNKNOWN
      // ValueResolvingException.
      Throwable cause = e.getCause();
      if (cause instanceof AccessTokenExpiredException
          || cause instanceof ModuleException && ((ModuleException) cause).getType() == RestError.UNAUTHORIZED) {
        throw new AccessTokenExpiredException(this.connection.getResourceOwnerId());
      }
      throw new ValueResolvingException("Unable to resolve values for the resolver.", "UNKNOWN", e);
    }
  }
  
  /**
   * Builds the GET on the connection's base URI with JSON accept and tenant headers, passes 60000
   * as the request timeout argument, and waits on the returned future with get(). Interruption and
   * request failures propagate to resolve for translation, and the deserialized body is handed to
   * function.
   */
  public <T> Set<Value> getRecords(String path, Class<T> clazz, Function<T, Set<Value>> function) throws InterruptedException, ExecutionException, IOException {
    RestRequestBuilder populateMetadataBuilder = new RestRequestBuilder(this.connection.getBaseUri(), path,
        HttpConstants.Method.GET,
        null)
            .addHeader("accept", "application/json")
            .addHeader("xero-tenant-id", this.tenantId);

      Result<InputStream, HttpResponseAttributes> result = this.connection
          .request(populateMetadataBuilder, 60000, MediaType.APPLICATION_JSON, null).get();
      
      final T records = config.readValue(result.getOutput(), clazz);
      
      return function.apply(records);
  }
}
