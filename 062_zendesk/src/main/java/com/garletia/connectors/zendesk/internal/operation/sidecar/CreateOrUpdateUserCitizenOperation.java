/*
 * Turns separate user fields into the {"user": {...}} JSON body and sends it through the generic
 * user create-or-update operation, passing config, connection, parameters, overrides and streaming
 * helper through unchanged. The outcome reaches the caller only through the callback, wrapped by
 * TransformUtils.onComplete. Each call uses a new delegate instance, so nothing is kept between
 * calls.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectors.zendesk.internal.metadata.CreateUsersCreateOrUpdatejsonOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.operation.CreateUsersCreateOrUpdatejsonOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.UserSampleDataProvider;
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
 * Builds {"user": {...}} from the given fields and creates or updates the user through
 * CreateUsersCreateOrUpdatejsonOperation.
 */
public class CreateOrUpdateUserCitizenOperation extends BaseRestOperation {

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create or Update User")
  @Summary("Creates the user, or updates the existing one with the same identity")
  @MediaType(value = "application/json")
  @OutputResolver(output = CreateUsersCreateOrUpdatejsonOutputMetadataResolver.class)
  @SampleData(value = UserSampleDataProvider.class)
  @Ignore
  public void createOrUpdateUserCitizen(@Config RestConfiguration config,
                                       @Connection RestConnection connection,
                                       @Summary(value = "The name of the user") String name,
                                       @DisplayName("Email") @Summary(value = "The e-mail address that identifies the user") @Optional String email,
                                       @DisplayName("External ID") @Optional String externalId,
                                       @DisplayName("Role") @Summary(value = "end-user, agent or admin") @Optional String role,
                                       @DisplayName("Organization ID") @Optional Long organizationId,
                                       @DisplayName("Phone") @Optional String phone,
                                       @DisplayName("Tags") @Summary(value = "Comma separated list of tags") @Optional String tags,
                                       @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                       StreamingHelper streamingHelper,
                                       CompletionCallback<InputStream, Void> callback) {
    // The inner user object is filled first and wrapped afterwards. name is put directly; in
    // org.json, a null value removes the key rather than writing JSON null.
    JSONObject content = new JSONObject();
    content.put("name", name);
    TransformUtils.appendToJson(content, "email", email);
    TransformUtils.appendToJson(content, "external_id", externalId);
    TransformUtils.appendToJson(content, "role", role);
    // organizationId stays a Long here, so it is written as a JSON number, not a string.
    TransformUtils.appendToJson(content, "organization_id", organizationId);
    TransformUtils.appendToJson(content, "phone", phone);
    // Tags are trimmed and split on commas with any surrounding whitespace, so "x, y" becomes
    // ["x","y"]. A trailing comma adds no empty item, but an empty string yields [""].
    TransformUtils.appendToJson(content, "tags", tags == null ? null : Arrays.asList(tags.trim().split("\\s*,\\s*")));
    // The key "user" is the envelope the delegate's content parameter expects.
    JSONObject body = new JSONObject().put("user", content);
    // The JSON text is turned into UTF-8 bytes and wrapped as a TypedValue stream. Errors such as
    // an unknown role come back from the API through the wrapped callback, not as an exception
    // thrown from this method.
    new CreateUsersCreateOrUpdatejsonOperation()
        .createUsersCreateOrUpdatejson(config, connection,
                                              TypedValue.of(new ByteArrayInputStream(body.toString().getBytes(StandardCharsets.UTF_8))),
                                              parameters, overrides, streamingHelper, TransformUtils.onComplete(callback));
  }
}
