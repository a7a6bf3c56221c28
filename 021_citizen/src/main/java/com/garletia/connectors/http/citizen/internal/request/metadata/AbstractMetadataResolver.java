/*
 * Turns a JSON example string into Mule metadata types for request bodies, response bodies and
 * response headers. Example text is unescaped and then parsed with the object mapper taken from
 * the connector configuration. resolveMetadata walks the parsed tree through parseObjectType,
 * handleField and parseArrayType, so nested objects become nested object types and each array is
 * typed from its first element. resolveAttributesMetadata accepts only a flat object and types
 * every header as a string. Subclasses supply the example text from a metadata key, and some
 * override the category name.
 */
package com.garletia.connectors.http.citizen.internal.request.metadata;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.garletia.connectors.http.citizen.internal.request.config.CitizenHttpConfiguration;

import java.util.Iterator;

import org.apache.commons.lang3.StringEscapeUtils;
import org.mule.metadata.api.builder.ArrayTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.builder.TypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.json.api.JsonTypeLoader;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;

public class AbstractMetadataResolver {


    /**
     * Category name that the pagination resolvers return in place of the default from
     * getCategoryName.
     */
    protected static final String PAGING_METADATA_CATEGORY ="HttpPagingMetadataCategory";


    /**
     * Resolves metadata for the values specified, requires data to be in JSON format
     * @param context
     * @param exampleResponseHeaders
     * @return
     * @throws MetadataResolvingException
     */
    protected MetadataType resolveAttributesMetadata(MetadataContext context, String exampleResponseHeaders) throws MetadataResolvingException {
        // Headers always get the JSON-format object type. A null example, an empty object or a
        // scalar root yields an object with no fields, because a scalar has no children and so
        // isEmpty is true.
        ObjectTypeBuilder outputTypeBuilder = context.getTypeBuilder().withFormat(JsonTypeLoader.JSON).objectType();

        if (exampleResponseHeaders != null) {
            JsonNode dataNode = parseData(context, exampleResponseHeaders);

            if (!dataNode.isEmpty() && !dataNode.isNull()) {
                // A root array has no field names to turn into header keys, so it is rejected
                // rather than typed.
                if(dataNode.isArray()) {
                    throw new MetadataResolvingException("Defining an array in the root of the response headers is not supported.", FailureCode.INVALID_METADATA_KEY);
                }

                // Values are checked one by one, and the first object, array or null value stops
                // resolution with an exception. Example: {"X-Id": 7, "X-Ok": true} gives two
                // string fields, X-Id and X-Ok.
                Iterator<String> it = dataNode.fieldNames();
                while (it.hasNext()) {
                    String fieldName = it.next();
                    handleAttributeField(outputTypeBuilder, fieldName, dataNode.get(fieldName));
                }
            }
        }

        return outputTypeBuilder.build();

    }

    /**
     * Resolves the DW MetaData for the HTTP Request/Response
     * @param context
     * @param exampleData
     * @return
     * @throws MetadataResolvingException
     */
    protected MetadataType resolveMetadata(MetadataContext context, String exampleData) throws MetadataResolvingException {
        ObjectTypeBuilder outputTypeBuilder = context.getTypeBuilder().withFormat(JsonTypeLoader.JSON).objectType();

        if (exampleData != null) {
            JsonNode dataNode = parseData(context, exampleData);

            // A null example, an empty root or a scalar root gives an object type with no fields.
            if (!dataNode.isEmpty() && !dataNode.isNull()) {
                // A root array is returned as an array type made from a plain type builder, so the
                // JSON-format builder above is not used in that case.
                if (dataNode.isArray()) {
                    return parseArrayType(dataNode, context).build();
                }
                return parseObjectType(dataNode, outputTypeBuilder, context).build();
            }
        }
        return outputTypeBuilder.build();

    }



    /**
     * Parses Json into a JsonNode
     * @param context
     * @param data
     * @return
     * @throws MetadataResolvingException
     */
    protected JsonNode parseData(MetadataContext context, String data) throws MetadataResolvingException {
        try {
            // The text is unescaped first so that an example stored with backslash-escaped quotes
            // still parses. This step needs a configuration, so getConfiguration throws
            // INVALID_CONFIGURATION when none is present.
            return getConfiguration(context).getObjectMapper().readTree(StringEscapeUtils.unescapeJson(data));
        } catch (JsonProcessingException e) {
            // Malformed JSON is reported as an invalid metadata key, with the parser exception
            // kept as the cause.
            throw new MetadataResolvingException("Unable to resolve metadata, invalid example data specified.", FailureCode.INVALID_METADATA_KEY, e);
        }
    }

