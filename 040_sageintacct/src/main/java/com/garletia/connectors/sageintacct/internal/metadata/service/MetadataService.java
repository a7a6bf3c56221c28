/*
 * Builds Mule metadata types for connector operations by combining bundled JSON schemas with
 * custom fields read live from the Sage Intacct API, and lists transaction-definition subtypes as
 * metadata keys. For input and output metadata, loadJsonSchema calls getCustomFieldsSchema. That
 * method calls fetchApiDefinition, which sends one lookup request per API object and merges the
 * results when there are several. It then unmarshals the XML with JAXB and maps each custom Field
 * to a schema map, which a DataWeave script injects into the static schema before it is loaded as
 * a type. getSubTypes pages through transaction definitions by recursing on the result id until no
 * records remain.
 */
package com.garletia.connectors.sageintacct.internal.metadata.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.internal.metadata.RestJsonTypeLoader;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;
import com.garletia.connectors.sageintacct.internal.metadata.model.ApiObject;
import com.garletia.connectors.sageintacct.internal.metadata.model.DataTypeEnum;
import com.garletia.connectors.sageintacct.internal.metadata.model.Field;
import com.garletia.connectors.sageintacct.internal.metadata.model.SageIntacctMetadata;
import com.garletia.connectors.sageintacct.internal.operation.QueryPagingProvider;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;
import com.garletia.connectors.sageintacct.internal.util.FileUtils;
import com.garletia.connectors.sageintacct.internal.util.SageIntacctConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MetadataService {

  private static final Logger LOGGER = LoggerFactory.getLogger(MetadataService.class);
  /**
   * DataWeave scripts read once when the class loads; each is passed as the script argument to the
   * connection's transformation service.
   */
  private static final String REPLACE_CUSTOM_FIELDS = FileUtils.readDwFile("metadata/InjectFields.dwl");
  private static final String LOOKUP_REQUEST = FileUtils.readDwFile("metadata/Lookup.dwl");
  private static final String LOOKUP_RESPONSE = FileUtils.readDwFile("metadata/LookupResponse.dwl");
  private static final String MERGE_DEFINITIONS = FileUtils.readDwFile("metadata/MergeApiDefinitions.dwl");
  private static final String GET_TRANSACTION_DEFINITIONS = FileUtils.readDwFile("metadata/GetTransactionDefinitions.dwl");
  private static final String EXTRACT_TRANSACTION_DEFINITIONS =
      FileUtils.readDwFile("metadata/ExtractActiveTransactionDefinitions.dwl");
  private static final String FILTER_FIELDS = FileUtils.readDwFile("metadata/FilterFields.dwl");

  /**
   * Supplies the request builder, HTTP sending and transformation service; loadJsonSchema
   * transforms with the connection it is given, but its custom-field fetch still goes through this
   * one.
   */
  private final SageIntacctConnection connection;

  public MetadataService(SageIntacctConnection connection) {
    this.connection = connection;
  }

  /**
   * Output metadata passes isInput false and no value-provider data, so the merge script receives
   * only the customfields variable.
   */
  public MetadataType createOutputMetadata(String typeName,
                                           String key) {
    return loadJsonSchema(connection, typeName, key, false, Collections.emptyMap());
  }

  /**
   * Returns a JSON-schema-shaped map of the type's custom fields only: properties keyed by field
   * id, required listing the ids of custom fields marked required, and the isInput flag for the
   * merge script. Each call fetches the definition over the network.
   */
  public Map<String, Object> getCustomFieldsSchema(String typeName,
                                                   String metadataKey,
                                                   boolean isInput) {
    SageIntacctMetadata type = transformToPOJO(fetchApiDefinition(typeName, metadataKey));

    Map<String, Object> schema = new HashMap<>();
    schema.put("type", "object");
    schema.put("title", "Custom Fields");
    // Collectors.toMap throws IllegalStateException if two custom fields share an id; a field
    // without an ID contributes the key "" because getId never returns null.
    schema.put("properties",
               type.getFields().stream()
                   .filter(Field::isCustom)
                   .collect(Collectors.toMap(Field::getId, this::toSchema)));
    schema.put("required", type.getFields().stream()
        .filter(Field::isCustom)
        .filter(Field::isRequired)
        .map(Field::getId)
        .collect(Collectors.toList()));
    schema.put("isInput", isInput);
    return schema;
  }

  /**
   * Maps one field to a JSON-schema property; for example, a DATE field labelled Start becomes
   * {title: Start, type: string, format: date}, and a description is added only when
   * getDescription holds one.
   */
  private Object toSchema(Field field) {
    Map<String, Object> schema = new HashMap<>();

    if (field.getDescription().isPresent()) {
      schema.put("description", field.getDescription().get());
    }
    schema.put("title", field.getLabel());
    String type;
    String format = null;
    // TEXT, ENUM and every type without its own case here (CURRENCY, EMAIL, PERCENT) fall to plain
    // string; getDataType already turns a missing data type into TEXT.
    switch (field.getDataType()) {
      case INTEGER:
        type = "integer";
        break;
      case DECIMAL:
        type = "number";
        break;
      case BOOLEAN:
        type = "boolean";
        break;
      case DATE:
        type = "string";
        format = "date";
        break;
      case TIMESTAMP:
        type = "string";
        format = "date-time";
        break;
      case TEXT:
      case ENUM:
      default:
        type = "string";
        break;
    }
    schema.put("type", type);
    if (format != null) {
      schema.put("format", format);
    }
    List<String> values = field.getValidValues();
    // Valid values become an enum constraint for any type except BOOLEAN; getValidValues returns
    // an empty list rather than null, so an absent list adds no enum.
    if (values != null && !values.isEmpty() && !field.getDataType().equals(DataTypeEnum.BOOLEAN)) {
      schema.put("enum", values);
    }
    return schema;
  }

  /**
   * Maps the operation's type name to the Intacct objects to look up. Order types need two
   * objects, both scoped by the key as their document parameter id, and the entry object also
   * carries a dotted prefix that goes to the merge script with the list. Any other type name
   * throws IllegalStateException.
   */
  public InputStream fetchApiDefinition(String typeName, String key) {
    LOGGER.debug("Fetching metadata for type: {}, key: {}", typeName, key);
    List<ApiObject> apiDefinitions = new ArrayList<>();
    switch (typeName) {
      case "Customer":
      case "create-customer":
      case "update-customer":
        apiDefinitions.add(new ApiObject("Customer"));
        break;
      case "Order":
      case "create-order":
      case "update-order":
        apiDefinitions.add(new ApiObject("sodocument", null, key));
        apiDefinitions.add(new ApiObject("sodocumententry", "SODOCUMENTENTRIES.sodocumententry", key));
        break;
      case "Product":
      case "create-product":
      case "update-product":
        apiDefinitions.add(new ApiObject("item"));
        break;
      default:
        throw new IllegalStateException("It is probably bug, because values are hardcoded.");
    }
    // Each lookup is a separate request; an IO or timeout failure stops the loop and is rethrown
    // as a CONNECTIVITY error naming the object.
    apiDefinitions.forEach(object -> {
      try {
        object.setDefinition(new TypedValue<>(lookup(object), DataType.XML_STRING));
      } catch (IOException | TimeoutException e) {
        throw new SageIntacctException("Error fetching API definition for " + object.getObject() + ": " + e.getMessage(),
                                       (ErrorTypeDefinition) MuleErrors.CONNECTIVITY);
      }
    });
    LOGGER.trace("Api definitions retrieved successfully.");
    // Several definitions are combined by the merge script, which receives the whole ApiObject
    // list. A single definition is returned as its own lookup stream, and the list always holds at
    // least one entry here because unknown type names threw above.
    if (apiDefinitions.size() > 1) {
      LOGGER.trace("Merging definitions...");
      return connection.getTransformationService()
          .transform(MERGE_DEFINITIONS, CommonUtils.getMap("apiDefinitions", apiDefinitions));
    }
    return apiDefinitions.get(0).getDefinition().getValue();
  }

  /**
   * Builds the request body by running the lookup script on the object name and the value
   * CommonUtils.getDocParId derives from the object's docParId. It sends the request, then runs
   * the response script over the raw response body to produce the XML definition.
   */
  private InputStream lookup(ApiObject object) throws IOException, TimeoutException {
    Map<String, Object> inputParams = CommonUtils.getMap("objectName", object.getObject(), "docParId",
                                                         CommonUtils.getDocParId(object.getDocParId()));
    LOGGER.debug("Calling the lookup function with input params: {}", inputParams);
    HttpRequest request = connection.getRequestBuilder().getRequest(connection
        .getTransformationService()
        .transform(LOOKUP_REQUEST, inputParams));

    return connection.getTransformationService()
        .transform(LOOKUP_RESPONSE, connection.send(request)
            .getEntity()
            .getContent());
  }

  /**
   * Resource path of the bundled schema: "Customer" gives /schemas/customer.json and
   * "create-order" gives /schemas/create-order.json.
   */
  public String getSchemaPath(String typeName) {
    return "/schemas/" + typeName.toLowerCase() + ".json";
  }

  /**
   * Unmarshals the XML into the Type/Fields/Field model; a new JAXBContext is built on every call,
   * and any JAXB failure becomes a TRANSFORMATION error.
   */
  public SageIntacctMetadata transformToPOJO(InputStream xmlFile) {
    try {
      JAXBContext jaxbContext = JAXBContext.newInstance(SageIntacctMetadata.class);
      Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
      return (SageIntacctMetadata) jaxbUnmarshaller.unmarshal(xmlFile);
    } catch (JAXBException e) {
      throw new SageIntacctException("Problem with unmarshalling xml inputstream into POJO",
                                     (ErrorTypeDefinition) MuleErrors.TRANSFORMATION, e);
    }
  }

  /**
   * Fetches the custom fields first, then opens the bundled schema for the type and has the inject
   * script merge the two. The result is loaded as a Mule type, and an empty load result throws
   * IllegalStateException naming the schema path.
   */
  public MetadataType loadJsonSchema(final SageIntacctConnection connection, String typeName,
                                     String key, boolean isInput, Map<String, Object> dataForValueProviders) {
    LOGGER.trace("Loading a JSON schema started...");
    Map<String, Object> customFieldsSchema = getCustomFieldsSchema(typeName, key, isInput);

    String schemaPath = getSchemaPath(typeName);
    InputStream standardFields = MetadataService.class.getResourceAsStream(schemaPath);
    Map<String, Object> variables = CommonUtils.getMap("customfields", customFieldsSchema);
    // Value-provider data is added after customfields, so an entry with that same key replaces the
    // custom-field schema.
    variables.putAll(dataForValueProviders);
    InputStream mergedSchema =
        connection.getTransformationService().transformJSONToStream(REPLACE_CUSTOM_FIELDS, standardFields,
                                                                    variables);
    LOGGER.trace("Merged JSON schema created.");

    return new RestJsonTypeLoader(IOUtils.toString(mergedSchema))
        .load(null).orElseThrow(getSchemaErrorSupplier(schemaPath));
  }

  /**
   * Input variant: marks the custom-field schema as input and forwards the value-provider data to
   * the merge script.
   */
  public MetadataType createInputMetadata(String typeName,
                                          String key,
                                          Map<String, Object> dataForValueProviders) {
    return loadJsonSchema(this.connection, typeName, key, true, dataForValueProviders);
  }

  /**
   * Loads only the bundled schema, with no custom fields and no API call; a missing resource fails
   * with NullPointerException before loading.
   */
  public MetadataType getJsonSchemaAsMetadata(String typeName) {
    String schemaPath = getSchemaPath(typeName);
    return new RestJsonTypeLoader(IOUtils.toString(
                                                   Objects.requireNonNull(MetadataService.class.getResourceAsStream(schemaPath))))
                                                       .load(null).orElseThrow(getSchemaErrorSupplier(schemaPath));
  }

  private static Supplier<IllegalStateException> getSchemaErrorSupplier(String schemaPath) {
    return () -> new IllegalStateException("Could not load Json Schema " + schemaPath);
  }

  /**
   * Returns the raw bundled schema stream, or null if no resource exists for the type; the caller
   * owns closing it.
   */
  public InputStream getJsonSchema(String typeName) {
    String schemaPath = getSchemaPath(typeName);
    return MetadataService.class.getResourceAsStream(schemaPath);
  }

  /**
   * Sends the first transaction-definitions request and reads the body into a string because it is
   * parsed twice: once for the result id that drives paging and once for the definitions. Keys
   * from this first page seed the set that getKeysRecursively keeps filling.
   */
  public Set<MetadataKey> getSubTypes() throws IOException, TimeoutException {
    LOGGER.trace("Calling Get transactions.");
    SageIntacctTransformationService tService = connection.getTransformationService();
    final HttpRequest request =
        connection.getRequestBuilder().getRequest(tService.transform(GET_TRANSACTION_DEFINITIONS));
    HttpResponse httpResponse = connection.send(request);
    CommonUtils.logHTTPResponse(httpResponse);
    String response = tService.fromInputStream(httpResponse.getEntity().getContent());
    String resultId = tService.fromInputStream(tService.transform(SageIntacctConstants.EXTRACT_RESULT_ID,
                                                                  tService.toInputStream(response)));
    return getKeysRecursively(tService, resultId, processRecords(tService, response, new HashSet<>()));
  }

  /**
   * Adds one key per definition name in the page, with the id equal to the display name, and the
   * set drops names repeated across pages. A page containing the readMore failure marker adds
   * nothing, and the same set is mutated and returned.
   */
  private Set<MetadataKey> processRecords(SageIntacctTransformationService tService, String response,
                                          Set<MetadataKey> keys)
      throws JsonProcessingException {
    // A failed readMore page carries no transaction definitions
    if (!response.contains("<errorno>readMore failed</errorno>")) {
      String types = IOUtils.toString(tService
          .transform(EXTRACT_TRANSACTION_DEFINITIONS, tService.toInputStream(response)));
      // The extract script's output is parsed as a JSON array whose elements are cast to String.
      keys.addAll((Collection<MetadataKey>) new ObjectMapper().readValue(types, List.class)
          .stream()
          .map(subType -> MetadataKeyBuilder.newKey((String) subType).withDisplayName((String) subType)
              .build())
          .collect(Collectors.toSet()));
    }
    return keys;
  }

  /**
   * Fetches the next page for resultId, adds its keys and recurses, using one stack frame per
   * page; a blank resultId ends the recursion and returns the accumulated set.
   */
  private Set<MetadataKey> getKeysRecursively(SageIntacctTransformationService tService, String resultId,
                                              Set<MetadataKey> keys)
      throws IOException, TimeoutException {
    if (StringUtils.isBlank(resultId)) {
      return keys;
    }

    LOGGER.trace("Calling Get transactions for a next page");
    final HttpRequest request =
        connection.getRequestBuilder().getRequest(QueryPagingProvider.getNextPageTemplate(resultId, connection));
    HttpResponse httpResponse = connection.send(request);
    CommonUtils.logHTTPResponse(httpResponse);
    String response = tService.fromInputStream(httpResponse.getEntity().getContent());
    String remaining = tService.fromInputStream(tService.transform(SageIntacctConstants.REMAINING_RECORD,
                                                                   tService.toInputStream(response)));
    // No remaining records means this is the last page
    if (remaining == null || StringUtils.isBlank(remaining) || "0".equals(remaining)) {
      resultId = null;
    }
    // This page is processed even when it is the last, because clearing resultId only makes the
    // next call return. For example, remaining "0" sets resultId to null, this page's keys are
    // added, and the recursive call returns the set.
    processRecords(tService, response, keys);
    return getKeysRecursively(tService, resultId, keys);
  }

}
