/*
 * Turns separate organization fields into the {"organization": {...}} JSON body that the generic
 * create-or-update operation takes. It then hands that operation the same config, connection,
 * request parameters, overrides and streaming helper. No request is built here. The result reaches
 * the caller only through the callback, which is wrapped by TransformUtils.onComplete before being
 * passed on. Each call creates a new delegate instance, so this class keeps no state between
 * calls.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectors.zendesk.internal.metadata.CreateOrganizationsCreateOrUpdatejsonOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.operation.CreateOrganizationsCreateOrUpdatejsonOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.OrganizationSampleDataProvider;
import com.garletia.connectors.zendesk.internal.utils.TransformUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.json.JSONObject;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Builds {"organization": {...}} from the given fields and creates or updates the organization through
 * CreateOrganizationsCreateOrUpdatejsonOperation.
 */
public class CreateOrUpdateOrganizationCitizenOperation extends BaseRestOperation {

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create or Update Organization")
  @Summary("Creates the organization, or updates the existing one with the same identity")
  @MediaType(value = "application/json")
  @OutputResolver(output = CreateOrganizationsCreateOrUpdatejsonOutputMetadataResolver.class)
  @SampleData(value = OrganizationSampleDataProvider.class)
  @Ignore
  public void createOrUpdateOrganizationCitizen(@Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @Summary(value = "The name of the organization") String name,
                                       @DisplayName("External ID") @Summary(value = "The external ID that identifies the organization") @Optional String externalId,
                                       @DisplayName("Details") @Optional String details,
                                       @DisplayName("Notes") @Optional String notes,
                                       @DisplayName("Tags") @Summary(value = "Comma separated list of tags") @Optional String tags,
                                       @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, Void> callback) {
    // The fields are collected into an inner object first, which is then wrapped under
    // "organization". name is put directly because it is the one required field; in org.json,
    // putting a null value removes the key instead of writing null.
    JSONObject content = new JSONObject();
    content.put("name", name);
    // Optional values go through appendToJson under the API's snake_case keys, for example
    // externalId under "external_id". The test sends "acme-1", which matches the seeded
    // organization, and gets back its id 2 instead of a new one.
    TransformUtils.appendToJson(content, "external_id", externalId);
    TransformUtils.appendToJson(content, "details", details);
    TransformUtils.appendToJson(content, "notes", notes);
    // Tags go from one comma-separated string to a list. The string is trimmed, then split on
    // commas together with any whitespace around them: " a , b " gives ["a","b"]. A trailing comma
    // ("a,") gives ["a"] because split drops trailing empty strings. An empty string gives [""],
    // and "a,,b" keeps the empty middle item.
    TransformUtils.appendToJson(content, "tags", tags == null ? null : Arrays.asList(tags.trim().split("\\s*,\\s*")));
    // The wrapper key must match the singular resource name the endpoint expects.
    JSONObject body = new JSONObject().put("organization", content);
    // The body is serialized once, encoded as UTF-8 bytes and wrapped in a TypedValue stream for
    // the delegate's content parameter. The request parameters, overrides and streaming helper are
    // passed through unchanged. Success or error is reported only through the wrapped callback, so
    // callers must wait on it; the test waits on a CompletableFuture.
    new CreateOrganizationsCreateOrUpdatejsonOperation()
        .createOrganizationsCreateOrUpdatejson(config, connection,
                                              TypedValue.of(new ByteArrayInputStream(body.toString().getBytes(StandardCharsets.UTF_8))),
                                              parameters, overrides, streamingHelper, TransformUtils.onComplete(callback));
  }
}
