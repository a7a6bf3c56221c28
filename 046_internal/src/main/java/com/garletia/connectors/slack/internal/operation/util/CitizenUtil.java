/*
 * Builds JSON request bodies for the message, channel and user-adding calls, and flattens their
 * JSON replies into camel-case output objects. Each request builder serializes an org.json object
 * into a byte-stream body and POSTs it to a path under the connection's base URI. The POST uses
 * JSON content-type and accept headers and the multimap query format. Each output mapper takes the
 * map parsed from a reply, copies selected fields under new names into a new JSON object, and
 * returns that object as a stream. Message text goes through a parse, unescape and
 * markup-stripping chain that yields both a mrkdwn block and a short plain-text fallback.
 */
package com.garletia.connectors.slack.internal.operation.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import org.apache.commons.text.StringEscapeUtils;
import org.json.JSONObject;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.IOUtils;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CitizenUtil {

  /**
   * Length that the plain-text fallback is cut to by convertMessageIntoPlainText.
   */
  public static final int MAX_MSG_LENGTH = 50;
  /**
   * Shared by every request builder below.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Needs both the user object and user.profile in the reply; if either is missing, this throws
   * NullPointerException. Fields absent from the reply are left out of the output, because
   * org.json's put with a null value removes the key. Snake-case names become camel case, e.g.
   * tz_offset becomes timeZoneOffset.
   */
  public static ByteArrayInputStream findUserOperationMapToCitizenOutput(Map<String, Object> jsonMap) {
    JSONObject jsonResult = new JSONObject();
    Map<String, Object> jsonUserMap = (Map<String, Object>) jsonMap.get("user");
    Map<String, Object> jsonProfileMap = (Map<String, Object>) jsonUserMap.get("profile");
    jsonResult.put("name", jsonUserMap.get("name"));
    jsonResult.put("realName", jsonUserMap.get("real_name"));
    jsonResult.put("displayName", jsonProfileMap.get("display_name"));
    jsonResult.put("id", jsonUserMap.get("id"));
    jsonResult.put("teamId", jsonUserMap.get("team_id"));
    jsonResult.put("timeZoneLabel", jsonUserMap.get("tz_label"));
    jsonResult.put("timeZoneOffset", jsonUserMap.get("tz_offset"));
    jsonResult.put("deleted", jsonUserMap.get("deleted"));
    jsonResult.put("title", jsonProfileMap.get("title"));
    jsonResult.put("email", jsonProfileMap.get("email"));
    jsonResult.put("statusText", jsonProfileMap.get("status_text"));
    jsonResult.put("updated", jsonUserMap.get("updated"));
    jsonResult.put("isAdmin", jsonUserMap.get("is_admin"));
    jsonResult.put("isOwner", jsonUserMap.get("is_owner"));
    jsonResult.put("isPrimaryOwner", jsonUserMap.get("is_primary_owner"));
    jsonResult.put("isRestricted", jsonUserMap.get("is_restricted"));
    jsonResult.put("isUltraRestricted", jsonUserMap.get("is_ultra_restricted"));
    jsonResult.put("isBot", jsonUserMap.get("is_bot"));
    jsonResult.put("isAppUser", jsonUserMap.get("is_app_user"));
    jsonResult.put("has2fa", jsonUserMap.get("has_2fa"));
    return new ByteArrayInputStream(jsonResult.toString().getBytes());
  }

  /**
   * Keeps only the channel id and the ts value, renamed channelId and messageSentTime.
   */
  public static ByteArrayInputStream messageOperationMapToCitizenOutput(Map<String, Object> jsonMap) {
    JSONObject jsonResult = new JSONObject();
    jsonResult.put("channelId", jsonMap.get("channel"));
    jsonResult.put("messageSentTime", jsonMap.get("ts"));
    return new ByteArrayInputStream(jsonResult.toString().getBytes());
  }

  /**
   * Builds a POST to /chat.postMessage. The message is decoded with the configuration's charset
   * and used twice: once as a mrkdwn section block and once as the plain-text fallback. Both
   * conversions need the content to be a JSON string literal and throw RuntimeException otherwise.
   */
  public static RestRequestBuilder setMessageParamsAndPrepareRequest(RestConfiguration config, RestConnection connection,
                                                                     String channelNameOrMemberId, TypedValue<InputStream> message,
                                                                     String botName, String botIconURL, boolean expandLinks,
                                                                     boolean linkChannelAndUserNames,
                                                                     EntityRequestParameters parameters,
                                                                     ConfigurationOverrides overrides,
                                                                     StreamingHelper streamingHelper,
                                                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    JSONObject jsonContent = new JSONObject();
    jsonContent.put("channel", channelNameOrMemberId);
    // Reads the whole message stream into memory before decoding.
    String text = new String(IOUtils.toByteArray(message.getValue()), config.getCharset());
    jsonContent.put("blocks", encodeMessageIntoMarkdownBlocks(text));
    jsonContent.put("text", convertMessageIntoPlainText(text));

    // The optional bot name and icon are written only when given, so absent values leave those
    // keys out of the body.
    if (botName != null) {
      jsonContent.put("username", botName);
    }
    if (botIconURL != null) {
      jsonContent.put("icon_url", botIconURL);
    }
    // One flag drives both link and media unfurling.
    jsonContent.put("unfurl_links", expandLinks);
    jsonContent.put("unfurl_media", expandLinks);
    jsonContent.put("link_names", linkChannelAndUserNames);
    String jsonString = jsonContent.toString();
    String requestPath = "/chat.postMessage";
    // Unlike the other builders here, this one passes the entity request parameters to the
    // builder.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addHeader("content-type", "application/json")
                                                            .addHeader("accept", "application/json")
                                                            .setBody(TypedValue
                                                                .of(new ByteArrayInputStream(jsonString.getBytes())),
                                                                     overrides.getStreamingType());
    return builder;
  }

  /**
   * Takes text that is a JSON string literal, for example "\"Hi *team*\"". It unwraps this to Hi
   * *team*, unescapes any remaining JSON escapes, and wraps the result as a single section block.
   * TreeMap sorts the keys, giving [{"text":{"text":"Hi
   * *team*","type":"mrkdwn"},"type":"section"}]. The caller stores this as a string value, not as
   * a nested array.
   */
  private static String encodeMessageIntoMarkdownBlocks(String text) {
    String encodedBlocks = null;
    try {
      String parsedString = new ObjectMapper().readValue(text, String.class);
      Map<String, Object> type = new TreeMap<>();
      type.put("type", "mrkdwn");
      type.put("text", StringEscapeUtils.unescapeJson(parsedString));

      Map<String, Object> blocks = new TreeMap<>();
      blocks.put("type", "section");
      blocks.put("text", type);

      ObjectMapper mapper = new ObjectMapper();
      encodedBlocks = mapper.writeValueAsString(Collections.singletonList(blocks));
    } catch (JsonProcessingException e) {
      throw new RuntimeException("Failed to encode message to markdown block in JSON.", e);
    }

    return encodedBlocks;
  }

  /**
   * Unwraps and unescapes like encodeMessageIntoMarkdownBlocks, strips markup, then truncates. A
   * 70-character result keeps its first 50 characters. The JSON literal null parses to null, stays
   * null through cleanMarkup, and becomes an empty string.
   */
  public static String convertMessageIntoPlainText(String text) {
    Optional<String> plainText;
    try {
      String parsedString = new ObjectMapper().readValue(text, String.class);
      plainText = Optional.ofNullable(cleanMarkup(StringEscapeUtils.unescapeJson(parsedString)));
      if (plainText.isPresent() && plainText.get().length() > MAX_MSG_LENGTH) {
        // If the plain text is greater than 50 chars, it will truncate it
        plainText = Optional.of(plainText.get().substring(0, MAX_MSG_LENGTH));
      }
    } catch (JsonProcessingException e) {
      throw new RuntimeException("Failed to convert no markup message to plain text in JSON.", e);
    }
    return plainText.orElse("");
  }

  // Clean up and remove all markup in the message
  public static String cleanMarkup(String inputMessage) {
    if (inputMessage == null) {
      return null;
    }

    // Each markup character (underscore, tilde, asterisk, backtick) is handled the same way:
    // delimiters are dropped around any span whose first and last characters are not spaces. The
    // first pattern covers spans of two or more characters and the second covers single
    // characters, so "_a_ and _b c_" becomes "a and b c". A span with a space just inside a
    // delimiter, like "_ a_", is left as is.
    String workingMessage = inputMessage;
    // matches() tests the whole string, hence the leading and trailing .*. The replacements run
    // only when at least one span exists.
    if (workingMessage.matches(".*_([^_ ]+[^_]*[^_ ]+)_.*|.*_([^_ ]+)_.*")) {
      workingMessage = workingMessage.replaceAll("_([^_ ]+[^_]*[^_ ]+)_", "$1")
          .replaceAll("_([^_ ]+)_", "$1");
    }
    if (workingMessage.matches(".*~([^~ ]+[^~]*[^~ ]+)~.*|.*~([^~ ]+)~.*")) {
      workingMessage = workingMessage.replaceAll("~([^~ ]+[^~]*[^~ ]+)~", "$1")
          .replaceAll("~([^~ ]+)~", "$1");
    }
    // The steps run in a fixed order, so nested markup unwraps layer by layer: "*_x_*" becomes
    // "*x*" after the underscore step and "x" here.
    if (workingMessage.matches(".*\\*([^\\* ]+[^\\*]*[^\\* ]+)\\*.*|.*\\*([^\\* ]+)\\*.*")) {
      workingMessage = workingMessage.replaceAll("\\*([^\\* ]+[^\\*]*[^\\* ]+)\\*", "$1")
          .replaceAll("\\*([^\\* ]+)\\*", "$1");
    }
    if (workingMessage.matches(".*`([^` ]+[^`]*[^` ]+)`.*|.*`([^` ]+)`.*")) {
      workingMessage = workingMessage.replaceAll("`([^` ]+[^`]*[^` ]+)`", "$1")
          .replaceAll("`([^` ]+)`", "$1");
    }
    return workingMessage;
  }

  /**
   * Fields are copied only from the reply's channel object, so a reply without one yields {}.
   */
  public static ByteArrayInputStream addUsersToChannelOperationMapToCitizenOutput(Map<String, Object> jsonMap) {
    JSONObject jsonResult = new JSONObject();
    channelMapToCitizenOutput(jsonMap, jsonResult);
    return new ByteArrayInputStream(jsonResult.toString().getBytes());
  }

  /**
   * Also carries the top-level ok flag when present, so a reply lacking channel yields only that
   * flag.
   */
  public static ByteArrayInputStream createChannelOperationMapToCitizenOutput(Map<String, Object> jsonMap) {
    JSONObject jsonResult = new JSONObject();
    Optional.ofNullable(jsonMap.get("ok")).ifPresent(p -> jsonResult.put("ok", p));
    channelMapToCitizenOutput(jsonMap, jsonResult);
    return new ByteArrayInputStream(jsonResult.toString().getBytes());
  }

  /**
   * Every copy is guarded, so absent or null fields, and missing topic or purpose objects, are
   * skipped rather than written. Topic and purpose sub-fields are flattened with a prefix, e.g.
   * topic.value becomes topicValue.
   */
  private static void channelMapToCitizenOutput(Map<String, Object> jsonMap, JSONObject jsonResult) {
    Map<String, Object> channelUserMap = (Map<String, Object>) jsonMap.get("channel");
    Optional.ofNullable(channelUserMap).ifPresent(p -> {
      Optional.ofNullable(p.get("id")).ifPresent(q -> jsonResult.put("id", q));
      Optional.ofNullable(p.get("name")).ifPresent(q -> jsonResult.put("name", q));
      Optional.ofNullable(p.get("is_channel")).ifPresent(q -> jsonResult.put("isChannel", q));
      Optional.ofNullable(p.get("is_group")).ifPresent(q -> jsonResult.put("isGroup", q));
      Optional.ofNullable(p.get("is_im")).ifPresent(q -> jsonResult.put("isIm", q));
      Optional.ofNullable(p.get("created")).ifPresent(q -> jsonResult.put("created", q));
      Optional.ofNullable(p.get("creator")).ifPresent(q -> jsonResult.put("creator", q));
      Optional.ofNullable(p.get("is_archived")).ifPresent(q -> jsonResult.put("isArchived", q));
      Optional.ofNullable(p.get("is_general")).ifPresent(q -> jsonResult.put("isGeneral", q));
      Optional.ofNullable(p.get("unlinked")).ifPresent(q -> jsonResult.put("unlinked", q));
      Optional.ofNullable(p.get("name_normalized")).ifPresent(q -> jsonResult.put("nameNormalized", q));
      Optional.ofNullable(p.get("is_read_only")).ifPresent(q -> jsonResult.put("isReadOnly", q));
      Optional.ofNullable(p.get("is_shared")).ifPresent(q -> jsonResult.put("isShared", q));
      Optional.ofNullable(p.get("is_ext_shared")).ifPresent(q -> jsonResult.put("isExtShared", q));
      Optional.ofNullable(p.get("is_org_shared")).ifPresent(q -> jsonResult.put("isOrgShared", q));
      Optional.ofNullable(p.get("pending_shared")).ifPresent(q -> jsonResult.put("pendingShared", q));
      Optional.ofNullable(p.get("is_pending_ext_shared")).ifPresent(q -> jsonResult.put("isPendingExtShared", q));
      Optional.ofNullable(p.get("is_member")).ifPresent(q -> jsonResult.put("isMember", q));
      Optional.ofNullable(p.get("is_private")).ifPresent(q -> jsonResult.put("isPrivate", q));
      Optional.ofNullable(p.get("is_mpim")).ifPresent(q -> jsonResult.put("isMpim", q));
      Optional.ofNullable(p.get("last_read")).ifPresent(q -> jsonResult.put("lastRead", q));
      // previous_name is copied as is under the plural key previousNames.
      Optional.ofNullable(p.get("previous_name")).ifPresent(q -> jsonResult.put("previousNames", q));

      Map<String, Object> topicMap = (Map<String, Object>) p.get("topic");
      Optional.ofNullable(topicMap).ifPresent(q -> {
        Optional.ofNullable(q.get("value")).ifPresent(r -> jsonResult.put("topicValue", r));
        Optional.ofNullable(q.get("creator")).ifPresent(r -> jsonResult.put("topicCreator", r));
        Optional.ofNullable(q.get("last_set")).ifPresent(r -> jsonResult.put("topicLastSet", r));
      });

      Map<String, Object> purposeMap = (Map<String, Object>) p.get("purpose");
      Optional.ofNullable(purposeMap).ifPresent(q -> {
        Optional.ofNullable(q.get("value")).ifPresent(r -> jsonResult.put("purposeValue", r));
        Optional.ofNullable(q.get("creator")).ifPresent(r -> jsonResult.put("purposeCreator", r));
        Optional.ofNullable(q.get("last_set")).ifPresent(r -> jsonResult.put("purposeLastSet", r));
      });
    });
  }

  /**
   * Builds a POST body for requestPath. The five boolean flags are always written; each string is
   * written only when not null. attachments, blocks and metadata go out as JSON string values
   * holding whatever text the caller passed, not as nested JSON.
   */
  public static RestRequestBuilder sendDirectMessageToMultipleUsersRequestBuilder(RestConnection connection, String channelId,
                                                                                  String attachments, String blocks, String text,
                                                                                  String iconEmoji, String iconUrl,
                                                                                  boolean linkNames,
                                                                                  String metadata, boolean mrkdwn, String parse,
                                                                                  boolean replyBroadcast, String threadTs,
                                                                                  boolean unfurlLinks,
                                                                                  boolean unfurlMedia, String username,
                                                                                  ConfigurationOverrides overrides,
                                                                                  String requestPath) {
    JSONObject jsonContent = new JSONObject();
    jsonContent.put("channel", channelId);
    jsonContent.put("link_names", linkNames);
    jsonContent.put("mrkdwn", mrkdwn);
    jsonContent.put("reply_broadcast", replyBroadcast);
    jsonContent.put("unfurl_links", unfurlLinks);
    jsonContent.put("unfurl_media", unfurlMedia);
    Optional.ofNullable(attachments).ifPresent(p -> jsonContent.put("attachments", p));
    Optional.ofNullable(blocks).ifPresent(p -> jsonContent.put("blocks", p));
    Optional.ofNullable(text).ifPresent(p -> jsonContent.put("text", p));
    Optional.ofNullable(iconEmoji).ifPresent(p -> jsonContent.put("icon_emoji", p));
    Optional.ofNullable(iconUrl).ifPresent(p -> jsonContent.put("icon_url", p));
    Optional.ofNullable(metadata).ifPresent(p -> jsonContent.put("metadata", p));
    Optional.ofNullable(parse).ifPresent(p -> jsonContent.put("parse", p));
    Optional.ofNullable(threadTs).ifPresent(p -> jsonContent.put("thread_ts", p));
    Optional.ofNullable(username).ifPresent(p -> jsonContent.put("username", p));
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addHeader("Content-type", "application/json")
        .setBody(TypedValue.of(new ByteArrayInputStream(jsonContent.toString().getBytes())), overrides.getStreamingType());
    return builder;
  }

  /**
   * is_private is always written, and name is written when not null because org.json drops null
   * values. team_id is added only when given.
   */
  public static RestRequestBuilder createChannelRequestBuilder(RestConnection connection, boolean isPrivate, String name,
                                                               String teamId,
                                                               ConfigurationOverrides overrides, String requestPath) {
    JSONObject jsonContent = new JSONObject();
    jsonContent.put("is_private", isPrivate);
    jsonContent.put("name", name);
    Optional.ofNullable(teamId).ifPresent(p -> jsonContent.put("team_id", p));

    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addHeader("Content-type", "application/json")
        .setBody(TypedValue.of(new ByteArrayInputStream(jsonContent.toString().getBytes())), overrides.getStreamingType());
    return builder;
  }

  /**
   * Both fields are optional, so with neither given the body is {}. users is sent as the single
   * string passed in.
   */
  public static RestRequestBuilder addUsersToChannelRequestBuilder(RestConnection connection, String channelId, String userIds,
                                                                   ConfigurationOverrides overrides,
                                                                   String requestPath) {
    JSONObject jsonContent = new JSONObject();
    Optional.ofNullable(userIds).ifPresent(p -> jsonContent.put("users", p));
    Optional.ofNullable(channelId).ifPresent(p -> jsonContent.put("channel", p));
    String jsonString = jsonContent.toString();
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(TypedValue.of(new ByteArrayInputStream(jsonString.getBytes())), overrides.getStreamingType());
    return builder;
  }

  /**
   * Copies nine top-level reply fields under their original names, skipping absent or null ones.
   */
  public static ByteArrayInputStream sendDirectMessageToMultipleUsersOperationMapToCitizenOutput(Map<String, Object> jsonMap) {

    JSONObject jsonResult = new JSONObject();
    Optional.ofNullable(jsonMap.get("channel")).ifPresent(p -> jsonResult.put("channel", p));
    Optional.ofNullable(jsonMap.get("text")).ifPresent(q -> jsonResult.put("text", q));
    Optional.ofNullable(jsonMap.get("ok")).ifPresent(p -> jsonResult.put("ok", p));
    Optional.ofNullable(jsonMap.get("type")).ifPresent(q -> jsonResult.put("type", q));
    Optional.ofNullable(jsonMap.get("bot_id")).ifPresent(q -> jsonResult.put("bot_id", q));
    Optional.ofNullable(jsonMap.get("ts")).ifPresent(p -> jsonResult.put("ts", p));
    Optional.ofNullable(jsonMap.get("username")).ifPresent(q -> jsonResult.put("username", q));
    Optional.ofNullable(jsonMap.get("attachments")).ifPresent(q -> jsonResult.put("attachments", q));
    Optional.ofNullable(jsonMap.get("subtype")).ifPresent(q -> jsonResult.put("subtype", q));

    return new ByteArrayInputStream(jsonResult.toString().getBytes());
  }
}
