/*
 * Types the items of a paginated response rather than the whole response body. After the example
 * response is parsed, the item object is located. A root array supplies its first element
 * directly. Otherwise the dotted array path from the paging key is followed from the root through
 * resolveProperNode, and parseJsonNode takes the first element of any array it reaches. The item's
 * fields fill one JSON-format object builder, which is built once and returned.
 */
package com.garletia.connectors.http.citizen.internal.request.metadata.pagination;

import com.fasterxml.jackson.databind.JsonNode;
import com.garletia.connectors.http.citizen.api.request.pagination.CitizenPagingMetadataKey;
import com.garletia.connectors.http.citizen.internal.request.metadata.AbstractMetadataResolver;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.json.api.JsonTypeLoader;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class OutputPaginatedResponseMetadataResolver extends AbstractMetadataResolver implements OutputTypeResolver<CitizenPagingMetadataKey> {


    @Override
    public MetadataType getOutputType(MetadataContext context, CitizenPagingMetadataKey pagingMetadataKey) throws MetadataResolvingException {
        ObjectTypeBuilder outputTypeBuilder = context.getTypeBuilder().withFormat(JsonTypeLoader.JSON).objectType();

        String exampleResponse = pagingMetadataKey.getExampleResponse();
        JsonNode dataNode = parseData(context, exampleResponse);

        // An empty or scalar root skips all path handling and yields an object with no fields, and
        // so does an object root with an empty array path.
        if (!dataNode.isEmpty() && !dataNode.isNull()) {
            if (dataNode.isArray()) {
                // A root array takes the item type from its first element and ignores the array
                // path.
                return parseObjectType(dataNode.get(0), outputTypeBuilder, context).build();
            } else if (!pagingMetadataKey.getArrayPath().isEmpty()) {
                // Single-digit indices such as [0] are stripped and the rest is split on dots.
                // Example: "data.items[0].entries" becomes data, items, entries, and the first
                // name is looked up on the root.
                String[] objectLevelNames = pagingMetadataKey.getArrayPath().replaceAll("\\[[0-9]]", "").split("\\.");
                JsonNode topLevelNode = dataNode.get(objectLevelNames[0]);

                if (objectLevelNames.length > 1) {
                    JsonNode resolvedNode = resolveProperNode(objectLevelNames, topLevelNode);
                    // The return value can be dropped because parseJsonNode fills
                    // outputTypeBuilder in place, and that builder is built at the end of the
                    // method.
                    parseJsonNode(resolvedNode, outputTypeBuilder, context);
                } else {
                    return parseJsonNode(topLevelNode, outputTypeBuilder, context).build();
                }
            }
        }

        return outputTypeBuilder.build();
    }


    /**
     * Determine if the Node Resolves to an array and if so takes the first element
     * @param dataNode
     * @param outputTypeBuilder
     * @param context
     * @return
     * @throws MetadataResolvingException
     */
    private ObjectTypeBuilder parseJsonNode(JsonNode dataNode, ObjectTypeBuilder outputTypeBuilder, MetadataContext context) throws MetadataResolvingException {
      try {

          // An empty array, an empty object or a scalar node gives the item no fields. A null node
          // from a missing path name throws inside the try and is reported as an invalid payload
          // expression.
          if (dataNode.isEmpty() || dataNode.isNull()) {
              return outputTypeBuilder;
          }

          // When the path ends at an array, only its first element's fields are used, the same as
          // in the root-array case.
          return parseObjectType(dataNode.isArray() ? dataNode.get(0) : dataNode, outputTypeBuilder, context);
      } catch (Exception ex) {
          throw new MetadataResolvingException("Unable to resolve output metadata. Invalid payload expression specified.", FailureCode.INVALID_METADATA_KEY);
      }
    }


    /**
     * Resolves the json node for traversing to the objects for the fields using the object path passed in the paginated annotation
     * @param objectLevelNames
     * @param dataNode
     * @return
     * @throws MetadataResolvingException
     */
    private JsonNode resolveProperNode(String[] objectLevelNames, JsonNode dataNode) throws MetadataResolvingException {
        try {
            // The caller has already applied the first name, so the walk starts at index 1. Each
            // step reads the named field from an object, or from the first element of an array of
            // objects. A scalar or empty node, or an array whose first element is not an object,
            // is left unchanged for that step.
            for (int i = 1; i < objectLevelNames.length; i++) {
                if (!dataNode.isEmpty() && !dataNode.isNull()) {
                    if (dataNode.isObject()) {
                        dataNode = dataNode.get(objectLevelNames[i]);
                    } else if (dataNode.isArray() && dataNode.get(0).isObject()) {
                        dataNode = dataNode.get(0).get(objectLevelNames[i]);
                    }
                }
            }
            return dataNode;
        } catch (Exception ex) {
            throw new MetadataResolvingException("Unable to resolve output metadata. Invalid payload expression specified.", FailureCode.INVALID_METADATA_KEY);
        }
    }

    @Override
    public String getCategoryName() {
        return PAGING_METADATA_CATEGORY;
    }

    @Override
    public String getResolverName() {
        // Resolver name that sets this resolver apart from the non-paged output resolver.
        return "HttpPaginatedOutputMetadataResolver";
    }
}
