/*
 * Calls the REST API during metadata resolution and turns its JSON into Mule metadata types.
 * Requests go through sendBlockingRequest, which takes the connection and configuration from the
 * MetadataContext, and the configuration's ObjectMapper parses each reply into a tree
 * (getJsonResponse) or into a ProjectResponse page (getProjects). parseOutputType walks a sample
 * issue's fields alongside their schema. Fields whose schema has a custom type go to
 * handleCustomField, which maps a fixed set of custom types and skips the rest. Standard fields go
 * to handleField, which infers the type from the sample value and falls back to the schema when
 * the value is null or an empty array.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.domain.ProjectResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.mule.metadata.api.builder.ArrayTypeBuilder;
import org.mule.metadata.api.builder.BooleanTypeBuilder;
import org.mule.metadata.api.builder.NumberTypeBuilder;
import org.mule.metadata.api.builder.ObjectFieldTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.builder.StringTypeBuilder;
import org.mule.metadata.api.model.ObjectType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.HttpConstants;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomFieldsMetadataRetriever {

  private static final Logger logger = LoggerFactory.getLogger(CustomFieldsMetadataRetriever.class);

  /**
   * Prefix shared by the custom type identifiers found in a field schema's custom property; each
   * constant below appends one type name to it.
   */
  public static final String JIRA_CUSTOM_FIELD_PACKAGE = "com.atlassian.jira.plugin.system.customfieldtypes:";

  public static final String CASCADING_SELECT = JIRA_CUSTOM_FIELD_PACKAGE + "cascadingselect";
  public static final String CHECKBOX = JIRA_CUSTOM_FIELD_PACKAGE + "multicheckboxes";
  public static final String FLOAT = JIRA_CUSTOM_FIELD_PACKAGE + "float";
  public static final String SELECT = JIRA_CUSTOM_FIELD_PACKAGE + "select";
  public static final String LABELS = JIRA_CUSTOM_FIELD_PACKAGE + "labels";
  public static final String MULTI_SELECT = JIRA_CUSTOM_FIELD_PACKAGE + "multiselect";
  public static final String DATE_PICKER = JIRA_CUSTOM_FIELD_PACKAGE + "datepicker";
  public static final String DATE_TIME_PICKER = JIRA_CUSTOM_FIELD_PACKAGE + "datetime";
  public static final String TEXT_AREA = JIRA_CUSTOM_FIELD_PACKAGE + "textarea";
  public static final String TEXT_FIELD = JIRA_CUSTOM_FIELD_PACKAGE + "textfield";
  public static final String RADIO_BUTTONS = JIRA_CUSTOM_FIELD_PACKAGE + "radiobuttons";
  public static final String URL = JIRA_CUSTOM_FIELD_PACKAGE + "url";
  
  /**
   * Identifier with a different prefix, matched together with the string-like custom types.
   */
  private static final String EPIC_LABEL = "com.pyxis.greenhopper.jira:gh-epic-label";
  
  /**
   * Package-visible so that resolvers in this package build their request paths on the same API
   * root.
   */
  static final String BASE_PATH = "/rest/api/3";
  
  private static final String PROJECT_PATH = BASE_PATH + "/project/search";

  /**
   * Standard field names left out of every generated type, both at the top level of the issue
   * fields and inside nested sample objects.
   */
  private final List<String> restrictedStandardFields =
      Arrays.asList("versions", "fixVersions", "components", "environment");

  /**
   * Sends a GET to the path with the given query parameters and parses the body into a tree. A
   * body that is not valid JSON becomes a MetadataResolvingException with
   * NO_DYNAMIC_TYPE_AVAILABLE; request failures propagate from sendBlockingRequest.
   */
  public JsonNode getJsonResponse(MetadataContext context, String path, Map<String, String> queryParameters)
      throws ConnectionException, MetadataResolvingException {
    try {
      Result<String, HttpResponseAttributes> result =
        sendBlockingRequest(context, path, queryParameters);
      return getConfiguration(context).getObjectMapper()
        .readTree(result.getOutput());
    } catch (JsonProcessingException e) {
      throw new MetadataResolvingException("Unable to fetch metadata", FailureCode.NO_DYNAMIC_TYPE_AVAILABLE);
    }
  }

  /**
   * Fetches one page of project search results from the given offset, passed as a string because
   * it travels as a query parameter. expand=issueTypes makes each project carry its issue types,
   * which the key resolver turns into child keys.
   */
  public ProjectResponse getProjects(MetadataContext context, String startAt)
    throws ConnectionException, MetadataResolvingException {
      try {
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("expand", "issueTypes");
        queryParams.put("startAt", startAt);
        Result<String, HttpResponseAttributes> result =
            sendBlockingRequest(context, PROJECT_PATH, queryParams);
        return getConfiguration(context).getObjectMapper()
          .readValue(result.getOutput(), ProjectResponse.class);
      } catch (JsonProcessingException e) {
        throw new MetadataResolvingException("Unable to fetch keys metadata", FailureCode.NO_DYNAMIC_TYPE_AVAILABLE);
      }
    }

  /**
   * Builds a GET against the connection's base URI, adds every query parameter, and returns the
   * body consumed as a string using the JSON media type.
   */
  private Result<String, HttpResponseAttributes> sendBlockingRequest(MetadataContext context, String path,
                                                                     Map<String, String> queryParameters)
      throws ConnectionException, MetadataResolvingException {
    try {
      RestConnection connection = getConnection(context);
      RestRequestBuilder requestBuilder =
          new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);
      queryParameters.forEach(requestBuilder::addQueryParam);
      return RequestStreamingUtils.doRequestAndConsumeString(connection, getConfiguration(context),
                                       requestBuilder, MediaType.APPLICATION_JSON);
    } catch (RequestException e) {
      // An unauthorized reply is rethrown as AccessTokenExpiredException instead of a metadata
      // error. Every other request error is wrapped as CONNECTION_FAILURE, with the original error
      // kept as the cause.
      if (e.getType() == RestError.UNAUTHORIZED) {
        throw new AccessTokenExpiredException();
      }
      throw new MetadataResolvingException("Failed to get metadata", FailureCode.CONNECTION_FAILURE, e);
    }
  }

  /**
   * Adds one field for each element whose schema has a custom property and ignores standard
   * fields. Each element needs a schema object plus key, required and name, which the matching
   * overload reads.
   */
  public void addCustomFields(JsonNode fields, ObjectTypeBuilder inputTypeBuilder, MetadataContext context) {

    for (JsonNode field : fields) {
      final JsonNode schema = field.get("schema");
      if (schema.get("custom") != null) {
        handleCustomField(inputTypeBuilder, context, field, schema);
      }
    }
  }

  private ObjectType getCascadingSelect(MetadataContext context) {

    ObjectTypeBuilder cascadingSelectType = context.getTypeBuilder()
      .objectType();
    addSelectFields(cascadingSelectType);

    cascadingSelectType.addField()
      .key("children")
      .value()
      .arrayType()
      .of(getSelectType(context));

    return cascadingSelectType.build();
  }

  /**
   * Each call builds a fresh object type for a select option.
   */
  private ObjectType getSelectType(MetadataContext context) {
    ObjectTypeBuilder selectType = context.getTypeBuilder()
      .objectType();
    return addSelectFields(selectType).build();
  }

  /**
   * Adds the three properties of a select option, of which only value is marked required. It
   * returns the same builder so that callers can chain build().
   */
  private ObjectTypeBuilder addSelectFields(ObjectTypeBuilder selectType) {
    selectType.addField()
      .key("self")
      .value()
      .stringType();
    selectType.addField()
      .key("value")
      .required()
      .value()
      .stringType();
    selectType.addField()
      .key("id")
      .value()
      .stringType();
    return selectType;
  }

  private ObjectType getTextAreaType(MetadataContext context) {
    ObjectTypeBuilder textArea = context.getTypeBuilder()
      .objectType();
    ObjectTypeBuilder contentObject = context.getTypeBuilder()
      .objectType();
    ObjectTypeBuilder nestedContentObject = context.getTypeBuilder()
      .objectType();

    nestedContentObject.addField()
      .key("type")
      .value()
      .stringType();

    contentObject.addField()
      .key("type")
      .value()
      .stringType();
    contentObject.addField()
      .key("content")
      .value()
      .arrayType()
      .of(nestedContentObject);

    textArea.addField()
      .key("version")
      .value()
      .numberType();
    textArea.addField()
      .key("type")
      .value()
      .stringType();

    textArea.addField()
      .key("content")
      .value()
      .arrayType()
      .of(contentObject);
    return textArea.build();
  }

  /**
   * Builds the output type of a whole issue: fixed expand, id, self and key properties, plus a
   * fields object filled from the sample. Each key of fieldsNode is looked up in schemaNode, and
   * for custom fields also in namesNode for the display label, so all three nodes must describe
   * the same issue fields.
   */
  public ObjectTypeBuilder parseOutputType(final JsonNode fieldsNode,
                                    final JsonNode schemaNode,
                                    final JsonNode namesNode,
                                    MetadataContext context) {
    final ObjectTypeBuilder outputTypeBuilder = context.getTypeBuilder().objectType();
    outputTypeBuilder.addField().key("expand").value().arrayType().of().stringType();
    outputTypeBuilder.addField().key("id").value().stringType();
    outputTypeBuilder.addField().key("self").value().stringType();
    outputTypeBuilder.addField().key("key").value().stringType();


    final ObjectTypeBuilder fieldsTypeBuilder =
        outputTypeBuilder.addField().key("fields").value().objectType();

    final Iterator<String> it = fieldsNode.fieldNames();
    while(it.hasNext()) {
      final String key = it.next();
      final JsonNode field = fieldsNode.get(key);

      final JsonNode schemaField = schemaNode.get(key);
      // A custom property sends the field to the custom-type mapping. That mapping ignores the
      // sample value and marks the field not required, and an unsupported custom type leaves the
      // field out of the type.
      if(schemaField.get("custom") != null) {
        final String name = namesNode.get(key).asText();
        handleCustomField(fieldsTypeBuilder, context, schemaField, key, name);
      } else if (this.restrictedStandardFields.stream().noneMatch(key::equals)) {
        handleField(fieldsTypeBuilder, context, key, field, Optional.of(schemaField));
      }
    }

    return outputTypeBuilder;
  }

  /**
   * Types a nested sample object from its own values. No schema exists at this depth, so every
   * property is optional, and a null or empty-array property becomes a plain object type unless it
   * is named comments.
   */
  private ObjectTypeBuilder parseOutputType(JsonNode field, MetadataContext context) {

    ObjectTypeBuilder outputTypeBuilder = context.getTypeBuilder()
      .objectType();

    Iterator<String> it = field.fieldNames();
    while (it.hasNext()) {
      final String fieldName = it.next();
      if (this.restrictedStandardFields.stream().noneMatch(fieldName::equals)) {
        handleField(outputTypeBuilder, context, fieldName, field.get(fieldName), Optional.empty());
      }
    }

    return outputTypeBuilder;
  }

  /**
   * Picks the element type from the first element only. For example, ["a", 1] gives an array of
   * strings and [1, "a"] an array of numbers; any other first element is typed as a nested object
   * from that element. A null or empty node gives an array of objects.
   */
  private ArrayTypeBuilder parseArrayType(JsonNode jsonNode, MetadataContext context) {

    ArrayTypeBuilder arrayTypeBuilder = context.getTypeBuilder().arrayType();
    if (jsonNode == null || jsonNode.isEmpty()) {
      return arrayTypeBuilder.of(context.getTypeBuilder().objectType());
    }
    final JsonNode first = jsonNode.get(0);
    if (first.isTextual()) {
      return arrayTypeBuilder.of(context.getTypeBuilder().stringType());
    }
    if (first.isNumber()) {
      return arrayTypeBuilder.of(context.getTypeBuilder().numberType());
    }
    return arrayTypeBuilder.of(parseOutputType(first, context));
  }

  /**
   * Overload for fields of a sample issue. It has no required flag to read, so the field is
   * optional and is labelled with its display name.
   */
  private void handleCustomField(ObjectTypeBuilder objectTypeBuilder, MetadataContext context, JsonNode schema, String key, String label) {
    handleCustomField(objectTypeBuilder, context, schema, key, false, label);
  }

  /**
   * Overload for field descriptions that carry key, required and name next to their schema.
   */
  private void handleCustomField(ObjectTypeBuilder objectTypeBuilder, MetadataContext context, JsonNode field, JsonNode schema) {
    String key = field.get("key").asText();
    boolean required = field.get("required").asBoolean();
    String name = field.get("name").asText();

    handleCustomField(objectTypeBuilder, context, schema, key, required, name);
  }

  /**
   * Maps the schema's custom type to a metadata type and adds the field under its key, with the
   * given label and required flag. Only float, select, date, date-time and the three string-like
   * identifiers are mapped; any other custom type adds no field and only logs at debug level.
   */
  private void handleCustomField(ObjectTypeBuilder objectTypeBuilder, MetadataContext context, JsonNode schema, String key, boolean required, String label) {

    String customType = schema.get("custom").asText();

    switch(customType) {
      case FLOAT:
        ObjectFieldTypeBuilder floatField = createCustomField(objectTypeBuilder, key, required, label);
        floatField.value().numberType();
        break;
      case SELECT:
        // A select field gets the option object with self, value and id.
        ObjectFieldTypeBuilder selectField = createCustomField(objectTypeBuilder, key, required, label);
        selectField.value(getSelectType(context));
        break;
      case DATE_PICKER:
        ObjectFieldTypeBuilder datePickerField = createCustomField(objectTypeBuilder, key, required, label);
        datePickerField.value().dateType();
        break;
      case DATE_TIME_PICKER:
        ObjectFieldTypeBuilder dateTimePickerField = createCustomField(objectTypeBuilder, key, required, label);
        dateTimePickerField.value().dateTimeType();
        break;
      case URL:
      case EPIC_LABEL:
      case TEXT_FIELD:
        ObjectFieldTypeBuilder stringField = createCustomField(objectTypeBuilder, key, required, label);
        stringField.value().stringType();
        break;
      default:
        logger.debug("Unsupported custom field type, skipping...");
    }
  }

  /**
   * Starts a field with its key, required flag and display label; the caller then sets the value
   * type.
   */
  private ObjectFieldTypeBuilder createCustomField(ObjectTypeBuilder objectTypeBuilder, String key,
                                                   boolean required, String label) {
    return objectTypeBuilder.addField().key(key).required(required).label(label);

  }

  /**
   * Adds one field typed from a sample value. The required flag comes from the schema's required
   * property and is false when there is no schema or no such property. Values other than null or
   * an empty array are typed by their JSON kind.
   */
  private void handleField(ObjectTypeBuilder outputTypeBuilder, MetadataContext context, String fieldName, JsonNode field, Optional<JsonNode> schemaField) {

    boolean required = schemaField.map(schema -> schema.get("required"))
                                  .map(JsonNode::asBoolean)
                                  .orElse(false);
    if ((field.isArray() && field.isEmpty()) || field.isNull()) {
      final ObjectFieldTypeBuilder objectFieldTypeBuilder = outputTypeBuilder.addField().key(fieldName).required(required);
      // The type name is the schema's type property, or empty without one, and resolveType turns
      // an empty name into a plain object. A field named comments, in any letter case, gets the
      // fixed comment-page shape instead.
      final String type = schemaField.map(schema -> schema.get("type"))
                                     .map(JsonNode::asText)
                                     .orElse("");

      // No sample value to inspect, so the type comes from the schema
      resolveType(fieldName.equalsIgnoreCase("comments") ? "comments-page" : type,
                  schemaField, objectFieldTypeBuilder, context);
    } else if (field.isObject()) {
      // A description object is exposed as a plain string instead of the nested structure seen in
      // the sample.
      if (fieldName.equalsIgnoreCase("description")) {
        outputTypeBuilder.addField().key(fieldName).required(required).value().stringType();
      } else {
        outputTypeBuilder.addField().key(fieldName).required(required)
          .value(parseOutputType(field, context));
      }
    } else if (field.isArray()) {
      outputTypeBuilder.addField().key(fieldName).required(required)
        .value(parseArrayType(field, context));
    } else if (field.isNumber()) {
      outputTypeBuilder.addField().key(fieldName).required(required)
        .value().numberType();
    } else if (field.isTextual()) {
      outputTypeBuilder.addField().key(fieldName).required(required)
        .value().stringType();
    } else if (field.isBoolean()) {
      outputTypeBuilder.addField().key(fieldName).required(required)
        .value().booleanType();
    } else {
      outputTypeBuilder.addField().key(fieldName).required(required)
        .value().objectType();
    }
  }

  /**
   * Turns a schema type name into a field value type. string, number, date and datetime map
   * directly, array reads the schema's items property, comments-page builds the comment shape, and
   * any other name, including an empty one, becomes a plain object.
   */
  private void resolveType(String type, Optional<JsonNode> schema, ObjectFieldTypeBuilder objectFieldTypeBuilder,
                           MetadataContext context) {

    switch(type) {
      case "string":
        objectFieldTypeBuilder.value().stringType();
        break;
      case "number":
        objectFieldTypeBuilder.value().numberType();
        break;
      case "date":
        objectFieldTypeBuilder.value().dateType();
        break;
      case "datetime":
        objectFieldTypeBuilder.value().dateTimeType();
        break;
      case "array":
        // Some arrays of objects can be empty.
        final String itemsType = schema.map(s -> s.get("items")).map(JsonNode::asText).orElse("");
        // For example, items "string" gives an array of strings, while any other or missing items
        // value gives an array of objects.
        if ("string".equals(itemsType)) {
          objectFieldTypeBuilder.value().arrayType().of().stringType();
        } else {
          objectFieldTypeBuilder.value().arrayType().of().objectType();
        }
        break;
      case "comments-page":
        // Each comment has author and updateAuthor user objects, string created and updated
        // values, self and id strings, a boolean flag and a rich-text body. A fresh author builder
        // is made for each use.
        ObjectTypeBuilder commentsBuilder = getObjectTypeBuilder(context);
        addObjectField(commentsBuilder, getAuthorObject(context), "author");
        addStringField(commentsBuilder, "created");
        addObjectField(commentsBuilder, getAuthorObject(context), "updateAuthor");
        addStringField(commentsBuilder, "self");
        addBooleanField(commentsBuilder, "jsdPublic");
        addStringField(commentsBuilder, "id");
        addObjectField(commentsBuilder, getBodyObject(context), "body");
        addStringField(commentsBuilder, "updated");

        // The field becomes an array of these comment objects.
        objectFieldTypeBuilder.value().arrayType().of(commentsBuilder.build());
        break;
      default:
        objectFieldTypeBuilder.value().objectType();
        break;
    }
  }

  /**
   * Casts the context's connection to RestConnection; a missing connection becomes a
   * ConnectionException.
   */
  private RestConnection getConnection(MetadataContext context) throws ConnectionException {
    return (RestConnection) context.getConnection()
        .orElseThrow(() -> new ConnectionException("No connection supplied for metadata generation"));
  }

  /**
   * A missing configuration becomes a MetadataResolvingException with INVALID_CONFIGURATION;
   * otherwise the configuration is cast to JiraConfiguration.
   */
  private JiraConfiguration getConfiguration(MetadataContext context) throws MetadataResolvingException {
    return (JiraConfiguration) context.getConfig()
        .orElseThrow(() -> new MetadataResolvingException("No configuration supplied for metadata generation",
                                                          FailureCode.INVALID_CONFIGURATION));
  }

  private ObjectTypeBuilder getObjectTypeBuilder(MetadataContext context) {
    return context.getTypeBuilder().objectType();
  }

  private StringTypeBuilder addStringField(ObjectTypeBuilder objectTypeBuilder, String key) {
    return objectTypeBuilder.addField().key(key).value().stringType();
  }

  private BooleanTypeBuilder addBooleanField(ObjectTypeBuilder objectTypeBuilder, String key) {
    return objectTypeBuilder.addField().key(key).value().booleanType();
  }

  private NumberTypeBuilder addNumberField(ObjectTypeBuilder objectTypeBuilder, String key) {
    return objectTypeBuilder.addField().key(key).value().numberType();
  }

  /**
   * Passes the built object type, whereas addArrayField passes the element builder itself.
   */
  private ObjectFieldTypeBuilder addObjectField(ObjectTypeBuilder objectTypeBuilder, ObjectTypeBuilder value, String key) {
    return objectTypeBuilder.addField().key(key).value(value.build());
  }

  private ArrayTypeBuilder addArrayField(ObjectTypeBuilder objectTypeBuilder, ObjectTypeBuilder value, String key) {
    return objectTypeBuilder.addField().key(key).value().arrayType().of(value);
  }

  /**
   * User avatar links keyed by image size, all typed as strings.
   */
  private ObjectTypeBuilder getAvatarUrlsObject(MetadataContext context) {
    ObjectTypeBuilder avatarUrlsBuilder = getObjectTypeBuilder(context);
    addStringField(avatarUrlsBuilder, "48x48");
    addStringField(avatarUrlsBuilder, "24x24");
    addStringField(avatarUrlsBuilder, "16x16");
    addStringField(avatarUrlsBuilder, "32x32");
    return avatarUrlsBuilder;
  }

  /**
   * User object used for both author and updateAuthor in the comment shape.
   */
  private ObjectTypeBuilder getAuthorObject(MetadataContext context) {
    ObjectTypeBuilder authorBuilder = getObjectTypeBuilder(context);

    addStringField(authorBuilder, "accountId");
    addStringField(authorBuilder, "emailAddress");
    addObjectField(authorBuilder, getAvatarUrlsObject(context), "avatarUrls");
    addStringField(authorBuilder, "displayName");
    addStringField(authorBuilder, "accountType");
    addStringField(authorBuilder, "self");
    addBooleanField(authorBuilder, "active");
    addStringField(authorBuilder, "timeZone");

    return authorBuilder;
  }

  /**
   * A rich-text body three levels deep: a document with type, version and a list of blocks, where
   * each block has a type and a list of text nodes carrying text and type.
   */
  private ObjectTypeBuilder getBodyObject(MetadataContext context) {
    ObjectTypeBuilder innerContentBuilder = getObjectTypeBuilder(context);
    addStringField(innerContentBuilder, "text");
    addStringField(innerContentBuilder, "type");

    ObjectTypeBuilder contentBuilder = getObjectTypeBuilder(context);
    addStringField(contentBuilder, "type");
    addArrayField(contentBuilder, innerContentBuilder, "content");

    ObjectTypeBuilder bodyBuilder = getObjectTypeBuilder(context);
    addStringField(bodyBuilder, "type");
    addNumberField(bodyBuilder, "version");
    addArrayField(bodyBuilder, contentBuilder, "content");

    return bodyBuilder;
  }

}
