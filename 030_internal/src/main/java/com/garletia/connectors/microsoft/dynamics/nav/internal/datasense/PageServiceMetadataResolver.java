/*
 * Supplies Mule DataSense metadata for the Page web services of a NAV SOAP endpoint. It lists each
 * service with its operations as a two-level key tree, and builds input and output types for a
 * chosen service and operation pair. Every method first takes the connection from the metadata
 * context, then asks the connection's SOAP client provider for the page client of the named
 * service, and reads the operation's request or response class from that client. The class may be
 * narrowed to the type that carries the payload, then turned into a Mule object type by the shared
 * base-class helpers.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.datasense;

import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.DynamicsNavConnection;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap.XmlTypeField;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap.client.DynamicsNavSoapClient;
import com.garletia.connectors.dynamicsnav.internal.service.utils.BeanUtils;
import com.garletia.connectors.dynamicsnav.internal.utils.ServiceOperationParam;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

/**
 * DataSense metadata resolver for NAV SOAP Page services operations
 *
 */
public class PageServiceMetadataResolver extends SOAPServicesMetadata
    implements TypeKeysResolver, OutputTypeResolver<ServiceOperationParam>, InputTypeResolver<ServiceOperationParam> {

  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext) throws MetadataResolvingException, ConnectionException {
    Set<MetadataKey> result = new HashSet<>();
    DynamicsNavConnection connection = extractConnection(metadataContext);
    // Service names come from the discovery client, which the base class caches per connection
    // object; each service then needs its own page client to list its operations.
    getDiscoveryClient(connection).getPageServices().forEach(service -> {
      List<String> operations = getPageServiceClient(connection, service).getOperationsNames();
      // Services with no operations are skipped, so every key in the result has at least one
      // child.
      if (!operations.isEmpty()) {
        MetadataKeyBuilder firstLevelKey = MetadataKeyBuilder.newKey(service).withDisplayName(service);
        operations.forEach(operation -> {
          // Operation keys use the operation name as both id and display name and are attached as
          // children of the service key.
          MetadataKeyBuilder secondLevelKey = MetadataKeyBuilder.newKey(operation).withDisplayName(operation);
          firstLevelKey.withChild(secondLevelKey);
        });
        result.add(firstLevelKey.build());
      }
    });

    return result;
  }

  @Override
  public String getResolverName() {
    // The fully qualified class name identifies the resolver, while getCategoryName uses the
    // simple name.
    return PageServiceMetadataResolver.class.getName();
  }


  @Override
  public String getCategoryName() {
    return PageServiceMetadataResolver.class.getSimpleName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, ServiceOperationParam key)
      throws MetadataResolvingException, ConnectionException {
    String service = key.getService();
    String operation = key.getOperation();
    DynamicsNavConnection connection = extractConnection(metadataContext);

    Class operationInputType = getPageServiceClient(connection, service).getOperationInputType(operation);
    List<XmlTypeField> fields = BeanUtils.getXmlTypeFields(operationInputType);
    // When the request class declares no fields, the request class itself is kept as the input
    // type.
    if (fields.size() == 1 && Objects.equals(BeanUtils.isListOrPojo(fields.get(0).getType()), "List"))
    {
      operationInputType = fields.get(0).getType();
    }
    else if (!fields.isEmpty() && Objects.equals(BeanUtils.isListOrPojo(fields.get(0).getType()), "Pojo"))
    {
      operationInputType = fields.get(0).getType();
    }
    ObjectTypeBuilder builder = metadataContext.getTypeBuilder().objectType().id(operationInputType.getSimpleName());
    // The field list still comes from the request class, not the narrowed type, so in the Customer
    // case the metadata gets an entry for that field and then, through the base-class recursion,
    // the fields of Customer.
    return getMetadataType(builder, operationInputType, fields);
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, ServiceOperationParam key) throws MetadataResolvingException, ConnectionException {
    String service = key.getService();
    String operation = key.getOperation();
    DynamicsNavConnection connection = extractConnection(metadataContext);
    Class type = getPageServiceClient(connection, service).getOperationOutputType(operation);

    // Unlike the input side, the output fields are read from the narrowed class, so a response
    // whose first declared field has type X is described by X's own fields.
    type = getOutputFieldType(type);

    ObjectTypeBuilder builder = metadataContext.getTypeBuilder().objectType().id(type.getSimpleName());
    return getMetadataType(builder, type, BeanUtils.getXmlTypeFields(type));
  }

  private DynamicsNavSoapClient getPageServiceClient(DynamicsNavConnection connection, String service) {
    return connection.getSoapClientProvider().getPageClient(service);
  }

  private static DynamicsNavConnection extractConnection(MetadataContext metadataContext)
      throws ConnectionException, MetadataResolvingException {
    Optional<DynamicsNavConnection> optionalConnection = metadataContext.getConnection();
    // A missing connection is reported as a metadata failure with CONNECTION_FAILURE rather than
    // as an empty result.
    return optionalConnection.orElseThrow(
        () ->
            new MetadataResolvingException("No connection available.", FailureCode.CONNECTION_FAILURE));
  }
}
