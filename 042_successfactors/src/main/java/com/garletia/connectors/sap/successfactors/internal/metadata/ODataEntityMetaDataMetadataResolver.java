/*
 * Builds dynamic metadata for OData entity sets. The metadata keys are the entity set names from
 * the service. For a chosen key, the input and output types are object types with one field per
 * entity property. Each call goes through an execution builder that creates a MetadataService from
 * the context's configuration and connection and applies this class's exception handlers. The
 * shared `getMetadata` maps OData property types to Mule types, and a subclass reuses it for
 * key-only input.
 */
package com.garletia.connectors.sap.successfactors.internal.metadata;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.error.exception.SuccessFactorsException;
import com.garletia.connectors.sap.successfactors.internal.error.exception.UnknownException;
import com.garletia.connectors.sap.successfactors.internal.model.odata.metadata.ODataProperty;
import com.garletia.connectors.sap.successfactors.internal.service.MetadataService;
import com.garletia.connectors.sap.successfactors.internal.service.MetadataServiceImpl;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.connectors.atlantic.commons.builder.execution.ExecutionBuilder;
import org.mule.connectors.commons.template.metadata.ConnectorMetadataResolver;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

/**
 * Dynamic metadata resolver for OData entity properties
 */
public class ODataEntityMetaDataMetadataResolver
  extends ConnectorMetadataResolver<SuccessFactorsConfiguration, SuccessFactorsConnection, MetadataService>
  implements OutputTypeResolver<String>, TypeKeysResolver, InputTypeResolver<String> {

  public ODataEntityMetaDataMetadataResolver() {
    // Passes a factory that builds a MetadataServiceImpl from configuration and connection, the
    // same pair FieldNameValueProvider passes by hand.
    super(MetadataServiceImpl::new);
  }

  @Override
  public String getResolverName() {
    // The fully qualified class name makes this name distinct; the subclass overrides it with a
    // plain string.
    return ODataEntityMetaDataMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
    throws MetadataResolvingException, ConnectionException {
    return getPropertiesMetadata(metadataContext, key);
  }

  @Override
  public Set<MetadataKey> getKeys(MetadataContext context)
    throws MetadataResolvingException, ConnectionException {

    // Each entity set name becomes one metadata key, with no display name.
    return this.<Set<String>>newExecutionBuilder(context)
      .execute(MetadataService::getEntitySets)
      .stream()
      .map(MetadataKeyBuilder::newKey)
      .map(MetadataKeyBuilder::build)
      .collect(Collectors.toSet());
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
    throws MetadataResolvingException, ConnectionException {
    return getPropertiesMetadata(metadataContext, key);
  }

  @Override
  public String getCategoryName() {
    // Not overridden by the subclass, so both resolvers report this same category.
    return "ODataEntityMetaDataMetadataResolver";
  }

  private MetadataType getPropertiesMetadata(
    MetadataContext metadataContext,
    String key
  ) throws ConnectionException, MetadataResolvingException {
    // Calls getEntitySetProperties on a fresh service with the key as its argument, then turns the
    // returned property list into a type.
    return this.getMetadata(
      metadataContext,
      this.<List<ODataProperty>>newExecutionBuilder(metadataContext)
        .execute(MetadataService::getEntitySetProperties)
        .withParam(key)
    );
  }

  protected MetadataType getMetadata(
    MetadataContext metadataContext,
    List<ODataProperty> properties
  ) throws MetadataResolvingException, ConnectionException {

    // One object type is built per call, and every property adds one field to it.
    final var typeBuilder = metadataContext.getTypeBuilder().objectType();
    properties.forEach(property -> {
      // Field key and label are both the property name, and required follows the property's flag.
      final var baseTypeBuilder = typeBuilder.addField()
        .key(property.getName())
        .label(property.getName())
        .required(property.isRequired())
        .value();

      // Maps the property's OData type name to a Mule type. For example, "Int64" becomes a number
      // and "DateTimeOffset" becomes a date-time. Names are matched exactly, so any spelling not
      // listed here falls to the default.
      switch (property.getType()) {
        case "String", "Guid" -> baseTypeBuilder.stringType();
        case "Binary" -> baseTypeBuilder.binaryType();
        case "Boolean" -> baseTypeBuilder.booleanType();
        case "Byte", "Decimal", "Double", "Int16", "Int32",
          "Int64", "SByte", "Single" -> baseTypeBuilder.numberType();
        case "Time", "DateTime", "DateTimeOffset" ->
          baseTypeBuilder.dateTimeType();
        // Any other type name, such as a complex or navigation type, becomes an untyped object.
        default ->
          baseTypeBuilder.objectType();
      }
    });
    return typeBuilder.build();
  }

  @Override
  protected ExecutionBuilder<MetadataService> newExecutionBuilder(MetadataContext metadataContext)
    throws ConnectionException {
    // Any exception raised during execution is wrapped in UnknownException, and a
    // SuccessFactorsException is rethrown as it is by its own handler.
    return super.newExecutionBuilder(metadataContext)
      .withExceptionHandler(Exception.class, exception -> {
        throw new UnknownException(exception);
      }
    )
    .withExceptionHandler(SuccessFactorsException.class, error -> {
      throw error;
    });
  }
}
