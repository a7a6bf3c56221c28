/*
 * Shared base for the connector's metadata resolvers: it ties each resolver to a MetadataService
 * and offers two ways to build a common input type. initializeBaseObjectTypeBuilder calls
 * initializeBaseObjectTypeBuilderWithoutRichInput, which stores a fresh root builder in
 * baseObjectTypeBuilder and returns the nested subRequest builder, onto which a richInput object
 * is then added. getKeys reaches the service through newExecutionBuilder, which takes the config
 * and connection out of the MetadataContext. Subclasses that build from the fields must call an
 * initializer first, because both fields start null and are replaced on every call.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

import com.garletia.connectors.salesforce.composite.internal.config.SalesforceCompositeConfig;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.datasense.model.InternalMetadataKey;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataService;
import com.garletia.connectors.salesforce.composite.internal.service.MetadataServiceImpl;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.connectors.atlantic.commons.builder.execution.ExecutionBuilder;
import org.mule.connectors.commons.template.config.ConnectorConfig;
import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.connectors.commons.template.operation.ConnectorOperations;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;

/**
 * Superclass containing most common methods used by metadata resolvers in this connector.
 */
public abstract class AbstractMetadataResolver extends
    ConnectorOperations<SalesforceCompositeConfig, SalesforceCompositeConnection, MetadataService> {

  /**
   * Type id given to the root object built in initializeBaseObjectTypeBuilderWithoutRichInput.
   */
  private static final String ID = "id";
  /**
   * Root builder: null until an initializer runs, then replaced on each call, so build from it
   * right after initializing.
   */
  protected ObjectTypeBuilder baseObjectTypeBuilder;
  /**
   * Points at the richInput object nested inside subRequest, not at the root.
   */
  protected ObjectTypeBuilder richObjectTypeBuilder;

  protected AbstractMetadataResolver() {
    // Hands MetadataServiceImpl's constructor to the superclass, which is typed for
    // MetadataService.
    super(MetadataServiceImpl::new);
  }

  /**
   * Initializes the baseObjectTypeBuilder and richObjectTypeBuilder, each one with the necessary parameters that are common
   * for this metadata resolvers.
   * 
   * @param metadataContext
   */
  protected void initializeBaseObjectTypeBuilder(MetadataContext metadataContext) {
    // The richInput field goes on the subRequest builder returned by the call, so the root ends up
    // as id -> subRequest -> {method, url, richInput}. The richInput builder is kept in a field so
    // callers can add fields to it.
    richObjectTypeBuilder = initializeBaseObjectTypeBuilderWithoutRichInput(metadataContext)
        .addField()
        .key("richInput")
        .label("richInput")
        .value()
        .objectType()
        .id("richInput");
  }

  /**
   * Initializes the baseObjectTypeBuilder - the one without richInput.
   * 
   * @param metadataContext
   * @return objectTypeBuilder of SubRequestBuilder previously initialized.
   */
  protected ObjectTypeBuilder initializeBaseObjectTypeBuilderWithoutRichInput(MetadataContext metadataContext) {
    // Assigned as a side effect, so callers can build the whole root from baseObjectTypeBuilder
    // even though only the subRequest builder is returned.
    baseObjectTypeBuilder =
        metadataContext.getTypeBuilder().objectType().id(ID);

    ObjectTypeBuilder subRequestObjectTypeBuilder = baseObjectTypeBuilder.addField().key("subRequest")
        .label("subRequest").value().objectType().id("subRequest");
    subRequestObjectTypeBuilder.addField().key("method").label("method").value().stringType().id("method");
    subRequestObjectTypeBuilder.addField().key("url").label("url").value().stringType().id("url");
    // Returning the nested builder lets the caller extend subRequest rather than the root.
    return subRequestObjectTypeBuilder;
  }

  public Set<MetadataKey> getKeys(MetadataContext metadataContext)
      throws MetadataResolvingException, ConnectionException {
    // The first lambda runs against the MetadataService and the second converts its result. The
    // cast expects retrieveMetadataKeys to yield a List of InternalMetadataKey, and each entry
    // becomes a MetadataKey with the same id and display name. Collecting into a Set merges keys
    // that compare equal.
    return newExecutionBuilder(metadataContext).execute(
                                                        (metadataService) -> metadataService.retrieveMetadataKeys(),
                                                        (keys) -> ((List<InternalMetadataKey>) keys).stream()
                                                            .map(internalMetadataKey -> MetadataKeyBuilder
                                                                .newKey(internalMetadataKey.getId())
                                                                .withDisplayName(internalMetadataKey.getDisplayName())
                                                                .build())
                                                            .collect(Collectors.toSet()));
  }

  @Deprecated
  protected MetadataService getMetadataService(MetadataContext metadataContext)
      throws ConnectionException, MetadataResolvingException {
    // Builds a service directly instead of going through an execution builder. Optional.get throws
    // NoSuchElementException if the context has no config or no connection.
    return new MetadataServiceImpl((SalesforceCompositeConfig) metadataContext.getConfig().get(),
                                   (SalesforceCompositeConnection) metadataContext.getConnection().get());
  }

  protected ExecutionBuilder<MetadataService> newExecutionBuilder(MetadataContext metadataContext)
      throws ConnectionException, MetadataResolvingException {

    // The same Optional.get rule applies here; the casts narrow the context's objects to the types
    // the superclass method accepts.
    return super.newExecutionBuilder((ConnectorConfig) metadataContext.getConfig()
        .get(),
                                     (ConnectorConnection) metadataContext.getConnection().get());
  }

}
