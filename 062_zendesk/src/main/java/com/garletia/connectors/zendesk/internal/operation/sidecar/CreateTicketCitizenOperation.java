/*
 * Builds a new ticket body from flat arguments: an opening comment, optional fields, enum values
 * turned into their API strings, and tags split into a list. The body is wrapped as {"ticket":
 * {...}} and sent through CreateTicketsjsonOperation. Config, connection, parameters, overrides
 * and streaming helper are passed through unchanged. The result arrives only through the callback,
 * wrapped by TransformUtils.onComplete. The declared output type is the labelled ticket schema
 * from CitizenUpdateTicketsIdjsonOutputMetadataResolver.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectors.zendesk.api.TicketPriorityEnum;
import com.garletia.connectors.zendesk.api.TicketStatusNoHoldEnum;
import com.garletia.connectors.zendesk.api.TicketTypeEnum;
import com.garletia.connectors.zendesk.internal.metadata.sidecar.CitizenUpdateTicketsIdjsonOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.operation.CreateTicketsjsonOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.TicketSampleDataProvider;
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
 * Builds {"ticket": {...}} from the given fields and creates the ticket through CreateTicketsjsonOperation.
 */
public class CreateTicketCitizenOperation extends BaseRestOperation {

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create a Ticket")
  @Summary("Creates a new ticket")
  @MediaType(value = "application/json")
  @OutputResolver(output = CitizenUpdateTicketsIdjsonOutputMetadataResolver.class)
  @SampleData(value = TicketSampleDataProvider.class)
  @Ignore
  public void createTicketCitizen(@Config RestConfiguration config,
                                  @Connection RestConnection connection,
                                  @DisplayName("Text Comment") @Summary(value = "The first comment of the ticket") String textComment,
                                  @DisplayName("Comment public") @Optional(defaultValue = "true") boolean commentPublic,
                                  @Summary(value = "The subject of a ticket") @Optional String subject,
                                  @Summary(value = "The type of a ticket") @Optional TicketTypeEnum type,
                                  @Summary(value = "Status of the ticket") @Optional TicketStatusNoHoldEnum status,
                                  @DisplayName("Priority") @Optional TicketPriorityEnum priority,
                                  @DisplayName("Requester ID") @Optional Long requesterId,
                                  @DisplayName("Assignee ID") @Optional Long assigneeId,
                                  @DisplayName("Organization ID") @Optional Long organizationId,
                                  @DisplayName("Tags") @Summary(value = "Comma separated list of tags") @Optional String tags,
                                  @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, Void> callback) {
    // The comment is built as its own object with body and public, then nested under "comment".
    // The API takes the first comment in that nested form rather than as a flat field.
    JSONObject content = new JSONObject();
    JSONObject comment = new JSONObject();
    // If textComment is null, org.json's put leaves "body" out of the comment object instead of
    // writing null.
    comment.put("body", textComment);
    comment.put("public", commentPublic);
    content.put("comment", comment);
    // Optional scalars go through appendToJson under their snake_case API keys.
    TransformUtils.appendToJson(content, "subject", subject);
    // Each enum is turned into its API string with asString(), and a null enum passes null. A null
    // check comes first because calling asString() on a null enum would throw
    // NullPointerException.
    TransformUtils.appendToJson(content, "type", type == null ? null : type.asString());
    TransformUtils.appendToJson(content, "status", status == null ? null : status.asString());
    TransformUtils.appendToJson(content, "priority", priority == null ? null : priority.asString());
    // The three ids stay Long and are written as JSON numbers.
    TransformUtils.appendToJson(content, "requester_id", requesterId);
    TransformUtils.appendToJson(content, "assignee_id", assigneeId);
    TransformUtils.appendToJson(content, "organization_id", organizationId);
    // Tags are trimmed and split on commas with any surrounding whitespace: the test's "x,y"
    // becomes ["x","y"], and "a, b" would become ["a","b"]. An empty string gives [""].
    TransformUtils.appendToJson(content, "tags", tags == null ? null : Arrays.asList(tags.trim().split("\\s*,\\s*")));
    // The variable holds the whole envelope, not just the ticket fields.
    JSONObject ticket = new JSONObject().put("ticket", content);
    // The envelope is serialized to UTF-8 bytes and streamed to the delegate as its ticket-create
    // content. The test reads the created ticket from the callback result and checks that the
    // subject "Fire" was kept.
    new CreateTicketsjsonOperation()
        .createTicketsjson(config, connection,
                           TypedValue.of(new ByteArrayInputStream(ticket.toString().getBytes(StandardCharsets.UTF_8))),
                           parameters, overrides, streamingHelper, TransformUtils.onComplete(callback));
  }
}
