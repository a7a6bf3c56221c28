/*
 * Gives the Retrieve operation its types. The input is a wrapper object with one property named
 * after the key, whose value is an object with no declared properties. The output is built from
 * the service's description of the object named by the key. computePostRetrieveMetadata fetches
 * that description with retrieveInputObjectMetadata, converts it through
 * DataSenseObjectMetadataVisitor, and wraps any MetadataException as MetadataResolvingException.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

import com.garletia.connectors.salesforce.composite.internal.datasense.model.InternalMetadataKey;
import com.garletia.connectors.salesforce.composite.internal.datasense.model.ObjectMetadata;
import com.garletia.connectors.salesforce.composite.internal.datasense.visitor.DataSenseObjectMetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.error.exception.MetadataException;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataService;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

/**
 * A metadata resolver that is in charge of resolving the metadata for Retrieve operation
 */
public class PostRetrieveMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  @Override
  public String getResolverName() {
    return PostRetrieveMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    // No id is set on the outer type. For example, the key Contact produces an object with a
    // single property Contact that holds an open object.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType();
    objectTypeBuilder.addField().key(key).label(key).value().objectType();
    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    return computePostRetrieveMetadata(metadataContext, key);
  }

  /**
   * Follows the same fetch, wrap and visit sequence as the other service-backed resolvers, always
   * on the input-side description.
   */
  private MetadataType computePostRetrieveMetadata(MetadataContext metadataContext, String key)
      throws ConnectionException, MetadataResolvingException {
    MetadataService metadataService = getMetadataService(metadataContext);
    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor =
        new DataSenseObjectMetadataVisitor(metadataContext);
    ObjectMetadata objectMetadata;
    try {
      // Both parts of the internal key are the operation key. The input-side description is
      // fetched here, so the output type mirrors the shape the service reports for input.
      objectMetadata = metadataService.retrieveInputObjectMetadata(new InternalMetadataKey(key, key));
    } catch (MetadataException e) {
      // The message and cause are kept, and FailureCode.UNKNOWN is attached because the service
      // error carries no finer code here.
      throw new MetadataResolvingException(e.getMessage(), FailureCode.UNKNOWN, e);
    }
    // accept must come before generateMetadataType so that the visitor has walked the object
    // first.
    objectMetadata.accept(dataSenseObjectMetadataVisitor);
    return dataSenseObjectMetadataVisitor.generateMetadataType();
  }

  @Override
  public String getCategoryName() {
    return "PostRetrieveMetadataCategory";
  }
}
