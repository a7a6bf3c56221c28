package com.garletia.connectors.salesforce.composite.internal.metadata;

import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.DataSenseObjectMetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.ComplexObjectMetadata;
import com.garletia.connectors.salesforce.composite.internal.transformer.ObjectQuery;

import java.util.List;
import java.util.Optional;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OutputType resolver that resolves post query operations metadata information.
 * 
 */
public class PostQueryMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  // logger object
  private static final Logger logger = LoggerFactory.getLogger(PostQueryMetadataResolver.class);

  @Override
  public String getResolverName() {
    return PostQueryMetadataResolver.class.getName();
  }

  /**
   * Returns the metadata of the input data structure that this operation expects to receive. Dynamic metadata is computed for
   * this operation: see {@link #getOutputType(MetadataContext, String)}.
   *
   * @param metadataContext context information required to retrieve metadata
   */
  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String s) {
    // Unlike the retrieve, search and update post resolvers, the input here is a fixed numeric
    // statusCode plus an untyped result object. It is not the shared post-operation shape.
    return getInputType(metadataContext);
  }

  /**
   * Returns the MetadataType for the output data structure that this operation generates, given a certain metadata key. The
   * SObject and fields are taken from the query and their metadata is obtained through the metadata service.
   *
   * @param metadataContext context information required to retrieve metadata
   * @param query           String containing the query for which metadata needs to be generated
   * @return the output metadata for the given query
   */
  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String query) {
    return computeOutputType(metadataContext, query);
  }

  @Override
  public String getCategoryName() {
    return "PostQueryMetadataCategory";
  }

  private MetadataType computeOutputType(MetadataContext metadataContext, String query) {

    // The attributes field is added before the query is parsed, so both the visitor path and the
    // fallback include it. The id matches the one used by the retrieve resolver.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("PostRetrieveResult");

    // Let's add the "attributes" element that provides type and url details of the SObject
    ObjectTypeBuilder attributesObjectTypeBuilder = objectTypeBuilder.addField().key("attributes").value().objectType();
    attributesObjectTypeBuilder.addField().key("type").value().stringType();
    attributesObjectTypeBuilder.addField().key("url").value().stringType();

    // Parse the input query string to obtain the SObject and query fields
    try {
      // The metadata key is the query text itself. An empty result skips the metadata service and
      // ends in the fallback below.
      Optional<ObjectQuery> objectQuery = ObjectQuery.from(query);

      if (objectQuery.isPresent()) {
        String objectName = objectQuery.get().getName();
        // The parsed field names go to the metadata service with the object name. If there is no
        // service, a metadata object with only the name is visited, so no field metadata is
        // fetched.
        List<String> fields = objectQuery.get().getFields();

        // Obtain the SObject's field metadata info
        //@formatter:off
        ComplexObjectMetadata objectMetadata = Optional.ofNullable(getMetadataService(metadataContext))
                .map(service -> service.computeObjectMetadata(objectName, fields))
                .orElseGet(() -> new ComplexObjectMetadata(null, objectName, null));
        //@formatter:on

        // Initialize data sense complex object metadata visitor
        DataSenseObjectMetadataVisitor metadataVisitor = new DataSenseObjectMetadataVisitor(metadataContext, objectTypeBuilder);

        // Visit the SObject's metadata
        objectMetadata.accept(metadataVisitor);

        // Generate and return the output metadata model
        return metadataVisitor.generateMetadataType();
      }
    } catch (Exception e) {
      // Queries that cannot be handled fall through to the basic metadata below
    }

    // Fall back to metadata without the SObject's fields
    logger.warn("Unable to parse query: {}", query);
    // Reached when the query yields nothing or when parsing, fetching or visiting throws. A
    // warning is logged and the type holds only the attributes field.
    return objectTypeBuilder.build();
  }

  private static MetadataType getInputType(MetadataContext metadataContext) {
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType();
    // This input shape is fixed and independent of the query.
    objectTypeBuilder.addField().key("statusCode").value().numberType();
    objectTypeBuilder.addField().key("result").value().objectType();

    return objectTypeBuilder.build();
  }
}
