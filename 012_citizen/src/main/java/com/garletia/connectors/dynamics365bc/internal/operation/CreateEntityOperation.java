/*
 * Creates a record in a company's entity set by sending a POST. The URL and headers come from the
 * shared entity request helper, and the inherited doRequest runs the call and reports the response
 * through the completion callback. The body streaming mode and the response timeout are taken from
 * the per-call overrides.
 */
package com.garletia.connectors.dynamics365bc.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

import java.io.InputStream;

/** POST /companies({id})/{entity}. */
public class CreateEntityOperation extends EntityOperationSupport {

  public void createEntity(RestConfiguration config, MicrosoftRestConnection connection, String companyId, String entity,
                           TypedValue<InputStream> body, NonEntityRequestParameters parameters,
                           ConfigurationOverrides overrides, StreamingHelper streamingHelper,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Passing null as entityId selects the collection path /companies({id})/{entity}. setBody is
    // chained onto the builder the helper returns, so the accept header and the URI parameters are
    // already set on it.
    doRequest(config, connection, entityRequest(connection.getBaseUri(), HttpConstants.Method.POST, companyId, entity, null,
                                                parameters).setBody(body, overrides.getStreamingType()),
              overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
