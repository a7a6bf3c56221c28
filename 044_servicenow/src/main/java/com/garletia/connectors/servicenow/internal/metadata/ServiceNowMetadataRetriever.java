package com.garletia.connectors.servicenow.internal.metadata;

import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;
import com.garletia.connectors.servicenow.internal.error.ServiceNowErrorType;
import com.garletia.connectors.servicenow.internal.error.exception.ServiceNowException;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.wsdl.parser.model.WsdlModel;
import org.mule.wsdl.parser.model.operation.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Retrieves and process resources from ServiceNow.
 * <p>
 * == Nomenclature used
 * <ul>
 * <li><strong>Service:</strong> ServiceNow endpoint that defines what operations below it.</li>
 * <li><strong>Operation:</strong> is an operation done against one or more tables or globally.</li>
 * </ul>
 * <p>
 * This class retrieves the necessary metadata keys for proper functionality of the components: services, operations, body,
 * headers and attachments.
 */
public class ServiceNowMetadataRetriever {

  private static final Logger logger = LoggerFactory.getLogger(ServiceNowMetadataRetriever.class);
  private static final String RETRIEVING_INPUT_METADATA_LOG = "Retrieving input metadata: {} : {}";

  /**
   * These must match the values offered by DisplaySystemRefsParameterProvider. FALSE is also the
   * fallback when no reference value is given.
   */
  private static final String SHOW_REFERENCE_FIELD_TRUE = "TRUE";
  private static final String SHOW_REFERENCE_FIELD_FALSE = "FALSE";
  private static final String SHOW_REFERENCE_FIELD_ALL = "ALL";

  private static final String CONNECTION_NOT_INITIALIZED = "Connection is not initialized!";

  /**
   * Every table offers these names, and they are later looked up by name in that table's WSDL. A
   * name the WSDL lacks fails in getInputWsdlModel and getOutputWsdlModel.
   */
  private static final List<String> COMMON_OPERATION_NAMES = Arrays.asList(
      "getKeys", "get", "getRecords", "update", "insert", "deleteMultiple", "deleteRecord");

  /**
   * Retrieves all service names for each table in the instance.
   *
   * @param context A {@link MetadataContext} instance
   * @return A {@link Set} of {@link MetadataKey} instances
   * @throws ConnectionException :If connection is not successful
   */
  public Set<MetadataKey> getKeys(MetadataContext context) throws ConnectionException {
    // A missing connection raises IllegalStateException, not ConnectionException.
    final ServiceNowConnection connection = context.<ServiceNowConnection>getConnection().orElseThrow(() -> new IllegalStateException(
                                                                                                                CONNECTION_NOT_INITIALIZED));

    // The operation keys are built once and the same instances are attached under every table.
    // Sorting gives deleteMultiple, deleteRecord, get, getKeys, getRecords, insert, update. With
    // 10 tables that is 10 top keys, 70 operation keys and 210 leaves.
    final List<MetadataKey> prebuiltOperationNames = COMMON_OPERATION_NAMES.stream()
        .sorted(Comparator.naturalOrder())
        .map(operation -> MetadataKeyBuilder.newKey(operation)
            .withChild(MetadataKeyBuilder.newKey(SHOW_REFERENCE_FIELD_TRUE))
            .withChild(MetadataKeyBuilder.newKey(SHOW_REFERENCE_FIELD_FALSE))
            .withChild(MetadataKeyBuilder.newKey(SHOW_REFERENCE_FIELD_ALL))
            .build())
        .collect(Collectors.toList());

    // The stream runs in parallel. This is allowed because the shared operation list is only read
    // and toSet gathers results safely. The order of the returned keys is unspecified.
    return connection.getTableNames().parallel().map(tableName -> {
      logger.debug("Processing {} definition.", tableName);

      final MetadataKeyBuilder wsdlNameKeyBuilder = MetadataKeyBuilder.newKey(tableName)
          .withDisplayName(tableName);

      prebuiltOperationNames.forEach(wsdlNameKeyBuilder::withChild);

      return wsdlNameKeyBuilder.build();
    }).collect(Collectors.toSet());
  }

  /**
   * Retrieves the list of services available for the given connection.
   *
   * @param context Metadata Context that holds the connection instance
   * @return {@link Set} of {@link MetadataKey} that contains Service names
   */
  public Set<MetadataKey> getServices(MetadataContext context) throws ConnectionException {
    final ServiceNowConnection connection = context.<ServiceNowConnection>getConnection().orElseThrow(() -> new IllegalStateException(
                                                                                                                CONNECTION_NOT_INITIALIZED));

    // Unlike getKeys, this is sequential and each table key has no operation children.
    final Set<MetadataKey> keys = connection.getTableNames()
        .map(tableName -> MetadataKeyBuilder.newKey(tableName).withDisplayName(tableName).build())
        .collect(Collectors.toSet());

    logger.debug("Retrieving {} metadata keys.", keys.size());

    return keys;
  }

