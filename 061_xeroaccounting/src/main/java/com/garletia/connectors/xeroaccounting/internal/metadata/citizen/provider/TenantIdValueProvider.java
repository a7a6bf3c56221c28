/*
 * Lists the tenants returned by the /connections endpoint, using each tenant id as the value and
 * the tenant name for display. It sends a GET to that fixed host and path with no tenant header,
 * reads the whole body as text and parses it as a JSON array of objects. A body that is not an
 * array is parsed again as an object to detect a 401 status. Failures end as
 * AccessTokenExpiredException or ValueResolvingException.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;
import com.garletia.connectors.xeroaccounting.internal.connection.XeroRestConnection;

import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;
import org.mule.runtime.http.api.HttpConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantIdValueProvider implements ValueProvider {
	@Connection
	protected XeroRestConnection connection;

	@Config
	protected XeroAccountingConfiguration config;
	
	private static final Logger logger = LoggerFactory.getLogger(TenantIdValueProvider.class);

	@Override
	public Set<Value> resolve() throws ValueResolvingException {
		try {
			RestRequestBuilder requestBuilder = new RestRequestBuilder("https://api.xero.com", "/connections",
					HttpConstants.Method.GET, null).addHeader("accept", "application/json");

			Result<InputStream, HttpResponseAttributes> httpResult = this.connection
					.request(requestBuilder, 60000, MediaType.APPLICATION_JSON, null).get();

			String response = IOUtils.toString(httpResult.getOutput());

			try {
				final List<Map<String, Object>> result = new Gson().fromJson(response, List.class);
				
				// An empty array yields null rather than an empty set.
				if (result.isEmpty()) {
					return null;
				} else {
					// Gson reads each array element as a map; a missing tenantId or tenantName
					// makes toString throw, and the outer catch reports that as
					// CONNECTION_FAILURE.
					return result.stream().map(value -> ValueBuilder.newValue(value.get("tenantId").toString())
						.withDisplayName(value.get("tenantName").toString()).build())
				.collect(Collectors.toCollection(LinkedHashSet::new));
				}
				
			} catch(JsonSyntaxException e) {
				// If the body is not a JSON object either, this second parse throws, and the outer
				// catch reports CONNECTION_FAILURE.
				Map<String, String> errorResponse = new Gson().fromJson(response, Map.class);
				
				// Matches only when Status holds the string "401"; any other error body, or one
				// without Status, gives an UNKNOWN failure.
				if ("401".equals(errorResponse.get("Status"))) {
					throw new AccessTokenExpiredException(this.connection.getResourceOwnerId());
				} else {				
					throw new ValueResolvingException("Failure reading response", "UNKNOWN", e);
				}
			}
		} catch (AccessTokenExpiredException e) {
			// Let the runtime refresh the token instead of reporting a connection failure
			throw e;
		} catch (Exception e) {
			// Any other exception, including the UNKNOWN ValueResolvingException thrown above, is
			// wrapped here, so callers receive CONNECTION_FAILURE with the earlier exception as
			// its cause.
			throw new ValueResolvingException("Failure creating connection", "CONNECTION_FAILURE", e);
		}
	}
}