    /**
     * Parses the Object Type
     * @param jsonNode
     * @param objectTypeBuilder
     * @param context
     * @return
     */
    protected ObjectTypeBuilder parseObjectType(JsonNode jsonNode, ObjectTypeBuilder objectTypeBuilder, MetadataContext context) {
            // Fields are added to the builder passed in, and that same instance is returned, so
            // callers can either use the return value or keep building on their own reference.
            // Fields are added in the JSON field order.
            jsonNode.fieldNames().forEachRemaining(fieldName -> handleField(objectTypeBuilder, context, fieldName, jsonNode.get(fieldName)));
            return objectTypeBuilder;
    }

    /**
     * Handles Object Processing
     * @param objectTypeBuilder
     * @param context
     * @param fieldName
     * @param field
     */
    protected void handleField(ObjectTypeBuilder objectTypeBuilder, MetadataContext context, String fieldName, JsonNode field) {
        // Each JSON kind maps to one metadata kind. Nested objects recurse with a fresh object
        // builder, and null values or any other kind fall through to an untyped object. Example:
        // {"n":1,"s":"x","o":{"b":false}} gives number n, string s and object o holding boolean b.
        if (field.isObject()) {
            objectTypeBuilder.addField().key(fieldName)
                    .value((TypeBuilder) parseObjectType(field, context.getTypeBuilder().objectType(), context));
        } else if (field.isArray()) {
            objectTypeBuilder.addField().key(fieldName)
                    .value((TypeBuilder) parseArrayType(field, context));
        } else if (field.isNumber()) {
            objectTypeBuilder.addField().key(fieldName)
                    .value().numberType();
        } else if (field.isTextual()) {
            objectTypeBuilder.addField().key(fieldName)
                    .value().stringType();
        } else if (field.isBoolean()) {
            objectTypeBuilder.addField().key(fieldName)
                    .value().booleanType();
        } else {
            objectTypeBuilder.addField().key(fieldName)
                    .value().objectType();
        }
    }

    /**
     * Resolves the fields listed for the headers metadata
     * Will throw an exception if the field is an object or an array
     * @param objectTypeBuilder
     * @param fieldName
     * @param field
     */
    private void handleAttributeField(ObjectTypeBuilder objectTypeBuilder, String fieldName, JsonNode field) throws MetadataResolvingException {
        // Numbers and booleans are still typed as strings, because the JSON kind is only used to
        // accept or reject the value, never to pick the field type.
        if (field.isTextual() || field.isNumber() || field.isBoolean()) {
            objectTypeBuilder.addField().key(fieldName)
                    .value().stringType();
        } else {
            throw new MetadataResolvingException("Nested objects and arrays are not supported while defining the response headers.", FailureCode.INVALID_METADATA_KEY);
        }
    }


    /**
     * Parses an Array Type
     * @param jsonNode
     * @param context
     * @return
     */
    protected ArrayTypeBuilder parseArrayType(JsonNode jsonNode, MetadataContext context) {
        ArrayTypeBuilder arrayTypeBuilder = context.getTypeBuilder().arrayType();
        // An empty array gives no element to inspect, so the element type falls back to a generic
        // object.
        if (jsonNode.isNull() || jsonNode.isEmpty()) {
            return arrayTypeBuilder.of(context.getTypeBuilder().objectType());
        } else {
            // Only the first element decides the type, so [1, "x"] becomes an array of numbers and
            // later elements are never read.
            JsonNode firstNode = jsonNode.get(0);
            if (firstNode.isObject()) {
                return arrayTypeBuilder.of((TypeBuilder) parseObjectType(firstNode, context.getTypeBuilder().objectType(), context));
            }

            return arrayTypeBuilder.of(parseMetadataType(firstNode, context));
        }
    }

    /**
     * Parses the types for determining the type
     * Object, Number, String or Boolean
     * @param field
     * @param context
     * @return
     */
    private TypeBuilder<?> parseMetadataType(JsonNode field, MetadataContext context){
        // Scalars map to their matching type. Anything else, such as null or a nested array,
        // becomes a plain object, so [[1,2]] is typed as an array of objects.
        if (field.isNumber()){
            return context.getTypeBuilder().numberType();
        }
        if (field.isTextual()){
            return context.getTypeBuilder().stringType();
        }
        if (field.isBoolean()){
            return context.getTypeBuilder().booleanType();
        }

        return context.getTypeBuilder().objectType();
    }

    /**
     * Retrieves the configuration information for the connector
     * @param context
     * @return
     * @throws MetadataResolvingException
     */
    protected CitizenHttpConfiguration getConfiguration(MetadataContext context) throws MetadataResolvingException {
        // The context's configuration is cast to the connector configuration, and an absent
        // configuration fails with INVALID_CONFIGURATION.
        return (CitizenHttpConfiguration) context.getConfig()
                .orElseThrow(() -> new MetadataResolvingException("No configuration supplied for metadata generation", FailureCode.INVALID_CONFIGURATION));
    }

    /**
     * Default category inherited by subclasses that do not override it; the pagination resolvers
     * replace it with PAGING_METADATA_CATEGORY.
     */
    public String getCategoryName() {
        return "HttpMetadataCategory";
    }

}
