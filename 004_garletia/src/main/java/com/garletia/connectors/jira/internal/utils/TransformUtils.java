/*
 * Turns connector inputs and Jira responses into the JSON shapes each side expects. One group of
 * methods emits "name": value string fragments and returns an empty string for null or empty
 * input, so callers such as IssueUtils.createPayload can filter them out before joining. Response
 * handling reads a body, rewrites timestamp offsets, flattens a structured description to plain
 * text and serializes the result again. The completion callbacks apply this, and after an update
 * they chain a transition request before reporting success. Custom field values are reshaped by
 * their schema type, which is looked up through a create-metadata request.
 */
package com.garletia.connectors.jira.internal.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.adapter.SdkResultAdapter;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.api.metadata.IssueGroup;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.operation.CreateRestApi3IssueTransitionsByIssueIdOrKeyOperation;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TransformUtils {

  private static final Logger logger = LoggerFactory.getLogger(TransformUtils.class);
  /**
   * Matches timestamps shaped as yyyy-mm-ddThh:mm:ss, a separator and up to three fraction digits,
   * then a sign and up to four offset digits, as in ...30.123+0530. transformTimeZoneFormat treats
   * the last four characters of each match as the offset.
   */
  private static final String DATE_FORMAT_PATTERN =
      "[0-9]{4}(-)[0-9]{1,2}(-)[0-9]{1,2}T[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}(.)[0-9]{1,3}(\\+|-)[0-9]{1,4}";

  private TransformUtils() {}

  /**
   * Wraps each list element in its own paragraph of a doc node under fieldName, JSON-escaped, with
   * a comma between paragraphs and none after the last. For ["x","y"] the result is "f":{type doc,
   * version 1, content:[paragraph x, paragraph y]}, and an empty list yields an empty content
   * array.
   */
  public static String listToContentString(List<String> list, String fieldName) {
    StringBuilder contentBuilder = new StringBuilder("\"").append(fieldName).append("\":");
    contentBuilder.append("{\n"
        + "            \"type\": \"doc\",\n"
        + "            \"version\": 1,\n"
        + "            \"content\": [\n");
    for (int i = 0; i < list.size(); i++) {
      contentBuilder.append("{\n"
          + "                \"type\": \"paragraph\",\n"
          + "                \"content\": [\n"
          + "                    {\n"
          + "                    \"text\": \"")
          .append(StringEscapeUtils.escapeJson(list.get(i)))
          .append("\",\n"
              + "                    \"type\": \"text\"\n"
              + "                    }\n"
              + "                ]\n"
              + "                }\n")
          .append((i == list.size() - 1) ? "" : ",");
    }
    contentBuilder.append("]}");

    return contentBuilder.toString();
  }

  /**
   * Builds a doc node with a single paragraph whose text nodes are separated by hardBreak nodes,
   * so "a\nb" gives text a, hardBreak, text b.
   */
  public static String stringToContentString(String value, String fieldName) {
    // unescapeJava turns a literal backslash-n into a real newline before splitting, so both forms
    // start a new line. String.split drops trailing empty strings, so "a\n" yields just ["a"].
    String[] splitValues = StringEscapeUtils.unescapeJava(value).split("\n");
    StringBuilder contentBuilder = new StringBuilder("\"").append(fieldName).append("\":");
    contentBuilder.append(" {\n"
        + "            \"type\": \"doc\",\n"
        + "            \"version\": 1,\n"
        + "            \"content\": [\n"
        + "               {\n"
        + "                \"type\": \"paragraph\",\n"
        + "                \"content\": [\n");

    for (int i = 0; i < splitValues.length; i++) {
      contentBuilder.append("              {\n"
          + "                \"text\": \"")
          .append(!splitValues[i].equals("") ? StringEscapeUtils.escapeJson(splitValues[i])
              : StringEscapeUtils.escapeJson("\n"))
          .append("\",\n                \"type\": \"text\"\n              }")
          .append((i == splitValues.length - 1) ? ""
              : (",\n"
                  + "              {\n"
                  + "                \"type\": \"hardBreak\"\n" + "              },\n"));
    }
    // Closes the paragraph's content array and the paragraph, then the doc's content array and the
    // doc itself.
    contentBuilder.append("]}\n"
        + "        ]\n"
        + "}");

    return contentBuilder.toString();
  }

  /**
   * Produces "name": [{ "id": "a" },{ "id": "b" }] with each id JSON-escaped. toListValue calls it
   * only for a non-empty list and returns an empty string otherwise.
   */
  public static String listToString(List<String> list, String fieldName) {
    StringBuilder contentBuilder = new StringBuilder("\"").append(fieldName).append("\": [");
    for (int i = 0; i < list.size(); i++) {
      contentBuilder.append("{ \"id\": \"")
          .append(StringEscapeUtils.escapeJson(list.get(i)))
          .append("\" }")
          .append((i == list.size() - 1) ? "" : ",");
    }
    contentBuilder.append("]");
    return String.valueOf(contentBuilder);
  }

  /**
   * The value is inserted verbatim, so it must already be a JSON literal. An empty or null value
   * yields "", so the fragment can be filtered out.
   */
  public static String toValue(String fieldName, String value) {
    return StringUtils.isEmpty(value) ? "" : String.format("\"%s\": %s", fieldName, value);
  }

  /**
   * The value is quoted as given, without escaping; toJsonObjectValue escapes it before calling.
   */
  public static String toStringValue(String fieldName, String value) {
    return StringUtils.isEmpty(value) ? "" : toValue(fieldName, String.format("\"%s\"", value));
  }

  public static String toIntegerValue(String fieldName, Integer value) {
    return value == null ? "" : toValue(fieldName, String.format("%d", value));
  }

  /**
   * Integer.valueOf throws NumberFormatException for a non-numeric or empty string; only null
   * turns into an empty fragment.
   */
  public static String toIntegerValue(String fieldName, String value) {
    return value == null ? "" : toIntegerValue(fieldName, Integer.valueOf(value));
  }

  /**
   * For ("transition", "id", "5") this yields "transition": {"id": "5"}, the form that
   * IssueUtils.createPayload appends to an issue payload.
   */
  public static String toJsonObjectValue(String fieldName, String subfieldName, String value) {
    return StringUtils.isEmpty(value) ? ""
        : toValue(fieldName, String.format("{%s}", toStringValue(subfieldName, StringEscapeUtils.escapeJson(value))));
  }

  public static String toListValue(String fieldName, List<String> value) {
    return CollectionUtils.isEmpty(value) ? "" : listToString(value, fieldName);
  }

  public static String toContentListValue(String fieldName, List<String> value) {
    return CollectionUtils.isEmpty(value) ? "" : listToContentString(value, fieldName);
  }

  public static String toContentStringValue(String fieldName, String value) {
    return StringUtils.isEmpty(value) ? "" : stringToContentString(value, fieldName);
  }

  /**
   * Reads the input stream to its end and returns the rewritten body as a new stream.
   */
  public static Result<InputStream, Void> transformDateFormats(JiraConfiguration configuration,
                                                               InputStream itemResult)
      throws JsonProcessingException {

    return transformPayload(configuration, itemResult);
  }

  /**
   * Does the same transformation as transformDateFormats, wrapped into the SDK Result type by
   * SdkResultAdapter.
   */
  public static org.mule.sdk.api.runtime.operation.Result<InputStream, Void> transformDateFormatsTrigger(JiraConfiguration configuration,
                                                                                                        InputStream itemResult)
      throws JsonProcessingException {

    return SdkResultAdapter.from(transformPayload(configuration, itemResult));
  }

  /**
   * Rewrites the four-digit offset at the end of a match. +0530 becomes +05:30 and keeps its sign,
   * while +0000 or -0000 loses the sign and becomes Z.
   */
  private static String transformTimeZoneFormat(String dateMatch) {
    int timeZoneIndex = dateMatch.length() - 4;
    String timeZone = dateMatch.substring(timeZoneIndex);

    if (timeZone.equalsIgnoreCase("0000")) {
      // timeZoneIndex - 1 also cuts off the sign character in front of the zeros.
      return dateMatch.substring(0, timeZoneIndex - 1) + "Z";
    } else {
      return dateMatch.substring(0, timeZoneIndex) + timeZone.substring(0, 2) + ":"
          + timeZone.substring(2, 4);
    }
  }

  private static Result<InputStream, Void> transformPayload(JiraConfiguration configuration,
                                                            InputStream itemResult)
      throws JsonProcessingException {

    // All matches are collected before any replacement, so the matcher keeps scanning the
    // unmodified payload.
    final List<String> dateMatches = new ArrayList<>();
    String payload = IOUtils.toString(itemResult, StandardCharsets.UTF_8);

    Matcher matcher = Pattern.compile(DATE_FORMAT_PATTERN).matcher(payload);
    while (matcher.find()) {
      dateMatches.add(matcher.group());
    }
    for (String s : dateMatches) {
      // String.replace rewrites every occurrence. A timestamp found twice is converted on the
      // first pass, and the second pass finds nothing left to change.
      payload = payload.replace(s, transformTimeZoneFormat(s));
    }

    Map<String, Object> result =
        configuration.getObjectMapper().readValue(payload, new TypeReference<Map<String, Object>>() {});

    StringBuilder descriptionBuilder = new StringBuilder();

    Map<String, Object> fields = (Map) result.get("fields");
    Map<String, Object> description = (Map) fields.get("description");
    // Without a description, the parsed body is serialized again unchanged except for the
    // timestamp rewrite.
    if (description == null) {
      return Result.<InputStream, Void>builder().output(new ByteArrayInputStream(configuration.getObjectMapper()
          .writeValueAsString(result)
          .getBytes(StandardCharsets.UTF_8)))
          .build();
    }
    // Only the text of nodes two levels down, the children of each top-level block, is collected.
    // It is concatenated with no separator, so paragraphs "ab" and "cd" give "abcd".
    ArrayList<Map<String, Object>> content = (ArrayList) description.get("content");

    if (content != null) {
      for (Map<String, Object> contentMap : content) {
        ArrayList<Map<String, Object>> innerContent = (ArrayList) contentMap.get("content");
        if (innerContent != null) {
          for (Map<String, Object> innerContentMap : innerContent) {
            String text = (String) innerContentMap.get("text");

            if (text != null) {
              descriptionBuilder.append(text);
            }
          }
        }
      }
      // The description is replaced by the flat string only when some text was found; otherwise
      // the structured object is kept.
      if (descriptionBuilder.length() != 0) {
        fields.put("description", descriptionBuilder.toString());
        result.put("fields", fields);
      }
    }

    return Result.<InputStream, Void>builder().output(new ByteArrayInputStream(configuration.getObjectMapper()
        .writeValueAsString(result)
        .getBytes(StandardCharsets.UTF_8))).build();
  }

  /**
   * Adapts a raw HTTP completion into the caller's callback and drops the response attributes.
   * When transformDateFormats is true, the body first goes through transformDateFormats, and a
   * parse failure is reported through onError instead of success.
   */
  public static CompletionCallback<InputStream, HttpResponseAttributes> onComplete(JiraConfiguration configuration,
                                                                                   CompletionCallback<InputStream, Void> callback,
                                                                                   boolean transformDateFormats) {
    return new CompletionCallback<InputStream, HttpResponseAttributes>() {

      @Override
      public void success(Result<InputStream, HttpResponseAttributes> result) {
        if (transformDateFormats) {
          try {
            callback.success(transformDateFormats(configuration, result.getOutput()));
          } catch (JsonProcessingException e) {
            onError(e, callback);
          }
        } else {
          callback.success(Result.<InputStream, Void>builder().output(result.getOutput()).build());
        }
      }

      @Override
      public void error(Throwable e) {
        onError(e, callback);
      }
    };
  }

  /**
   * Callback for an issue update. Once the update succeeds and a status is given, a second request
   * posts {"transition":{"id":status}} with the status JSON-escaped, and the caller hears of
   * success only when that request also succeeds. The update's response body is not passed on, and
   * failures from both requests go through onErrorTransition.
   */
  public static CompletionCallback<InputStream, HttpResponseAttributes> onCompleteTransitionUpdate(JiraConfiguration config,
                                                                                                   RestConnection connection,
                                                                                                   CompletionCallback<Void, Void> callback,
                                                                                                   String issueIdOrKey, String status,
                                                                                                   EntityRequestParameters parameters,
                                                                                                   ConfigurationOverrides overrides,
                                                                                                   StreamingHelper streamingHelper) {
    return new CompletionCallback<InputStream, HttpResponseAttributes>() {

      @Override
      public void success(Result<InputStream, HttpResponseAttributes> result) {
        if (status != null) {
          new CreateRestApi3IssueTransitionsByIssueIdOrKeyOperation()
              .createRestApi3IssueTransitionsByIssueIdOrKey(config, connection, issueIdOrKey,
                                                            TypedValue.of(new ByteArrayInputStream(String.format("{\"transition\":{\"id\":\"%s\"}}",
                                                                                                                 StringEscapeUtils.escapeJson(status))
                                                                .getBytes(StandardCharsets.UTF_8))),
                                                            parameters, overrides, streamingHelper,
                                                            new CompletionCallback<String, HttpResponseAttributes>() {

                                                              @Override
                                                              public void success(Result<String, HttpResponseAttributes> result) {
                                                                callback.success(Result.<Void, Void>builder().build());
                                                              }

                                                              @Override
                                                              public void error(Throwable e) {
                                                                onErrorTransition(e, callback);
                                                              }
                                                            });
        } else {
          // With no status there is no transition to perform, so the update's success completes
          // the operation.
          callback.success(Result.<Void, Void>builder().build());
        }
      }

      @Override
      public void error(Throwable e) {
        onErrorTransition(e, callback);
      }
    };
  }

  /**
   * For a RequestException, the error response body is read in full and becomes the message of a
   * ModuleException with the same error type. Any other throwable is passed on unchanged.
   */
  private static void onErrorTransition(Throwable e, CompletionCallback<Void, Void> callback) {
    if (e instanceof RequestException) {
      RequestException requestException = (RequestException) e;
      CursorStreamProvider cursorStreamProvider = (CursorStreamProvider) requestException.getErrorMessage()
          .getPayload()
          .getValue();

      callback.error(new ModuleException(IOUtils.toString(cursorStreamProvider),
                                         requestException.getType()));
    } else {
      callback.error(e);
    }
  }

  /**
   * Applies the same error mapping as onErrorTransition, for callbacks whose result carries an
   * InputStream.
   */
  private static void onError(Throwable e, CompletionCallback<InputStream, Void> callback) {
    if (e instanceof RequestException) {
      RequestException requestException = (RequestException) e;
      CursorStreamProvider cursorStreamProvider = (CursorStreamProvider) requestException.getErrorMessage()
          .getPayload()
          .getValue();

      callback.error(new ModuleException(IOUtils.toString(cursorStreamProvider),
                                         requestException.getType()));
    } else {
      callback.error(e);
    }
  }

  /**
   * Fetches create metadata for the issue group's project and issue type, then converts
   * customFields against the field definitions of the first issue type found. The issue type is
   * URL-encoded, while the project key is inserted as given. An empty map comes back when no
   * project lists an issue type.
   */
  public static Map<String, Object> transformCustomFieldsFormat(JiraConfiguration config, ObjectMapper objectMapper,
                                                                RestConnection connection,
                                                                IssueGroup issueGroup, Map<String, Object> customFields)
      throws JsonProcessingException {
    JsonNode jsonResponse = objectMapper
        .readTree(RequestStreamingUtils.doRequestAndConsumeString(connection, config,
                                                                            new RestRequestBuilder(connection.getBaseUri(),
                                                                                                   String.format(
                                                                                                                 "/rest/api/3/issue/createmeta?projectKeys=%s&issuetypeNames=%s&expand=projects.issuetypes.fields",
                                                                                                                 issueGroup.getProject(),
                                                                                                                 encodeQueryValue(issueGroup.getIssueType())),
                                                                                                   HttpConstants.Method.GET),
                                                                            MediaType.APPLICATION_JSON).getOutput());

    for (JsonNode project : getObjectNode("projects", jsonResponse)) {
      for (Iterator<JsonNode> iterator = getObjectNode("issuetypes", project).iterator(); iterator.hasNext();) {
        JsonNode issueType = iterator.next();
        // The loop returns on its first pass, so only the first issue type is used. A project with
        // no issue types is skipped and the next project is tried.
        return transformCustomFields(objectMapper, getObjectNode("fields", issueType), customFields);
      }
    }
    return new HashMap<>();
  }

  /**
   * Builds a JSON object with one entry per custom field whose key appears in the metadata with a
   * schema.custom type handled by the switch. Fields with no metadata, no schema or another type
   * are left out of the result entirely.
   */
  private static Map<String, Object> transformCustomFields(ObjectMapper objectMapper, JsonNode fields,
                                                           Map<String, Object> customFields) {
    ObjectNode customFieldsJson = createObjectNode(objectMapper);

    for (Map.Entry<String, Object> customField : customFields.entrySet()) {
      String fieldKey = customField.getKey();
      Object fieldValue = customField.getValue();

      JsonNode fieldNode = getObjectNode(fieldKey, fields);
      if (fieldNode != null) {
        JsonNode schema = getObjectNode("schema", fieldNode);
        if (schema == null) {
          continue;
        }

        JsonNode fieldType = getObjectNode("custom", schema);
        if (fieldType == null) {
          continue;
        }

        switch (fieldType.asText()) {
          case "com.atlassian.jira.plugin.system.customfieldtypes:float":
            // A float field accepts a Double or an Integer, and addToObjectNode handles both.
            addToObjectNode(fieldKey, (Number) fieldValue, customFieldsJson);
            break;
          case "com.atlassian.jira.plugin.system.customfieldtypes:datepicker":
          case "com.atlassian.jira.plugin.system.customfieldtypes:datetime":
          case "com.atlassian.jira.plugin.system.customfieldtypes:url":
          case "com.atlassian.jira.plugin.system.customfieldtypes:textfield":
            addToObjectNode(fieldKey, (String) fieldValue, customFieldsJson);
            break;
          // Select and radio fields take an object, so "opt" becomes {"value": "opt"}.
          case "com.atlassian.jira.plugin.system.customfieldtypes:select":
          case "com.atlassian.jira.plugin.system.customfieldtypes:radiobuttons":
            ObjectNode selectButton = createObjectNode(objectMapper);
            addToObjectNode("value", (String) fieldValue, selectButton);
            setToObjectNode(fieldKey, selectButton, customFieldsJson);
            break;
          case "com.atlassian.jira.plugin.system.customfieldtypes:multicheckboxes":
          case "com.atlassian.jira.plugin.system.customfieldtypes:multiselect":
            // The value must be a List of strings, and each chosen option becomes {"value":
            // option}; ["a","b"] gives [{"value":"a"},{"value":"b"}].
            ArrayNode selectList = createArrayNode(objectMapper);

            ((List<String>) fieldValue).forEach(value -> {
              ObjectNode selectNode = createObjectNode(objectMapper);
              addToObjectNode("value", value, selectNode);
              addToArrayNode(selectNode, selectList);
            });

            setToObjectNode(fieldKey, selectList, customFieldsJson);
            break;
          case "com.atlassian.jira.plugin.system.customfieldtypes:textarea":
            // Builds the same doc shape as stringToContentString: escape sequences are first
            // unescaped into newlines, then one paragraph holds the lines with hardBreak nodes
            // between them.
            String[] lines = StringEscapeUtils.unescapeJava((String) fieldValue).split("\n");
            ObjectNode textArea = createObjectNode(objectMapper);
            ArrayNode contentList = createArrayNode(objectMapper);
            ObjectNode contentMap = createObjectNode(objectMapper);
            addToObjectNode("type", "paragraph", contentMap);
            setToObjectNode("content", appendContentToInnerList(lines, objectMapper, createArrayNode(objectMapper)), contentMap);
            addToArrayNode(contentMap, contentList);
            addToObjectNode("version", 1, textArea);
            addToObjectNode("type", "doc", textArea);
            setToObjectNode("content", contentList, textArea);
            setToObjectNode(fieldKey, textArea, customFieldsJson);
            break;
          case "com.atlassian.jira.plugin.system.customfieldtypes:labels":
            // Labels are a plain string array with no value wrapper.
            ArrayNode arrayNode = customFieldsJson.putArray(fieldKey);
            ((List<String>) fieldValue).forEach(arrayNode::add);
            break;
          default:
            logger.debug("Unsupported custom field type, skipping...");
            break;
        }
      }
    }
    // convertValue turns the JSON tree into plain maps and lists, so the result can be serialized
    // with the rest of the payload.
    return (!customFieldsJson.isEmpty())
        ? objectMapper.convertValue(customFieldsJson, new TypeReference<Map<String, Object>>() {})
        : new HashMap<>();
  }

  /**
   * Appends a text node for each line to innerContentList, with a hardBreak node between
   * consecutive lines but not after the last. ["a","b"] adds text a, hardBreak, text b, and the
   * same array is returned.
   */
  public static ArrayNode appendContentToInnerList(String[] lines, ObjectMapper objectMapper, ArrayNode innerContentList) {
    for (int i = 0; i < lines.length; i++) {
      ObjectNode innerContentMap = createObjectNode(objectMapper);
      addToObjectNode("type", "text", innerContentMap);
      addToObjectNode("text", lines[i], innerContentMap);
      addToArrayNode(innerContentMap, innerContentList);
      if (i != lines.length - 1) {
        addToArrayNode(createObjectNode(objectMapper).put("type", "hardBreak"), innerContentList);
      }
    }
    return innerContentList;
  }

  private static ArrayNode addToArrayNode(JsonNode value, ArrayNode node) {
    return node.add(value);
  }

  private static ObjectNode addToObjectNode(String key, String value, ObjectNode node) {
    return node.put(key, value);
  }

  /**
   * Only Double and Integer are handled. A Double is stored as a double and anything else is cast
   * to Integer, so any other Number type fails with ClassCastException.
   */
  private static ObjectNode addToObjectNode(String key, Number value, ObjectNode node) {
    return value instanceof Double ? node.put(key, (Double) value) : node.put(key, ((Integer) value).intValue());
  }

  /**
   * Percent-encodes a value as a single path segment, "." and ".." included, so that it cannot
   * change the request path; no "$" or "\" is left for replaceAll to read. A null value throws.
   */
  public static String encodePathSegment(String value) {
    // URLEncoder uses form encoding, which writes a space as +. Turning + into %20 is safe because
    // a literal + was already encoded as %2B.
    String encoded = URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    // URLEncoder leaves dots unchanged, so "." and ".." would otherwise pass through; ".." becomes
    // "%2E%2E".
    return encoded.equals(".") || encoded.equals("..") ? encoded.replace(".", "%2E") : encoded;
  }

  /**
   * A null value stays null. The catch only satisfies the checked signature, since UTF-8 is always
   * available.
   */
  private static String encodeQueryValue(String value) {
    try {
      return value == null ? null : URLEncoder.encode(value, StandardCharsets.UTF_8.name());
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  private static ArrayNode createArrayNode(ObjectMapper objectMapper) {
    return objectMapper.createArrayNode();
  }

  private static ObjectNode createObjectNode(ObjectMapper objectMapper) {
    return objectMapper.createObjectNode();
  }

  /**
   * Returns null when the key is absent, and the custom-field code checks for that before using
   * the node.
   */
  private static JsonNode getObjectNode(String key, JsonNode node) {
    return node.get(key);
  }

  private static ObjectNode setToObjectNode(String key, JsonNode jsonNode, ObjectNode node) {
    return (ObjectNode) node.set(key, jsonNode);
  }
}