  /**
   * Retrieves the body input metadata
   *
   * @param context A {@link MetadataContext} that holds a {@link ServiceNowConnection}
   * @param key     {@link ServiceTypeGroup} instance that holds the service name and WSDL operation
   * @return A {@link MetadataType} matching the given service name and Operation
   * @throws ConnectionException If unable to communicate with target service
   */
  MetadataType getBodyInputMetadata(MetadataContext context, ServiceTypeGroup key) throws ConnectionException {
    // Each call resolves the WSDL model again through getWsdlModel; no result is kept in this
    // class.
    logger.debug(RETRIEVING_INPUT_METADATA_LOG, key.getService(), key.getOperation());
    return getInputWsdlModel(context, key).getBody();
  }

  /**
   * Retrieves the headers input metadata
   *
   * @param context A {@link MetadataContext} that holds a {@link ServiceNowConnection}
   * @param key     {@link ServiceTypeGroup} instance that holds the service name and WSDL operation
   * @return A {@link MetadataType} matching the given service name and Operation
   * @throws ConnectionException If unable to communicate with target service
   */
  MetadataType getHeadersInputMetadata(MetadataContext context, ServiceTypeGroup key) throws ConnectionException {
    logger.debug(RETRIEVING_INPUT_METADATA_LOG, key.getService(), key.getOperation());

    return getInputWsdlModel(context, key).getHeaders();
  }

  /**
   * Retrieves the attachments input metadata
   *
   * @param context A {@link MetadataContext} that holds a {@link ServiceNowConnection}
   * @param key     {@link ServiceTypeGroup} instance that holds the service name and WSDL operation
   * @return A {@link MetadataType} matching the given service name and Operation
   * @throws ConnectionException If unable to communicate with target service
   */
  MetadataType getAttachmentsInputMetadata(MetadataContext context, ServiceTypeGroup key) throws ConnectionException {
    logger.debug(RETRIEVING_INPUT_METADATA_LOG, key.getService(), key.getOperation());
    return getInputWsdlModel(context, key).getAttachments();
  }

  /**
   * Retrieves the output WSDL model, used to coerce the {@link org.mule.runtime.api.metadata.TypedValue} received by the
   * connector
   *
   * @param context A {@link MetadataContext} that holds a {@link ServiceNowConnection}
   * @param key     {@link ServiceTypeGroup} instance that holds the service name and WSDL operation
   * @return a {@link Type} matching the selected WSDL operation
   * @throws ConnectionException If unable to communicate with target service
   */
  public Type getOutputWsdlModel(MetadataContext context, ServiceTypeGroup key) throws ConnectionException {
    logger.debug("Retrieving output wsdl model: {} : {}", key.getService(), key.getOperation());

    // An operation name absent from the WSDL throws NullPointerException here.
    return Objects.requireNonNull(getWsdlModel(context, key).getOperation(key.getOperation()))
        .getOutputType();
  }

  /**
   * Retrieves the input WSDL model, used to coerce the payload before it's sent.
   *
   * @param context A {@link MetadataContext} that holds a {@link ServiceNowConnection}
   * @param key     {@link ServiceTypeGroup} instance that holds the service name and WSDL operation
   * @return a {@link Type} matching the selected WSDL operation
   * @throws ConnectionException If unable to communicate with target service
   */
  public Type getInputWsdlModel(MetadataContext context, ServiceTypeGroup key) throws ConnectionException {
    logger.debug("Retrieving input wsdl model: {} : {}", key.getService(), key.getOperation());

    // Body, headers and attachments metadata are all read from this input type, so they share its
    // failure cases.
    return Objects.requireNonNull(getWsdlModel(context, key).getOperation(key.getOperation()))
        .getInputType();
  }

  /**
   * Retrieve the {@link WsdlModel} for the given service, from the {@link ServiceNowConnection}. As this is a common operation
   * between all MetadataResolvers
   *
   * @param context A {@link MetadataContext} that holds a {@link ServiceNowConnection} connection
   * @param key     {@link ServiceTypeGroup} instance that holds the service name and WSDL operation
   * @return the {@link WsdlModel} matching the given Service name
   * @throws ConnectionException if unable to communicate with Service.
   */
  private WsdlModel getWsdlModel(MetadataContext context, ServiceTypeGroup key) throws ConnectionException {
    // A null reference value falls back to FALSE. A service the connection does not know yields a
    // BAD_REQUEST ServiceNowException, while a missing connection yields IllegalStateException.
    return context.<ServiceNowConnection>getConnection()
        .orElseThrow(() -> new IllegalStateException(CONNECTION_NOT_INITIALIZED))
        .getWsdlModel(key.getService(), key.getReferenceValue() == null ? SHOW_REFERENCE_FIELD_FALSE : key.getReferenceValue())
        .orElseThrow(() -> new ServiceNowException("Provided service does not exist", ServiceNowErrorType.BAD_REQUEST));
  }
}
