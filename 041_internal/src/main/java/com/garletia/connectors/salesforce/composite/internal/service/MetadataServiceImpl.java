/*
 * Builds connector metadata from Salesforce REST describe responses. A global sObjects describe
 * becomes a list of name/label keys, and a per-object describe becomes a ComplexObjectMetadata
 * whose fields are mapped from each Salesforce field type. Every describe is a GET built from the
 * connection's instance URL and API version, with an Authorization header, and its JSON body is
 * parsed into nested maps. The public retrieve methods set the instance flags isComputingInput and
 * retrieveMetadataForChildRelationships before building, and the field mappers read those flags,
 * so calls on one instance must not overlap. The child-relationship path recurses into child
 * sObjects up to a depth limit and reuses a per-instance describe cache.
 */
package com.garletia.connectors.salesforce.composite.internal.service;

import com.garletia.connectors.salesforce.composite.internal.config.SalesforceCompositeConfig;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.CollectionFromSimpleObjectField;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.CollectionObjectField;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.ComplexObjectField;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.ComplexObjectMetadata;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.EnumObjectField;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.InternalMetadataKey;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.ObjectField;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.ObjectMetadata;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.SimpleObjectField;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.UnknownObjectMetadata;
import com.garletia.connectors.salesforce.composite.internal.transformer.DataType;
import com.garletia.connectors.salesforce.composite.internal.transformer.JsonInputStreamToMap;
import com.garletia.connectors.salesforce.composite.internal.transformer.Transformer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeoutException;

import org.mule.connectors.commons.template.service.DefaultConnectorService;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;

/**
 * MetadataServiceImpl retrieves metadata from a Salesforce instance
 */
