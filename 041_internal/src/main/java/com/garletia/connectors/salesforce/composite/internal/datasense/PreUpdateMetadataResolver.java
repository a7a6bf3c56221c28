/*
 * Resolves input and output types for an update step from the object metadata that MetadataService
 * retrieves for the given key. Both directions follow the same path: fetch an ObjectMetadata tree,
 * walk it with a DataSenseObjectMetadataVisitor, and return the type that visitor generates. The
 * output side first prepares the inherited builder state and hands richObjectTypeBuilder to the
 * visitor, so the output type is built on that base rather than from an empty builder.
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

public class PreUpdateMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  @Override
  public String getResolverName() {
    return PreUpdateMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {

    MetadataService metadataService =
        super.getMetadataService(metadataContext);

    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor =
        new DataSenseObjectMetadataVisitor(metadataContext);

    ObjectMetadata objectMetadata;
    try {
      // The same key string is passed as both arguments of the InternalMetadataKey.
      objectMetadata = metadataService.retrieveInputObjectMetadata(new InternalMetadataKey(key, key));
    } catch (MetadataException e) {
      // Service failures reach the runtime as a resolving error with an UNKNOWN failure code,
      // keeping the original message and cause; a ConnectionException is not caught and passes
      // through as it is.
      throw new MetadataResolvingException(e.getMessage(), FailureCode.UNKNOWN, e);
    }

    // The tree is walked into the visitor first, and the type is then taken from that same visitor
    // instance, so these two steps cannot be swapped.
    objectMetadata.accept(dataSenseObjectMetadataVisitor);

    return dataSenseObjectMetadataVisitor.generateMetadataType();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    MetadataService metadataService =
        super.getMetadataService(metadataContext);

    // Runs before the visitor is created, so the inherited builder state is already set up when
    // richObjectTypeBuilder is handed over.
    super.initializeBaseObjectTypeBuilder(metadataContext);

    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor =
        new DataSenseObjectMetadataVisitor(metadataContext, super.richObjectTypeBuilder);

    ObjectMetadata objectMetadata;
    try {
      objectMetadata = metadataService.retrieveOutputObjectMetadata(new InternalMetadataKey(key, key));
    } catch (MetadataException e) {
      throw new MetadataResolvingException(e.getMessage(), FailureCode.UNKNOWN, e);
    }

    objectMetadata.accept(dataSenseObjectMetadataVisitor);

    return dataSenseObjectMetadataVisitor.generateMetadataType();
  }

  @Override
  public String getCategoryName() {
    return "PreUpdateMetadataCategory";
  }
}
