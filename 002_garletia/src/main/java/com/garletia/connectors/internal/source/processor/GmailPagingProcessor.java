/*
 * Runs one poll of the Gmail message list and hands each listed message, fetched in full, to a
 * SourceComponent together with a watermark for resuming. poll builds the list request, sets
 * either a pageToken or an after: bound from the previous watermark, and executes it. If messages
 * are listed, handleMessages fetches them in batch pages of 100 through BatchPageProvider. The
 * search query lives in preparedQuery, which the constructor builds and later polls rewrite, so it
 * carries state between polls on one instance. Expired tokens and runtime exceptions end the poll
 * early after logging, and token expiry is also reported to the component.
 */
package com.garletia.connectors.internal.source.processor;

import static java.lang.String.format;
import static java.util.Optional.empty;
import static java.util.Optional.of;
import static java.util.stream.Collectors.toList;
import static org.mule.runtime.api.metadata.MediaType.APPLICATION_JSON;
import static org.slf4j.LoggerFactory.getLogger;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.internal.config.GmailConfiguration;
import com.garletia.connectors.internal.connection.ExtendedOAuthRestConnection;
import com.garletia.connectors.internal.source.GmailWatermark;
import com.garletia.connectors.internal.source.dto.GmailMessage;
import com.garletia.connectors.internal.source.dto.GmailMessageId;
import com.garletia.connectors.internal.source.dto.ListGmailMessagesResponse;
import com.garletia.connectors.internal.source.pagination.BatchPageProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.slf4j.Logger;

public class GmailPagingProcessor<T> {

  protected static final Logger logger = getLogger(GmailPagingProcessor.class);

  protected static final String GMAIL_API = "/gmail/v1";
  protected static final String MESSAGES_PATH = GMAIL_API + "/users/me/messages";
  /**
   * These patterns match a before: or after: operator whose value is one word or three
   * slash-separated word groups, so the whole bound is stripped from a query.
   */
  protected static final String BEFORE_REGEX = "before:(\\w+\\/\\w+\\/\\w+|\\w+)";
  protected static final String AFTER_REGEX = "after:(\\w+\\/\\w+\\/\\w+|\\w+)";
  protected static final String MULTI_SPACE_REGEX = " +";

  private final GmailConfiguration config;
  private final ExtendedOAuthRestConnection connection;
  private final SourceComponent<T> sourceComponent;

  private final String after;
  /**
   * Not final: preparePollRequest replaces it on polls whose watermark has no next-page token.
   */
  private String preparedQuery;

  public GmailPagingProcessor(ExtendedOAuthRestConnection connection, GmailConfiguration config,
                              SourceComponent<T> sourceComponent,
                              final String after, final String query) {
    this.connection = connection;
    this.config = config;
    this.after = after;
    // Runs after this.after is assigned because prepareQuery reads it.
    this.preparedQuery = this.prepareQuery(query);
    this.sourceComponent = sourceComponent;
  }

  public void poll(T context, GmailWatermark watermark) {
    ObjectMapper objectMapper = config.getObjectMapper();
    RestRequestBuilder messagesRequestBuilder = new RestRequestBuilder(connection.getBaseUri(), MESSAGES_PATH, HttpConstants.Method.GET);
    preparePollRequest(messagesRequestBuilder, watermark);

    // execute yields empty after a handled failure, which the null check below turns into an early
    // return.
    final InputStream listMessagesPayload = execute(context, messagesRequestBuilder)
        .map(Result::getOutput)
        .orElse(null);
    if (listMessagesPayload == null) {
      logger.debug("NULL PAYLOAD retrieved!!!");
      return;
    }
    try {
      ListGmailMessagesResponse listGmailMessagesResponse = objectMapper.readValue(listMessagesPayload, ListGmailMessagesResponse.class);
      if (listGmailMessagesResponse.hasMessages()) {
        handleMessages(context, watermark, listGmailMessagesResponse);
      } else {
        logger.debug("No messages retrieved.");
      }
    } catch (IOException e) {
      logger.warn(format("Trigger '%s': Exception while deserializing class while polling: '%s'",
                              sourceComponent.getClass().getSimpleName(), e.getMessage()), e);
    }
  }

  /**
   * Strips every before: and after: bound, collapses the spaces left behind and appends
   * after:<after> when after is set. For query "from:x before:123 is:unread" and after "500" the
   * result is "from:x is:unread after:500".
   */
  public String prepareQuery(final String query) {
    String queryResult = query.replaceAll(BEFORE_REGEX, "");
    queryResult = queryResult.replaceAll(AFTER_REGEX, "");
    queryResult = queryResult.trim().replaceAll(MULTI_SPACE_REGEX, " ");
    if (after != null) {
      queryResult = queryResult.concat(" after:").concat(after);
    }
    return queryResult;
  }

