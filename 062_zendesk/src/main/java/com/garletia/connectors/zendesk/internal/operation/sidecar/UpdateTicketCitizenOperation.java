/*
 * Builds the JSON body for a ticket update from optional fields and sends it through the general
 * ticket update operation, reporting the outcome through the given callback. Only fields that the
 * caller sets are added to an inner object. Comments, enums and the due date are converted first,
 * and lists go through TransformUtils helpers. The inner object is then wrapped under a single
 * ticket key, turned into a byte stream, and handed to UpdateTicketsIdjsonOperation with the same
 * config, connection, ticket ID, parameters, overrides and streaming helper. The method itself
 * returns nothing; results arrive only through the callback.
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
import com.garletia.connectors.zendesk.api.domain.Collaborator;
import com.garletia.connectors.zendesk.api.domain.User;
import com.garletia.connectors.zendesk.internal.metadata.sidecar.CitizenUpdateTicketsIdjsonOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.operation.UpdateTicketsIdjsonOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.TicketSampleDataProvider;
import com.garletia.connectors.zendesk.internal.utils.TransformUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;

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
 * Declares no fields of its own. Each call builds its payload in local JSON objects and a new
 * delegate operation.
 */
public class UpdateTicketCitizenOperation extends BaseRestOperation {

  /**
   * Updates an existing ticket
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update a Ticket")
  @Summary("Updates an existing ticket")
  @MediaType(value = "application/json")
  @OutputResolver(output = CitizenUpdateTicketsIdjsonOutputMetadataResolver.class)
  @SampleData(value = TicketSampleDataProvider.class)
  @Ignore
  public void updateTicketCitizen(@Config RestConfiguration config,
                                  @Connection RestConnection connection,
                                  /*
                                   * Path Parameters
                                   */
                                  @DisplayName("Ticket ID") @Summary(value = "The ID of the ticket to be updated") String ticketId,
                                  /*
                                   * Body Parameters
                                   */
                                  /* Comment */
                                  @DisplayName("Text Comment") @Summary(value = "The comment to be added to a ticket") @Optional String textComment,
                                  @DisplayName("Comment public") @Summary(value = "Whether the new comment should be made public or not") @Optional(
                                      defaultValue = "false") boolean commentPublic,
                                  @Summary(value = "The subject of a ticket") @Optional String subject,
                                  @Summary(value = "The type of a ticket") @Optional TicketTypeEnum type,
                                  @Summary(value = "Status of the ticket") @Optional TicketStatusNoHoldEnum status,
                                  @DisplayName("External ID") @Summary(value = "The external ID of this ticket") @Optional String externalId,
                                  @DisplayName("Priority") @Summary(value = "Priority of the ticket") @Optional TicketPriorityEnum priority,
                                  @DisplayName("Requester ID") @Summary(value = "The ID of the user requesting the ticket") @Optional Integer requesterId,
                                  @DisplayName("Assignee ID") @Summary(value = "The ID of the user the ticket should be assigned to") @Optional Integer assigneeId,
                                  @DisplayName("Organization ID") @Summary(value = "The ID of the Zendesk organization the ticket belongs to") @Optional Integer organizationId,
                                  @DisplayName("Group ID") @Summary(value = "The ID of the Zendesk group the ticket belongs to") @Optional Integer groupId,
                                  @DisplayName("Recipient Email Address") @Summary(value = "The email address of the recipient") @Optional String recipientEmailAddress,
                                  @DisplayName("Due At") @Summary(value = "If this is a ticket of type \"task\" it has a due date. Due date format uses ISO 8601 format") @Optional ZonedDateTime dueAt,
                                  @DisplayName("Tags") @Summary(value = "Comma separated list of tags") @Optional String tags,
                                  @DisplayName("Collaborators") @Summary(value = "List of collaborators objects") @Optional List<Collaborator> collaborators,
                                  @DisplayName("Additional Collaborators") @Summary(value = "List of additional collaborators objects") @Optional List<Collaborator> additionalCollaborators,
                                  @DisplayName("Followers") @Summary(value = "List of follower objects") @Optional List<User> followers,
                                  @DisplayName("Email CCs") @Summary(value = "List of Email CC objects") @Optional List<User> emailCcs,
                                  @DisplayName("Problem ID") @Summary(value = "For Incident type tickets, where type of Incident is ?Problem?") @Optional Long problemId,
                                  @DisplayName("Raw Subject") @Summary(value = "The dynamic content placeholder, if present on the Subject value") @Optional String rawSubject,
                                  /*
                                   * General parameters
                                   */
                                  @ParameterGroup(
                                      name = "Request Parameters") EntityRequestParameters parameters,
                                  @ParameterGroup(
                                      name = "Connector Overrides") ConfigurationOverrides overrides,
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, Void> callback) {

    /*
     * Payload creation
     */
    JSONObject updateTicketContent = new JSONObject();

    /* Comment */
    if (textComment != null) {
      // A comment object is built only when text is given. commentPublic is read only here, so
      // without text its value, false by default, has no effect on the payload.
      JSONObject commentBody = new JSONObject();
      commentBody.put("body", textComment);
      commentBody.put("public", commentPublic);
      updateTicketContent.put("comment", commentBody);
    }

    // The enum fields are guarded because asString would throw a NullPointerException on a null
    // enum. When a value is present, its string form, not the enum, is stored under the key.
    if (priority != null) {
      TransformUtils.appendToJson(updateTicketContent, "priority", priority.asString());
    }
    if (type != null) {
      TransformUtils.appendToJson(updateTicketContent, "type", type.asString());
    }
    if (status != null) {
      TransformUtils.appendToJson(updateTicketContent, "status", status.asString());
    }

    // The plain fields are handed to appendToJson as given, including null when the caller left
    // them unset. The JSON keys here are the names the request body uses, for example recipient
    // for the recipient email address.
    TransformUtils.appendToJson(updateTicketContent, "subject", subject);
    TransformUtils.appendToJson(updateTicketContent, "external_id", externalId);
    TransformUtils.appendToJson(updateTicketContent, "requester_id", requesterId);
    TransformUtils.appendToJson(updateTicketContent, "assignee_id", assigneeId);
    TransformUtils.appendToJson(updateTicketContent, "organization_id", organizationId);
    TransformUtils.appendToJson(updateTicketContent, "group_id", groupId);
    TransformUtils.appendToJson(updateTicketContent, "recipient", recipientEmailAddress);
    // The due date is normalized to a UTC ISO-8601 instant string before it is stored. For
    // example, 09:30 at offset −05:00 becomes 14:30Z. A missing value is passed on as null, so
    // toInstant is never called on null.
    TransformUtils.appendToJson(updateTicketContent, "due_at", dueAt == null ? null : dueAt.toInstant().toString());
    TransformUtils.appendToJson(updateTicketContent, "problem_id", problemId);
    TransformUtils.appendToJson(updateTicketContent, "raw_subject", rawSubject);

    // List fields are converted by TransformUtils under the keys given here. collaborators uses
    // the collaborator converter, and the other three lists use the user converter.
    TransformUtils.collaboratorListToJson(updateTicketContent, "collaborators", collaborators);
    TransformUtils.userListToJson(updateTicketContent, "additional_collaborators", additionalCollaborators);
    TransformUtils.userListToJson(updateTicketContent, "followers", followers);
    TransformUtils.userListToJson(updateTicketContent, "email_ccs", emailCcs);
    // Tags are split on commas, spaces around them trimmed, so "a, b" gives "a" and "b". Trailing empty
    // pieces are dropped, so "a,b," gives two tags. An empty string gives a single empty tag.
    if (tags != null) {
      TransformUtils.appendToJson(updateTicketContent, "tags", Arrays.asList(tags.trim().split("\\s*,\\s*")));
    }

    // The collected fields are nested under a single ticket key, so the body sent has the form of
    // one object whose only member is ticket.
    JSONObject ticket = new JSONObject();
    ticket.put("ticket", updateTicketContent);

    // A new delegate performs the actual request, reusing this call's config, connection and
    // ticket ID. The JSON text is turned into bytes and wrapped as a typed stream for the body.
    // The callback is passed through TransformUtils.onComplete rather than directly, and any
    // result reaches the caller only through it.
    new UpdateTicketsIdjsonOperation()
        .updateTicketsIdjson(config,
                             connection,
                             ticketId,
                             TypedValue.of(new ByteArrayInputStream(ticket.toString().getBytes())),
                             parameters,
                             overrides,
                             streamingHelper,
                             TransformUtils.onComplete(callback));
  }

}
