/*
 * Updates one record by sending a PATCH to its keyed entity path with an If-Match header holding
 * the caller's etag. The request comes from the shared helper, and the inherited doRequest sends
 * it with the streamed body and the timeout taken from the overrides.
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

/** PATCH /companies({id})/{entity}({entityId}) with If-Match: etag. */
public class UpdateEntityOperation extends EntityOperationSupport {

  public void updateEntity(RestConfiguration config, MicrosoftRestConnection connection, String companyId, String entity,
                           String entityId, String etag, TypedValue<InputStream> body,
                           NonEntityRequestParameters parameters, ConfigurationOverrides overrides,
                           StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The If-Match header is added after the helper's accept header. The etag is passed through
    // unchanged, so whether a stale version is rejected depends on the value the caller supplies.
    doRequest(config, connection, entityRequest(connection.getBaseUri(), HttpConstants.Method.PATCH, companyId, entity,
                                                entityId, parameters)
        .addHeader("If-Match", etag).setBody(body, overrides.getStreamingType()),
              overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