  private void handleMessages(T context, GmailWatermark watermark, ListGmailMessagesResponse listGmailMessagesResponse) {
    long maxDateInSeconds = 0;
    String maxMessageId = null;
    // One GET per listed message id, sent in batches of up to 100 per page.
    BatchPageProvider<GmailMessage> pageProvider = new BatchPageProvider<>(config, 100,
                                                                           listGmailMessagesResponse.getMessages().stream()
        .map(this::createHttpRequest)
        .collect(toList()),
                                                                           GmailMessage.class);
    boolean first = true;
    while (pageProvider.hasNext()) {
      for (Result<GmailMessage, HttpResponseAttributes> result : pageProvider.getPage(connection)) {
        GmailMessage gmailMessage = result.getOutput();
        // The maxima are taken from the first result only and merged with the previous watermark;
        // every later item in this poll reuses them. internalDate is divided by 1000 into whole
        // seconds, so "123456" gives 123.
        if (first) {
          first = false;
          maxDateInSeconds = Long.parseLong(gmailMessage.getInternalDate()) / 1000L;
          maxMessageId = gmailMessage.getId();
          if (watermark != null) {
            maxDateInSeconds = Math.max(watermark.getMaxDateInSeconds(), maxDateInSeconds);
            // On equal ids maxId keeps the watermark's id.
            maxMessageId = maxId(watermark.getMaxMessageId(), maxMessageId);
          }
        }
        logger.debug("Send item with id: '{}' and internal date: '{}' for processing.",
                          gmailMessage.getId(), gmailMessage.getInternalDate());
        logger.debug("Current watermark {}", watermark != null ? watermark : "N/A");
        // Each item's watermark holds its own id, the shared maxima and the list response's next
        // page token. The next poll sends that token as pageToken when it is non-null.
        GmailWatermark nextWatermark = new GmailWatermark(gmailMessage.getId(), maxMessageId, listGmailMessagesResponse.getNextPageToken(), maxDateInSeconds);
        logger.debug("Item watermark {}", nextWatermark);
        this.sourceComponent.accept(context, gmailMessage, nextWatermark, result.getAttributes());
      }
    }
  }

  private HttpRequest createHttpRequest(GmailMessageId gmailMessageId) {
    // The builder is passed through the component so it can change the request before it is built.
    return sourceComponent.createHttpRequest(HttpRequest.builder()
        .method("GET")
        .uri(String.format("/gmail/v1/users/me/messages/%s", gmailMessageId.getId())));
  }

  private void preparePollRequest(RestRequestBuilder requestBuilder, GmailWatermark watermark) {
    if (watermark != null) {
      // With a page token the next list page is requested and the stored query stays as is.
      // Without one, the after: bound is replaced by the watermark's date plus one, so a max of
      // 1000 gives after:1001.
      if (watermark.getNextToken() != null) {
        requestBuilder.addQueryParam("pageToken", watermark.getNextToken());
      } else {
        this.preparedQuery = preparedQuery.replaceAll(AFTER_REGEX, "")
            .trim()
            .replaceAll(MULTI_SPACE_REGEX, " ");
        this.preparedQuery = preparedQuery.concat(" after:").concat(String.valueOf(watermark.getMaxDateInSeconds() + 1L));
      }
    }
    logger.debug("Poll query {}", preparedQuery);
    // q is always sent, alongside a pageToken as well.
    requestBuilder.addQueryParam("q", preparedQuery);
  }

  /**
   * On an expired access token it notifies the component with a ConnectionException; on a
   * MuleRuntimeException it only logs. Both cases return empty, and other exceptions propagate.
   */
  public Optional<Result<InputStream, HttpResponseAttributes>> execute(T pollContext, RestRequestBuilder restRequestBuilder) {
    try {
      return of(RequestStreamingUtils.doRequest(connection, config, restRequestBuilder, APPLICATION_JSON));
    } catch (AccessTokenExpiredException e) {
      logger.info(format("Trigger '%s': Access token expired...", sourceComponent.getId()), e);
      this.sourceComponent.onConnectionException(pollContext, new ConnectionException(e));
      logger.info(format("Trigger '%s': access token expiration notified to runtime.", sourceComponent.getId()), e);
    } catch (MuleRuntimeException e) {
      logger.warn(format("Trigger '%s': Mule runtime exception found while executing poll: '%s'",
                              sourceComponent.getId(), e.getMessage()), e);
    }
    return empty();
  }

  /**
   * The rejected payload is read only to log its id and thread. A non-null stream is closed in
   * every case, even when parsing fails.
   */
  public void handleRejectItem(InputStream resultOutputStream) {
    if (resultOutputStream != null) {
      try {
        GmailMessageId messageId = config.getObjectMapper().readValue(resultOutputStream, GmailMessageId.class);

        logger.debug("Item Rejected: '{}' on Gmail thread '{}'", messageId.getId(), messageId.getThreadId());
      } catch (IOException e) {
        logger.debug("Failed to deserialize rejected item");
      } finally {
        RestSdkUtils.closeStream(resultOutputStream);
      }
    } else {
      logger.debug("Null Item Rejected");
    }
  }

  /**
   * Orders ids by length first and then lexicographically, so "ff" ranks below "100" (length 2
   * against 3) while "1a" ranks below "1b".
   */
  public static int compareMessageIds(String itemMessageId, String watermarkMessageId) {
    return itemMessageId.length() == watermarkMessageId.length() ? itemMessageId.compareTo(watermarkMessageId)
        : Long.compare(itemMessageId.length(), watermarkMessageId.length());
  }

  /**
   * On a tie the first argument is returned.
   */
  private static String maxId(String id1, String id2) {
    return compareMessageIds(id1, id2) < 0 ? id2 : id1;
  }
}
