/*
 * Turns up to fifteen optional ticket filters into one search query string and passes it to the
 * shared search helper, which returns a paging provider of JSON strings. The query opens with the
 * ticket type term. Text filters are added with the colon operator, and the four date filters are
 * added as lower and upper bounds on creation and update time. Date values are first normalized to
 * UTC instants. The query text, request parameters, overrides, streaming helper and injected
 * expression language all go to the helper, and its provider is returned.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.zendesk.internal.metadata.sidecar.SearchTicketsCitizenPagingMetadataResolver;
import com.garletia.connectors.zendesk.internal.operation.sidecar.paging.GetSearchJsonCitizenOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.SearchTicketsSampleDataProvider;
import com.garletia.connectors.zendesk.internal.utils.TransformUtils;

import java.time.ZonedDateTime;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Keeps no state apart from the injected expression language. Each call works on a local builder
 * and a fresh search helper.
 */
public class SearchTicketsCitizenOperation {

  /**
   * Injected by the runtime and only forwarded to the search helper. It is never read or changed
   * here.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Searches for tickets based on the user search terms and returns
   * a list of tickets that match the search criteria.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Search Tickets")
  @Summary("Searches for tickets based on the user search terms and returns a list of tickets that match the search terms.")
  @OutputResolver(output = SearchTicketsCitizenPagingMetadataResolver.class)
  @SampleData(value = SearchTicketsSampleDataProvider.class)
  @Ignore
  public PagingProvider<RestConnection, TypedValue<String>> searchTicketsCitizen(@Config RestConfiguration config,
                                                                                 /*
                                                                                  * Query Parameters
                                                                                  */
                                                                                 @DisplayName("Ticket Status") @Summary(value = "Status of the ticket.") @Optional String status,
                                                                                 @DisplayName("Type") @Summary(value = "Type of the ticket.") @Optional String type,
                                                                                 @DisplayName("Priority") @Summary(value = "Priority of the ticket.") @Optional String priority,
                                                                                 @DisplayName("Subject") @Summary(value = "Subject of the ticket.") @Optional String subject,
                                                                                 @DisplayName("Description") @Summary(value = "Description of the ticket.") @Optional String description,
                                                                                 @DisplayName("Earliest Created Date Time") @Summary(value = "Earliest timestamp for when the ticket was created. The value must be set in the UTC timezone.") @Optional ZonedDateTime earliestCreatedDateTime,
                                                                                 @DisplayName("Latest Created Date Time") @Summary(value = "Latest timestamp for when the ticket was created. The value must be set in the UTC timezone.") @Optional ZonedDateTime latestCreatedDateTime,
                                                                                 @DisplayName("Earliest Modified Date Time") @Summary(value = "Earliest timestamp for when the ticket was modified. The value must be set in the UTC timezone.") @Optional ZonedDateTime earliestModifiedDateTime,
                                                                                 @DisplayName("Latest Modified Date Time") @Summary(value = "Latest timestamp for when the ticket was modified. The value must be set in the UTC timezone.") @Optional ZonedDateTime latestModifiedDateTime,
                                                                                 @DisplayName("Requester") @Summary(value = "Requester name, email or me keyword.") @Optional String requester,
                                                                                 @DisplayName("Submitter") @Summary(value = "Submitter name, email or me keyword.") @Optional String submitter,
                                                                                 @DisplayName("Assignee") @Summary(value = "Assignee name, email or me keyword.") @Optional String assignee,
                                                                                 @DisplayName("Organization Name Or ID") @Summary(value = "The name or ID of the organization.") @Optional String organizationNameOrId,
                                                                                 @DisplayName("Tags") @Summary(value = "Comma separated list of tags.") @Optional String tags,
                                                                                 @DisplayName("Channel") @Summary(value = "Where the ticket came in from.") @Optional String channel,
                                                                                 /*
                                                                                  * General Parameters
                                                                                  */
                                                                                 @ParameterGroup(
                                                                                     name = "Request Parameters") NonEntityRequestParameters parameters,
                                                                                 @ParameterGroup(
                                                                                     name = "Connector Overrides") ConfigurationOverrides overrides,
                                                                                 StreamingHelper streamingHelper) {

    // Every query begins with this type term, and all filter terms are appended after it in the
    // order of the calls below.
    StringBuilder searchTicketsQuery = new StringBuilder("type:ticket");

    // Plain text filters use the colon operator. Each value is passed through unchanged under the
    // key shown, so the key string is what the search sees.
    TransformUtils.appendToQuery(searchTicketsQuery, ":", "status", status);
    // The Java parameter is named type, but the term key is ticket_type. The key "type" is already
    // used by the term the query opens with.
    TransformUtils.appendToQuery(searchTicketsQuery, ":", "ticket_type", type);
    TransformUtils.appendToQuery(searchTicketsQuery, ":", "priority", priority);
    TransformUtils.appendToQuery(searchTicketsQuery, ":", "subject", subject);
    TransformUtils.appendToQuery(searchTicketsQuery, ":", "description", description);
    // Date bounds are converted only when present, so toInstant is never called on null. toInstant
    // drops the zone and toString prints an ISO-8601 instant ending in Z. For example, 10:00 at
    // offset +02:00 becomes 08:00Z. A value given in any zone is therefore sent as UTC, even
    // though the summary asks for UTC input.
    TransformUtils.appendToQuery(searchTicketsQuery, ">=", "created",
                                 earliestCreatedDateTime != null ? earliestCreatedDateTime.toInstant().toString() : null);
    // Together with the previous term, this forms an inclusive range on creation time, since both
    // >= and <= include the bound. The code does not compare the two bounds with each other.
    // Either bound can be given alone.
    TransformUtils.appendToQuery(searchTicketsQuery, "<=", "created",
                                 latestCreatedDateTime != null ? latestCreatedDateTime.toInstant().toString() : null);
    // The modified-time parameters map to the key updated and use the same >= and UTC conversion
    // as the creation bounds.
    TransformUtils.appendToQuery(searchTicketsQuery, ">=", "updated",
                                 earliestModifiedDateTime != null ? earliestModifiedDateTime.toInstant().toString() : null);
    // Upper bound on the updated key. It pairs with the one above to give an inclusive
    // modification-time range.
    TransformUtils.appendToQuery(searchTicketsQuery, "<=", "updated",
                                 latestModifiedDateTime != null ? latestModifiedDateTime.toInstant().toString() : null);
    // Requester, submitter and assignee values go in as given. Per their summaries, these may be a
    // name, an email or the me keyword, and no conversion is done here.
    TransformUtils.appendToQuery(searchTicketsQuery, ":", "requester", requester);
    TransformUtils.appendToQuery(searchTicketsQuery, ":", "submitter", submitter);
    TransformUtils.appendToQuery(searchTicketsQuery, ":", "assignee", assignee);
    // The parameter accepts a name or an ID and is sent under the single key organization without
    // any check of which one it is.
    TransformUtils.appendToQuery(searchTicketsQuery, ":", "organization", organizationNameOrId);
    // Tags are passed as one string under the tags key. Unlike the ticket update operation, it is
    // not split on commas here.
    TransformUtils.appendToQuery(searchTicketsQuery, ":", "tags", tags);
    // The channel parameter maps to the key via.
    TransformUtils.appendToQuery(searchTicketsQuery, ":", "via", channel);


    // A fresh helper is created per call and dropped once search returns its provider.
    GetSearchJsonCitizenOperation getSearchJsonCitizenOperation = new GetSearchJsonCitizenOperation();

    // The two nulls and the 1 are fixed here and cannot be set by users of this operation. Only
    // the query text, request parameters and overrides change between calls. The provider is
    // returned as the helper gives it.
    return getSearchJsonCitizenOperation.search(config,
                                                searchTicketsQuery.toString(),
                                                null,
                                                null,
                                                1,
                                                parameters,
                                                overrides,
                                                streamingHelper,
                                                expressionLanguage);
  }

}