public class MetadataServiceImpl extends DefaultConnectorService<SalesforceCompositeConfig, SalesforceCompositeConnection>
    implements MetadataService {

  private static final String NAME = "name";
  private static final String LABEL = "label";
  private static final String SESSION_HEADER = "Authorization";
  /**
   * Filled with the instance URL and the API version, in that order; the version follows a literal
   * v, so the connection's version must not carry its own prefix.
   */
  private static final String DESCRIBE_SOBJECTS_URL_TEMPLATE = "%s/services/data/v%s/sobjects";
  /**
   * Token type, one space, then the access token, as used for the Authorization header value.
   */
  private static final String SESSION_HEADER_TEMPLATE = "%s %s";
  /**
   * Key in the global describe that holds the list of per-sObject entries read by getMetadataKeys.
   */
  private static final String SOBJECTS_FIELD = "sobjects";
  private static final String DESCRIBE_SOBJECT_URL_TEMPLATE = "%s/services/data/v%s/sobjects/%s/describe";
  private static final String FIELDS_FIELD = "fields";
  private static final String CHILD_RELATIONSHIPS_FIELD = "childRelationships";
  private static final String FIELDS_TO_NULL_FIELD = "fieldsToNull";
  private static final String SOBJECT_NAME_FIELD = "name";
  private static final String TYPE_FIELD = "type";
  private static final String NAME_FIELD = "name";
  private static final String RELATIONSHIP_FIELD = "relationshipName";
  /**
   * Children are added only while the remaining depth is greater than this value, so a maximum
   * depth of 1 yields only the root object's own fields.
   */
  private static final int SOBJECT_TREE_MINIMUM_DEPTH = 1;

  /**
   * Held per instance, so it only holds describes from this instance's connection, keyed by sObject
   * name. Entries live as long as the instance, and a HashMap gives no thread-safety. Only
   * describeSObjectAsMap reads or fills it; the other describe paths always send a fresh request.
   */
  private final Map<String, Map<String, Object>> cache = new HashMap<>();

  /**
   * Shared by both parse methods; turns a JSON response stream into a map of maps and lists that
   * the rest of the class casts as needed.
   */
  private Transformer<InputStream, Map<String, Object>> jsonInputStreamToMap = new JsonInputStreamToMap();

  /**
   * True while building input metadata. Input adds fieldsToNull, location and address fields and
   * custom reference sub-objects, which output metadata leaves out.
   */
  private boolean isComputingInput;

  /**
   * Set to true only by the child-relationship path and never set back in this class. After that
   * call, later computeObjectMetadata runs on this instance also add the attributes field.
   */
  private boolean retrieveMetadataForChildRelationships;

  /**
   * Config and connection go to DefaultConnectorService; getConnection() later supplies the URL,
   * version, token and HTTP client for every request.
   */
  public MetadataServiceImpl(SalesforceCompositeConfig config, SalesforceCompositeConnection connection) {
    super(config, connection);
  }

  @Override
  public List<InternalMetadataKey> retrieveMetadataKeys() {
    // One GET to the global describe; the parsed map is turned into keys, and entries without a
    // name are dropped.
    final InputStream describeSObjectsResponseStream = retrieveDescribeSObjectsResponseStream();

    final Map<String, Object> describeSObjectsAsMap = parseDescribeSObjectsResponse(describeSObjectsResponseStream);

    return getMetadataKeys(describeSObjectsAsMap);

  }

  @Override
  public ObjectMetadata retrieveInputObjectMetadataWithChildRelationships(InternalMetadataKey metadataKey,
                                                                          int maxDepthOfSObjectTree) {
    // Both flags must be set before computing, because computeObjectMetadata and the field mappers
    // read them from the instance rather than taking them as parameters.
    isComputingInput = true;
    retrieveMetadataForChildRelationships = true;
    // The root describe goes through the cache, as do all child describes reached by the
    // recursion.
    return computeObjectMetadataWithChildRelationshipsBySObjectName(metadataKey.getId(),
                                                                    retrieveMetadataForChildRelationships, maxDepthOfSObjectTree);
  }

  @Override
  public ObjectMetadata retrieveInputObjectMetadata(InternalMetadataKey metadataKey) {
    // Sets only the input flag, so whether attributes is added depends on an earlier
    // child-relationship call on this instance.
    isComputingInput = true;
    return computeObjectMetadataBySObjectName(metadataKey.getId());
  }

  @Override
  public ObjectMetadata retrieveOutputObjectMetadata(InternalMetadataKey metadataKey) {
    // Output metadata leaves out location, address, fieldsToNull and the custom reference
    // relationship objects.
    isComputingInput = false;
    return computeObjectMetadataBySObjectName(metadataKey.getId());
  }

  private ObjectMetadata computeObjectMetadataBySObjectName(String sObjectName) {

    // Bypasses the cache, so every call sends its own describe request.
    final InputStream describeSObjectResponseStream = retrieveDescribeSObjectResponseStream(sObjectName);

    final Map<String, Object> describeSObjectAsMap = parseDescribeSObjectResponse(describeSObjectResponseStream);

    return computeObjectMetadata(describeSObjectAsMap);
  }

  /**
   * Uses the cached describe, so repeated sObjects in a relationship tree cost one HTTP call each
   * per service instance rather than one per occurrence.
   */
  private ObjectMetadata computeObjectMetadataWithChildRelationshipsBySObjectName(String sObjectName,
                                                                                  boolean retrieveMetadataForChildRelationships,
                                                                                  int maxDepthOfSObjectTree) {
    final Map<String, Object> describeSObjectAsMap = describeSObjectAsMap(sObjectName);
    final ObjectMetadata objectMetadata = computeObjectMetadata(describeSObjectAsMap);
    // Fields are computed first, then child relationship fields are appended to the same object
    // and that object is returned.
    return getObjectMetadataUpdatedWithChildRelationships(describeSObjectAsMap, objectMetadata,
                                                          retrieveMetadataForChildRelationships, maxDepthOfSObjectTree);
  }

  @Override
  public Map<String, Object> describeSObjectAsMap(String sObjectName) {
    // On a miss the describe is fetched, parsed and stored. The returned map is the cached
    // instance itself, so a caller that changes it changes what later calls see.
    Map<String, Object> result = cache.get(sObjectName);
    if (result == null) {
      final InputStream describeSObjectResponseStream = retrieveDescribeSObjectResponseStream(sObjectName);
      result = parseDescribeSObjectResponse(describeSObjectResponseStream);
      cache.put(sObjectName, result);
    }
    return result;
  }

  @Override
  public ComplexObjectMetadata computeObjectMetadata(final String sObjectName, final List<String> fields) {

    // The result holds only the requested fields that exist in the describe, in the order given.
    // Null or unknown names are skipped, and no attributes or fieldsToNull entries are added
    // because computeFieldsAsList is not used.
    ComplexObjectMetadata objectMetadata = new ComplexObjectMetadata(null, sObjectName, null);

    final Map<String, Object> sObjectAsMap = describeSObjectAsMap(sObjectName);

    // for every field that the client wants to retrieve
    fields.forEach((field) -> Optional
        .ofNullable(field)
        // search for the field into the sobject
        .map(lookupField -> searchForFieldIntoSObjectMap(lookupField, sObjectAsMap))
        // if the field wasn't found ignore it
        .ifPresent(lookupField -> computeFieldsAsMap(sObjectName, objectMetadata, lookupField)));

    return objectMetadata;
  }

  private ObjectMetadata getObjectMetadataUpdatedWithChildRelationships(final Map<String, Object> describeSObjectAsMap,
                                                                        final ObjectMetadata objectMetadata,
                                                                        final boolean retrieveMetadataForChildRelationships,
                                                                        int sObjectTreeMaxDepth) {

    // Read before the checks below; it is null when the describe has no childRelationships key,
    // and then nothing is added.
    final List<Map<String, Object>> childRelationships = (List<Map<String, Object>>) describeSObjectAsMap
        .get(CHILD_RELATIONSHIPS_FIELD);

    // Example with maximum depth 3: the root's children are added (remaining 3 > 1), their
    // children are added (remaining 2 > 1), and at remaining 1 recursion stops.
    // UnknownObjectMetadata results never get children.
    if (objectMetadata instanceof ComplexObjectMetadata && retrieveMetadataForChildRelationships
        && sObjectTreeMaxDepth > SOBJECT_TREE_MINIMUM_DEPTH) {
      ComplexObjectMetadata complexObjectMetadata = (ComplexObjectMetadata) objectMetadata;

      // if it has child relationships
      if (childRelationships != null) {
        // for every child relationship
        for (Map<String, Object> childRelationship : childRelationships) {
          String relationshipName = (String) childRelationship.get(RELATIONSHIP_FIELD);
          // childSObject names the sObject whose describe builds the records metadata; it is
          // passed on to the recursion without a null check.
          String relationshipSObjectType = (String) childRelationship.get("childSObject");

          // only add if relationship name is not empty
          if (!StringUtils.isEmpty(relationshipName)) {
            // The depth shrinks by one per level, so a cycle between sObjects still ends once the
            // remaining depth reaches 1.
            int currentTreeLevelsLimit = sObjectTreeMaxDepth - 1;
            // create an object metadata for the child relationship
            ComplexObjectMetadata relationshipMetadata = new ComplexObjectMetadata(null, relationshipName, null);

            // create an object metadata for the child relationship records
            final ObjectMetadata relationshipRecordsMetadata = computeObjectMetadataWithChildRelationshipsBySObjectName(relationshipSObjectType,
                                                                                                                        retrieveMetadataForChildRelationships,
                                                                                                                        currentTreeLevelsLimit);

            // A relationship named R becomes a field R whose object, also named R, holds one
            // records collection of the child sObject's metadata, including that child's own
            // relationships.
            CollectionObjectField relationshipRecordsField =
                new CollectionObjectField("records", relationshipRecordsMetadata);

            // add the records to the relationship
            relationshipMetadata.add(relationshipRecordsField);

            // create a field for the child relationship
            ComplexObjectField relationshipField = new ComplexObjectField(relationshipName, relationshipMetadata);

            // add the child relationship to the result
            complexObjectMetadata.add(relationshipField);
          }
        }
      }
    }

    // The same instance that was passed in is returned, changed in place when children were added.
    return objectMetadata;
  }

  private ObjectMetadata computeObjectMetadata(final Map<String, Object> describeSObjectAsMap) {

    // Without a name key, the describe yields an empty UnknownObjectMetadata with no fields at
    // all.
    String name = (String) describeSObjectAsMap.get(SOBJECT_NAME_FIELD);
    ObjectMetadata objectMetadata = new UnknownObjectMetadata(null, null, null);

    if (name != null) {
      ComplexObjectMetadata complexObjectMetadata = new ComplexObjectMetadata(null, name, null);
      objectMetadata = complexObjectMetadata;

      // Added before the describe fields, so attributes comes first in the object.
      if (retrieveMetadataForChildRelationships) {
        // add attributes field
        addAttributesFieldToSObjectMetadata(complexObjectMetadata);
      }

      final List<Map<String, Object>> fieldsAsList = (List<Map<String, Object>>) describeSObjectAsMap.get(FIELDS_FIELD);
      computeFieldsAsList(name, complexObjectMetadata, fieldsAsList);
    }

    return objectMetadata;
  }

  private void computeFieldsAsList(final String name, final ComplexObjectMetadata complexObjectMetadata,
                                   final List<Map<String, Object>> fieldsAsList) {
    // When the describe has no fields list, no fields are added and fieldsToNull is not added
    // either.
    if (fieldsAsList != null) {
      for (Map<String, Object> fieldAsMap : fieldsAsList) {
        computeFieldsAsMap(name, complexObjectMetadata, fieldAsMap);
      }

      // fieldsToNull goes last, as a collection of strings, and only for input metadata.
      if (isComputingInput) {
        complexObjectMetadata.add(new CollectionFromSimpleObjectField(FIELDS_TO_NULL_FIELD, DataType.STRING));
      }
    }
  }

  private void computeFieldsAsMap(final String name, final ComplexObjectMetadata complexObjectMetadata,
                                  final Map<String, Object> fieldAsMap) {

    // Entries with a missing or empty name are skipped entirely, whatever their type.
    final String fieldName = (String) fieldAsMap.get(NAME_FIELD);
    if (!StringUtils.isEmpty(fieldName)) {

      // One describe field can give zero, one or several metadata fields: location and address
      // give none for output, and custom references give extra relationship objects for input.
      final List<ObjectField> objectFields = computeObjectFields(name, fieldAsMap);

      for (ObjectField objectField : objectFields) {
        complexObjectMetadata.add(objectField);
      }
    }
  }

  /**
   * Adds an attributes object with type and referenceId strings. The passed object is changed and
   * also returned, though the caller ignores the return value.
   */
  private ComplexObjectMetadata addAttributesFieldToSObjectMetadata(ComplexObjectMetadata complexObjectMetadata) {
    // create metadata for the attributes field
    ComplexObjectMetadata attributeFieldMetadata = new ComplexObjectMetadata(null, "attributes", null);
    SimpleObjectField typeField = new SimpleObjectField("type", DataType.STRING);
    SimpleObjectField referenceIdField = new SimpleObjectField("referenceId", DataType.STRING);
    attributeFieldMetadata.add(typeField);
    attributeFieldMetadata.add(referenceIdField);
    // create the attributes field
    ComplexObjectField attributeField = new ComplexObjectField("attributes", attributeFieldMetadata);
    // add it to the received metadata
    complexObjectMetadata.add(attributeField);
    return complexObjectMetadata;
  }

  private List<ObjectField> computeObjectFields(String sObjectName, Map<String, Object> fieldAsMap) {
    // A field with no type key yields an empty list and is left out of the metadata.
    String type = (String) fieldAsMap.get(TYPE_FIELD);

    List<ObjectField> objectFields = new ArrayList<>();
    if (type != null) {
      objectFields = computeObjectFieldsForNonNullType(sObjectName, fieldAsMap);
    }
    return objectFields;
  }

  private List<ObjectField> computeObjectFieldsForNonNullType(String sObjectName, Map<String, Object> fieldAsMap) {
    // The checks run in this order and the first match wins. An unmatched type, anytype and
    // Attachment base64 all become a ComplexObjectField with a bare ObjectMetadata named after the
    // field.
    String type = (String) fieldAsMap.get(TYPE_FIELD);
    String fieldName = (String) fieldAsMap.get(NAME_FIELD);
    List<ObjectField> objectFields = new ArrayList<>();
    if (isResolvingToString(type)) {
      objectFields.add(new SimpleObjectField(fieldName, DataType.STRING));
    } else if (isResolvingToLocation(type)) {
      // Location and address are compound values and appear only in input metadata; for output,
      // nothing is added for them.
      if (isComputingInput) {
        objectFields.add(getLocationObjectField(fieldName));
      }
    } else if (isResolvingToBoolean(type)) {
      objectFields.add(new SimpleObjectField(fieldName, DataType.BOOLEAN));
    } else if (isResolvingToDate(type)) {
      objectFields.add(new SimpleObjectField(fieldName, DataType.DATE));
    } else if (isResolvingToDateTime(type)) {
      objectFields.add(new SimpleObjectField(fieldName, DataType.DATE_TIME));
    } else if (isResolvingToReference(type)) {
      // A reference can contribute more than one field, so addAll is used here instead of add.
      objectFields.addAll(getReferenceObjectFields(fieldName, fieldAsMap));
    } else if (isResolvingToAddress(type)) {
      if (isComputingInput) {
        objectFields.add(getAddressObjectField(fieldName));
      }
    } else if (isResolvingToAnyType(type)) {
      objectFields.add(new ComplexObjectField(fieldName, new ObjectMetadata(null, fieldName, null)));
    } else if (isResolvingToEnum(type)) {
      objectFields.add(getEnumObjectField(fieldName, fieldAsMap));
    } else if (isResolvingToBase64(type)) {
      objectFields.add(getBase64ObjectField(sObjectName, fieldName));
    } else if (isResolvingToInteger(type)) {
      objectFields.add(new SimpleObjectField(fieldName, DataType.INTEGER));
    } else if (isResolvingToDouble(type)) {
      objectFields.add(new SimpleObjectField(fieldName, DataType.DOUBLE));
    } else {
      objectFields.add(new ComplexObjectField(fieldName, new ObjectMetadata(null, fieldName, null)));
    }
    return objectFields;
  }

  private boolean isResolvingToString(String type) {
    // Salesforce types that are carried as plain strings, including id and encryptedstring.
    return "complexvalue".equals(type) || "string".equals(type) ||
        "datacategorygroupreference".equals(type) ||
        "email".equals(type) ||
        "encryptedstring".equals(type) ||
        "id".equals(type) ||
        "phone".equals(type) ||
        "textarea".equals(type) ||
        "url".equals(type);
  }

  private boolean isResolvingToLocation(String type) {
    return "location".equals(type);
  }

  private boolean isResolvingToBoolean(String type) {
    return "boolean".equals(type);
  }

  private boolean isResolvingToDate(String type) {
    return "date".equals(type);
  }

  private boolean isResolvingToDateTime(String type) {
    return "datetime".equals(type);
  }

  private boolean isResolvingToReference(String type) {
    return "reference".equals(type);
  }

  private boolean isResolvingToAddress(String type) {
    return "address".equals(type);
  }

  private boolean isResolvingToAnyType(String type) {
    return "anytype".equals(type);
  }

  private boolean isResolvingToEnum(String type) {
    // All three picklist-like types become an enum field listing their allowed values.
    return "picklist".equals(type) || "multipicklist".equals(type) || "combobox".equals(type);
  }

  private boolean isResolvingToBase64(String type) {
    return "base64".equals(type);
  }

  private boolean isResolvingToInteger(String type) {
    // Only int maps to INTEGER; double, percent and currency map to DOUBLE in the check below.
    return "int".equals(type);
  }

  private boolean isResolvingToDouble(String type) {
    return "double".equals(type) || "percent".equals(type) || "currency".equals(type);
  }

  private ObjectField getBase64ObjectField(String sObjectName, String fieldName) {
    ObjectField objectField;
    // Only an sObject named exactly Attachment gets a complex field for base64; every other base64
    // field is a string.
    if ("Attachment".equals(sObjectName)) {
      objectField = new ComplexObjectField(fieldName, new ObjectMetadata(null, fieldName, null));
    } else {
      objectField = new SimpleObjectField(fieldName, DataType.STRING);
    }
    return objectField;
  }

  private ObjectField getEnumObjectField(String fieldName, Map<String, Object> fieldAsMap) {
    List<String> pickListValues = getPickListValues(fieldAsMap);
    return new EnumObjectField(fieldName, pickListValues);
  }

  private List<String> getPickListValues(Map<String, Object> fieldAsMap) {
    List<String> enumValues = new ArrayList<>();
    // picklistValues is read without a null check. Each entry contributes its value in order, and
    // an entry without a value key adds null.
    List<Map<String, Object>> pickListValues = (List<Map<String, Object>>) fieldAsMap.get("picklistValues");
    for (Map<String, Object> pickListValue : pickListValues) {
      String value = (String) pickListValue.get("value");
      enumValues.add(value);
    }
    return enumValues;
  }

  private ObjectField getAddressObjectField(String fieldName) {
    // The Address object has nine subfields: seven strings plus latitude and longitude as doubles.
    ComplexObjectMetadata addressObjectMetadata = new ComplexObjectMetadata(null, "Address", null);
    addressObjectMetadata.add(new SimpleObjectField("city", DataType.STRING));
    addressObjectMetadata.add(new SimpleObjectField("country", DataType.STRING));
    addressObjectMetadata.add(new SimpleObjectField("countryCode", DataType.STRING));
    addressObjectMetadata.add(new SimpleObjectField("latitude", DataType.DOUBLE));
    addressObjectMetadata.add(new SimpleObjectField("longitude", DataType.DOUBLE));
    addressObjectMetadata.add(new SimpleObjectField("postalCode", DataType.STRING));
    addressObjectMetadata.add(new SimpleObjectField("state", DataType.STRING));
    addressObjectMetadata.add(new SimpleObjectField("stateCode", DataType.STRING));
    addressObjectMetadata.add(new SimpleObjectField("street", DataType.STRING));
    return new ComplexObjectField(fieldName, addressObjectMetadata);
  }

  private List<ObjectField> getReferenceObjectFields(String fieldName, Map<String, Object> fieldAsMap) {
    // The reference id itself is always a string field named after the field. For custom fields
    // while computing input, one relationship object per referenced type follows it.
    List<ObjectField> referenceFields = new ArrayList<>();
    referenceFields.add(new SimpleObjectField(fieldName, DataType.STRING));
    if (shouldCustomReferenceFieldsBeAdded(fieldAsMap)) {
      referenceFields.addAll(computeCustomReferencedFields(fieldAsMap));
    }
    return referenceFields;
  }

  private boolean shouldCustomReferenceFieldsBeAdded(Map<String, Object> fieldAsMap) {
    // Both conditions must hold: a standard reference never gets relationship objects, and neither
    // does any output metadata.
    return isCustomField(fieldAsMap) && isComputingInput;
  }

  private List<ObjectField> computeCustomReferencedFields(Map<String, Object> fieldAsMap) {
    List<ObjectField> customReferenceFields = new ArrayList<>();
    // Each referenceTo entry yields one ComplexObjectField, all sharing the relationship name, so
    // a custom reference to two types gives two fields with the same name.
    List<String> referredObjects = (List<String>) fieldAsMap.get("referenceTo");
    String fieldName = (String) fieldAsMap.get(NAME_FIELD);
    String relationshipName = (String) fieldAsMap.get(RELATIONSHIP_FIELD);

    for (String refferedObject : referredObjects) {
      customReferenceFields
          .add(new ComplexObjectField(relationshipName, getCustomReferenceObjectMetadata(fieldName, relationshipName,
                                                                                         refferedObject)));
    }
    return customReferenceFields;

  }

  private ObjectMetadata getCustomReferenceObjectMetadata(String fieldName, String relationshipName,
                                                          String referredObjectName) {
    // Holds a type string and a field with the same name as the reference field, typed from the
    // referenced object's field of that name.
    ComplexObjectMetadata objectMetadata = new ComplexObjectMetadata(null, relationshipName, null);
    objectMetadata.add(new SimpleObjectField(TYPE_FIELD, DataType.STRING));
    objectMetadata.add(new SimpleObjectField(fieldName, getDataTypeForFieldFromObject(fieldName, referredObjectName)));
    return objectMetadata;
  }

  private DataType getDataTypeForFieldFromObject(String fieldName, String sObjectName) {
    DataType dataType = DataType.STRING;
    // Sends an uncached describe for each referenced object, so a custom reference to two types
    // costs two extra requests per call.
    final InputStream describeSObjectResponseStream = retrieveDescribeSObjectResponseStream(sObjectName);
    final Map<String, Object> describeSObjectAsMap = parseDescribeSObjectResponse(describeSObjectResponseStream);
    Map<String, Object> fieldFromReferredObjectAsMap = searchForFieldIntoSObjectMap(fieldName, describeSObjectAsMap);
    // When the referenced object has no field with that name, the type stays STRING.
    if (fieldFromReferredObjectAsMap != null) {
      String referredFieldType = (String) fieldFromReferredObjectAsMap.get(TYPE_FIELD);
      dataType = convertPrimitiveTypeToDataType(referredFieldType);
    }
    return dataType;
  }

  private DataType convertPrimitiveTypeToDataType(String referredFieldType) {
    DataType dataType;
    // Only double, percent and currency become DOUBLE; every other type, including boolean and
    // int, maps to STRING.
    if (isResolvingToString(referredFieldType)) {
      dataType = DataType.STRING;
    } else if (isResolvingToDouble(referredFieldType)) {
      dataType = DataType.DOUBLE;
    } else {
      dataType = DataType.STRING;
    }
    return dataType;
  }

  private Map<String, Object> searchForFieldIntoSObjectMap(String fieldName, Map<String, Object> sObjectAsMap) {
    Map<String, Object> fieldAsMap = null;

    List<Map<String, Object>> fields = (List<Map<String, Object>>) sObjectAsMap.get(FIELDS_FIELD);

    Iterator<Map<String, Object>> fieldsIterator = fields.iterator();
    // Linear scan that stops at the first exact, case-sensitive name match and returns null when
    // none matches.
    while (fieldsIterator.hasNext() && fieldAsMap == null) {
      Map<String, Object> field = fieldsIterator.next();
      if (fieldName.equals(field.get(NAME_FIELD))) {
        fieldAsMap = field;
      }
    }
    return fieldAsMap;
  }

  private boolean isCustomField(Map<String, Object> fieldAsMap) {
    // Only a Boolean TRUE counts; a missing key, a null or the string "true" all give false.
    return Boolean.TRUE.equals(fieldAsMap.get("custom"));
  }

  private ObjectField getLocationObjectField(String fieldName) {
    // The Location object holds only latitude and longitude, both doubles.
    ComplexObjectMetadata locationObjectMetadata = new ComplexObjectMetadata(null, "Location", null);
    locationObjectMetadata.add(new SimpleObjectField("latitude", DataType.DOUBLE));
    locationObjectMetadata.add(new SimpleObjectField("longitude", DataType.DOUBLE));
    return new ComplexObjectField(fieldName, locationObjectMetadata);
  }

  private Map<String, Object> parseDescribeSObjectResponse(InputStream describeSObjectResponseStream) {
    return jsonInputStreamToMap.transform(describeSObjectResponseStream);
  }

  private InputStream retrieveDescribeSObjectResponseStream(final String sObjectName) {
    final Map<String, String> headers = prepareHeaders();

    // Example: instance URL U, version V and name Account give
    // U/services/data/vV/sobjects/Account/describe.
    final String describeSObjects =
        String.format(DESCRIBE_SOBJECT_URL_TEMPLATE, getConnection().getInstanceUrl(), getConnection().getVersion(), sObjectName);
    try {
      // No status check is made here; the response content is returned as it is and parsed by the
      // caller.
      return getConnection().getHttpClientService()
          .sendRequest(describeSObjects, HttpConstants.Method.GET, null, headers).getContent();
    } catch (final TimeoutException | IOException e) {
      // Timeouts and I/O errors become a ModuleException with CompositeErrorType.UNKNOWN; this
      // message leaves out the cause's text, unlike the global describe.
      throw new ModuleException("Unable to retrieve metadata.", CompositeErrorType.UNKNOWN, e);
    }
  }

  private List<InternalMetadataKey> getMetadataKeys(Map<String, Object> describeGlobalAsMap) {
    List<InternalMetadataKey> metadataKeys = new ArrayList<>();

    final List<Map<String, Object>> sObjectsValues = (List<Map<String, Object>>) describeGlobalAsMap.get(SOBJECTS_FIELD);
    // A missing sobjects list is treated as empty, which gives an empty key list.
    final List<Map<String, Object>> describeSObjectsLists = sObjectsValues != null ? sObjectsValues : new ArrayList<>();

    for (Map<String, Object> objectMetadataMap : describeSObjectsLists) {
      String name = (String) objectMetadataMap.get(NAME);
      // The label falls back to the name when the entry has no label.
      String label = objectMetadataMap.get(LABEL) != null ? (String) objectMetadataMap.get(LABEL) : name;

      if (!StringUtils.isEmpty(name)) {
        InternalMetadataKey metadataKey = new InternalMetadataKey(name, label);
        metadataKeys.add(metadataKey);
      }
    }

    return metadataKeys;
  }

  private Map<String, Object> parseDescribeSObjectsResponse(InputStream describeSObjectsResponseStream) {
    return jsonInputStreamToMap.transform(describeSObjectsResponseStream);
  }

  private InputStream retrieveDescribeSObjectsResponseStream() {
    final Map<String, String> headers = prepareHeaders();

    // Example: instance URL U and version V give U/services/data/vV/sobjects.
    final String describeSObjects =
        String.format(DESCRIBE_SOBJECTS_URL_TEMPLATE, getConnection().getInstanceUrl(), getConnection().getVersion());
    try {
      return getConnection().getHttpClientService()
          .sendRequest(describeSObjects, HttpConstants.Method.GET, null, headers).getContent();
    } catch (final TimeoutException | IOException e) {
      // Same error type as the single describe, but the cause's message is appended to the text.
      throw new ModuleException("Unable to retrieve metadata. Reason: " + e.getMessage(), CompositeErrorType.UNKNOWN, e);
    }
  }

  private Map<String, String> prepareHeaders() {
    final Map<String, String> headers = new HashMap<>();
    // Built fresh for each request from the connection's current token type and access token.
    headers.put(SESSION_HEADER,
                String.format(SESSION_HEADER_TEMPLATE, getConnection().getTokenType(), getConnection().getAccessToken()));
    return headers;
  }
}
