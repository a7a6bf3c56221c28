/*
 * Base for the metadata resolvers that describe operation inputs and outputs. It pulls the config
 * and connection out of a MetadataContext and hands them to the ConnectorOperations template to
 * get a MetadataService. It uses that service to list metadata keys or to fetch object metadata,
 * which a DataSenseObjectMetadataVisitor turns into a MetadataType. Subclasses call
 * initializeBaseObjectTypeBuilder first and then read the two builder fields it fills. The static
 * helpers build fixed result shapes that need no connection.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import com.garletia.connectors.salesforce.composite.internal.config.SalesforceCompositeConfig;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.metadata.visitor.DataSenseObjectMetadataVisitor;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.InternalMetadataKey;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.MetadataFieldEnum;
import com.garletia.connectors.salesforce.composite.internal.model.metadata.ObjectMetadata;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataService;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataServiceImpl;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.connectors.atlantic.commons.builder.execution.ExecutionBuilder;
import org.mule.connectors.commons.template.operation.ConnectorOperations;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.extension.api.exception.ModuleException;

public abstract class AbstractMetadataResolver
    extends ConnectorOperations<SalesforceCompositeConfig, SalesforceCompositeConnection, MetadataService> {

  /**
   * Top-level input type with the method and url fields; it stays null until one of the
   * initializers runs and is replaced on every call.
   */
  protected ObjectTypeBuilder baseObjectTypeBuilder;
  /**
   * Builder of the nested richInput object inside baseObjectTypeBuilder, so fields added here
   * appear under richInput when the base type is built.
   */
  protected ObjectTypeBuilder richObjectTypeBuilder;

  protected AbstractMetadataResolver() {
    // Passes MetadataServiceImpl's constructor to the template, which builds the service from the
    // config and connection given to newExecutionBuilder.
    super(MetadataServiceImpl::new);
  }

  protected void initializeBaseObjectTypeBuilder(MetadataContext metadataContext) {

    // Builds the base type first and then adds the richInput field onto that same builder, so both
    // fields point into one tree; calling this again discards the earlier builders.
    richObjectTypeBuilder = initializeBaseObjectTypeBuilderWithoutRichInput(metadataContext)
        .addField()
        .key("richInput")
        .label("richInput")
        .value()
        .objectType()
        .id("richInput");

  }

  protected ObjectTypeBuilder initializeBaseObjectTypeBuilderWithoutRichInput(MetadataContext metadataContext) {
    baseObjectTypeBuilder = metadataContext.getTypeBuilder().objectType();

    MetadataFieldEnum.addMultipleFields(baseObjectTypeBuilder, "method", "url");

    return baseObjectTypeBuilder;
  }

  /**
   * The execution builder runs retrieveMetadataKeys on the service and maps each internal key to a
   * MetadataKey with the same id and display name.
   */
  public Set<MetadataKey> getKeys(MetadataContext metadataContext) throws MetadataResolvingException, ConnectionException {
    return newExecutionBuilder(metadataContext)
        .execute(MetadataService::retrieveMetadataKeys,
                 keys -> keys.stream()
                     .map(internalMetadataKey -> MetadataKeyBuilder.newKey(internalMetadataKey.getId())
                         .withDisplayName(internalMetadataKey.getDisplayName())
                         .build())
                     .collect(Collectors.toSet()));
  }

  private SalesforceCompositeConfig getConfigFromMetadataContext(MetadataContext metadataContext)
      throws MetadataResolvingException {

    Optional<SalesforceCompositeConfig> value = metadataContext.getConfig();
    if (value.isPresent()) {
      return value.get();
    }
    // A resolver called without a configuration fails here with COMPONENT_NOT_FOUND instead of
    // passing null on to the service.
    throw new MetadataResolvingException("Config is not present", FailureCode.COMPONENT_NOT_FOUND);
  }

  private SalesforceCompositeConnection getConnectionFromMetadataContext(MetadataContext metadataContext)
      throws MetadataResolvingException, ConnectionException {

    Optional<SalesforceCompositeConnection> value = metadataContext.getConnection();

    if (value.isPresent()) {
      return value.get();
    }
    throw new MetadataResolvingException("Connection is not present", FailureCode.COMPONENT_NOT_FOUND);
  }

  /**
   * Builds a service straight from the context, outside the execution builder that
   * newExecutionBuilder and getKeys use.
   */
  @Deprecated
  protected MetadataService getMetadataService(MetadataContext metadataContext) throws ConnectionException,
      MetadataResolvingException {

    return new MetadataServiceImpl(getConfigFromMetadataContext(metadataContext),
                                   getConnectionFromMetadataContext(metadataContext));
  }

  protected ExecutionBuilder<MetadataService> newExecutionBuilder(MetadataContext metadataContext)
      throws ConnectionException, MetadataResolvingException {

    // The config is read before the connection, so a context missing both reports the missing
    // config.
    return super.newExecutionBuilder(getConfigFromMetadataContext(metadataContext),
                                     getConnectionFromMetadataContext(metadataContext));
  }

  protected MetadataType generateOutputMetadataType(String key, MetadataService metadataService,
                                                    DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor)
      throws MetadataResolvingException {

    ObjectMetadata objectMetadata;

    try {
      // The key is used as both id and display name of the internal key; a ModuleException from
      // the service becomes a MetadataResolvingException with code UNKNOWN that keeps the cause.
      objectMetadata = metadataService.retrieveOutputObjectMetadata(new InternalMetadataKey(key, key));
    } catch (ModuleException e) {
      throw new MetadataResolvingException(e.getMessage(), FailureCode.UNKNOWN, e);
    }
    // accept runs first so that the visitor has walked the object metadata before it generates the
    // type.
    objectMetadata.accept(dataSenseObjectMetadataVisitor);
    return dataSenseObjectMetadataVisitor.generateMetadataType();
  }

  protected MetadataType generateInputMetadataType(String key, MetadataService metadataService,
                                                   DataSenseObjectMetadataVisitor dataSenseObjectMetadataVisitor)
      throws MetadataResolvingException {

    ObjectMetadata objectMetadata;

    try {
      // Same flow as the output variant, but against the service's input metadata.
      objectMetadata = metadataService.retrieveInputObjectMetadata(new InternalMetadataKey(key, key));
    } catch (ModuleException e) {
      throw new MetadataResolvingException(e.getMessage(), FailureCode.UNKNOWN, e);
    }
    objectMetadata.accept(dataSenseObjectMetadataVisitor);
    return dataSenseObjectMetadataVisitor.generateMetadataType();
  }

  /**
   * Input shape for post operations: an object with id result holding a numeric statusCode and an
   * open result object.
   */
  public static MetadataType getInputMetadataForPostOperation(BaseTypeBuilder baseTypeBuilder) {
    ObjectTypeBuilder result = baseTypeBuilder.objectType().id("result");
    result.addField().key("statusCode").value().numberType();
    result.addField().key("result").value().objectType();

    return result.build();
  }

  public static MetadataType getOutputWithStatusResultErrors(BaseTypeBuilder baseTypeBuilder) {

    ObjectTypeBuilder objectTypeBuilder = baseTypeBuilder.objectType().id("result");
    objectTypeBuilder.addField().key("statusCode").value().numberType();
    objectTypeBuilder.addField().key("result").value().objectType();

    // Adds to that shape an errors array whose entries hold string errorCode and message fields.
    ObjectTypeBuilder errorsObjectTypeBuilder =
        objectTypeBuilder.addField().key("errors").value().arrayType().of().objectType().id("errors");
    errorsObjectTypeBuilder.addField().key("errorCode").value().stringType();
    errorsObjectTypeBuilder.addField().key("message").value().stringType();

    return objectTypeBuilder.build();

  }
}
