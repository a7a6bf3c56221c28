/*
 * Supplies design-time metadata for Dynamics NAV codeunit operations reached over SOAP. getKeys
 * builds a two-level key tree of codeunit service and then operation: it asks the discovery client
 * for the services and a per-service SOAP client for each service's operations. Once a service and
 * an operation are picked, getInputMetadata and getOutputType ask that service's client for the
 * operation's Java class, read its XML-bound fields and build a metadata type through the
 * inherited helpers. Every call first takes the connection from the metadata context.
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
 * This resolver is used to retrieve metadata from the soap endpoint of Dynamics NAV. In particular it retrieves the metadata around Dynamics NAV codeunit services.
 * <p>
 * It exposes first level keys as Codeunit services names and as second level keys the relative operations names
 */
public class CodeUnitMetadataResolver extends SOAPServicesMetadata implements TypeKeysResolver, OutputTypeResolver<ServiceOperationParam>, InputTypeResolver<ServiceOperationParam> {

    @Override
    public Set<MetadataKey> getKeys(MetadataContext metadataContext) throws MetadataResolvingException, ConnectionException {

        Set<MetadataKey> result = new HashSet<>();

        DynamicsNavConnection connection = extractConnection(metadataContext);

        // for each codeunit service retrieve its operations
        getDiscoveryClient(connection).getCodeunitServices().forEach(service -> {
            // One client is fetched for each service just to list its operations.
            List<String> operations = getCodeUnitServiceClient(connection, service).getOperationsNames();

            // Services with no operations are left out, so the tree never has a first-level key
            // without children.
            if (!operations.isEmpty()) {
                // create the metadata key tree
                MetadataKeyBuilder firstLevelKey = MetadataKeyBuilder.newKey(service).withDisplayName(service);

                operations.forEach(operation -> {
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
        // The fully qualified class name serves as the resolver name.
        return CodeUnitMetadataResolver.class.getName();
    }

    @Override
    public MetadataType getInputMetadata(MetadataContext metadataContext, ServiceOperationParam serviceOperationParam) throws MetadataResolvingException, ConnectionException {
        // Service and operation are the two key levels picked from the tree that getKeys built.
        String service = serviceOperationParam.getService();
        String operation = serviceOperationParam.getOperation();

        DynamicsNavConnection connection = extractConnection(metadataContext);

        // retrieve current operation input type
        Class operationInputType = getCodeUnitServiceClient(connection, service).getOperationInputType(operation);

        // Read from the declared input class. When that class holds exactly one field that
        // isListOrPojo tags as List or Pojo, the class is swapped for that field's type below; a
        // class with two fields keeps its wrapper. Objects.equals tolerates a null tag.
        List<XmlTypeField> fields = BeanUtils.getXmlTypeFields(operationInputType);

        // if the type field has only one element which is a list, get rid of the body wrapper element and expose directly the array
        // for everything else complex type such as a POJO pass this class
        if (fields.size() == 1 && (Objects.equals(BeanUtils.isListOrPojo(fields.get(0).getType()), "List") || Objects.equals(BeanUtils.isListOrPojo(fields.get(0).getType()), "Pojo")))
            operationInputType = fields.get(0).getType();

        // The id is the simple name of whichever class was kept: the single field's type after
        // unwrapping, otherwise the input class itself.
        ObjectTypeBuilder builder = metadataContext.getTypeBuilder().objectType().id(operationInputType.getSimpleName());

        // The inherited getMetadataType fills the builder from the chosen class and the field
        // list.
        return getMetadataType(builder, operationInputType, fields);
    }

    @Override
    public String getCategoryName() {
        return "CodeUnitMetadataCategory";
    }

    @Override
    public MetadataType getOutputType(MetadataContext context, ServiceOperationParam serviceOperationParam) throws MetadataResolvingException, ConnectionException {

        String service = serviceOperationParam.getService();
        String operation = serviceOperationParam.getOperation();

        DynamicsNavConnection connection = extractConnection(context);

        // retrieve current operation output type
        Class type = getCodeUnitServiceClient(connection, service).getOperationOutputType(operation);
        // The inherited getOutputFieldType adjusts the output class first, and the fields are then
        // read from the class it returns, so the id and the fields both describe that class.
        type = getOutputFieldType(type);

        ObjectTypeBuilder builder = context.getTypeBuilder().objectType().id(type.getSimpleName());

        return getMetadataType(builder, type, BeanUtils.getXmlTypeFields(type));
    }

    private static DynamicsNavConnection extractConnection(MetadataContext metadataContext) throws ConnectionException, MetadataResolvingException {

        Optional<DynamicsNavConnection> optionalConnection = metadataContext.getConnection();
        // A context with no connection fails here with CONNECTION_FAILURE instead of causing a
        // null dereference later.
        return optionalConnection.orElseThrow(() -> new MetadataResolvingException("No connection available.", FailureCode.CONNECTION_FAILURE));
    }

    private DynamicsNavSoapClient getCodeUnitServiceClient(DynamicsNavConnection connection, String service) {
        // Asks the connection's SOAP client provider for the client of one codeunit service,
        // looked up by name.
        return connection.getSoapClientProvider().getCodeUnitClient(service);
    }
}
