/*
 * Supplies the Create operation's types from the service's description of the object named by the
 * key. Input and output both fetch that description with retrieveInputObjectMetadata and convert
 * it through DataSenseObjectMetadataVisitor. They differ only in the visitor: the output visitor
 * also receives the inherited richObjectTypeBuilder after initializeBaseObjectTypeBuilder has run,
 * while the input visitor gets just the context. Service errors become MetadataResolvingException
 * with FailureCode.UNKNOWN.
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
 * A metadata resolver that is in charge of resolving the metadata for the Create operation
 */
public class PreCreateMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver {

  @Override
  public String getResolverName() {
    return PreCreateMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    // The service is fetched per call from the context given, as on the output path below.
    MetadataService metadataService = getMetadataService(metadataContext);
    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor =
        new DataSenseObjectMetadataVisitor(metadataContext);
    ObjectMetadata objectMetadata;
    try {
      // The key fills both parts of the internal key, so Account becomes
      // InternalMetadataKey(Account, Account).
      objectMetadata = metadataService.retrieveInputObjectMetadata(new InternalMetadataKey(key, key));
    } catch (MetadataException e) {
      // The error is wrapped with its message and cause so the caller sees the declared exception
      // type.
      throw new MetadataResolvingException(e.getMessage(), FailureCode.UNKNOWN, e);
    }
    objectMetadata.accept(dataSenseObjectMetadataVisitor);
    return dataSenseObjectMetadataVisitor.generateMetadataType();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    MetadataService metadataService = getMetadataService(metadataContext);
    // Runs before the visitor is built, because the visitor receives the inherited
    // richObjectTypeBuilder and this class never sets that field itself.
    initializeBaseObjectTypeBuilder(metadataContext);
    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor =
        new DataSenseObjectMetadataVisitor(metadataContext, richObjectTypeBuilder);
    ObjectMetadata objectMetadata;
    try {
      // This is the same input-side lookup as getInputMetadata; the output type differs only
      // through the builder handed to the visitor.
      objectMetadata = metadataService.retrieveInputObjectMetadata(new InternalMetadataKey(key, key));
    } catch (MetadataException e) {
      throw new MetadataResolvingException(e.getMessage(), FailureCode.UNKNOWN, e);
    }
    // accept has to run before generateMetadataType so the result reflects the fetched object.
    objectMetadata.accept(dataSenseObjectMetadataVisitor);
    return dataSenseObjectMetadataVisitor.generateMetadataType();
  }

  @Override
  public String getCategoryName() {
    return "PreCreateMetadataCategory";
  }
}
