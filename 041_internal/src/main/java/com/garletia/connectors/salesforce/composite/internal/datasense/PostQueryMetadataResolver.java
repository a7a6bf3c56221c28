/*
 * Builds the Query operation's types from the service's description of the object named by the
 * key. Input and output both go through computeMetadata, which asks the MetadataService for that
 * object and turns the answer into a Mule type with DataSenseObjectMetadataVisitor. The boolean
 * flag alone chooses whether the input or the output description is fetched; the rest of the path
 * is shared. Service failures surface as MetadataResolvingException with FailureCode.UNKNOWN.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

import com.garletia.connectors.salesforce.composite.internal.datasense.model.InternalMetadataKey;
import com.garletia.connectors.salesforce.composite.internal.datasense.model.ObjectMetadata;
import com.garletia.connectors.salesforce.composite.internal.datasense.visitor.DataSenseObjectMetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.error.exception.MetadataException;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataService;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

/**
 * A metadata resolver that is in charge of resolving the metadata for the Query operation.
 */
public class PostQueryMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  @Override
  public String getResolverName() {
    return PostQueryMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    return computeMetadata(metadataContext, key, true);
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    return computeMetadata(metadataContext, key, false);
  }

  /**
   * isComputingInput picks the service call: true fetches the input description and false fetches
   * the output description. Key handling, error wrapping and conversion are the same in both
   * cases.
   */
  private MetadataType computeMetadata(MetadataContext metadataContext, String key,
                                       boolean isComputingInput)
      throws ConnectionException, MetadataResolvingException {
    // The service is obtained from the context passed in on each call rather than kept in a field.
    MetadataService metadataService = getMetadataService(metadataContext);
    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor =
        new DataSenseObjectMetadataVisitor(metadataContext);
    ObjectMetadata objectMetadata;
    try {
      // The key fills both parts of InternalMetadataKey, so the key Account becomes
      // InternalMetadataKey(Account, Account).
      objectMetadata =
          isComputingInput
              ? metadataService.retrieveInputObjectMetadata(new InternalMetadataKey(key, key))
              : metadataService.retrieveOutputObjectMetadata(new InternalMetadataKey(key, key));
    } catch (MetadataException e) {
      // Keeps the service error's message and cause, so the caller receives the exception type
      // this method declares.
      throw new MetadataResolvingException(e.getMessage(), FailureCode.UNKNOWN, e);
    }
    // accept runs first, so the visitor has walked the metadata before generateMetadataType is
    // asked for the result.
    objectMetadata.accept(dataSenseObjectMetadataVisitor);
    return dataSenseObjectMetadataVisitor.generateMetadataType();
  }

  @Override
  public String getCategoryName() {
    return "PostQueryMetadataCategory";
  }
}
