/*
 * Resolves design-time metadata for OData queries against Dynamics NAV: the entity names, the
 * properties of one entity, and the shape of a query's result limited to its $select fields. Each
 * public method first stores the connection from the metadata context in a field and only then
 * calls getEdmReader, which reads that field, so this order must be kept. The EDM reader is cached
 * against the connection and OData URL it was built from, and it is rebuilt when either of them
 * changes.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.datasense;

import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.DynamicsNavConnection;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.HttpClientService;
import com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.odata.EdmReader;
import com.garletia.connectors.microsoft.dynamics.nav.internal.utils.ConnectorUtils;

import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.olingo.odata2.api.edm.EdmException;
import org.apache.olingo.odata2.api.edm.EdmTyped;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.QueryEntityResolver;

public class ODataQueryEntityResolver implements QueryEntityResolver, OutputTypeResolver<String> {


  private static final String SEPARATOR = ",";
  private static final String QUESTION_MARK = "?";
  private static final String SELECT = "$select=";
  private static final String AND = "&";

  /**
   * Built lazily and kept while the connection stored below and its OData URL stay the same.
   */
  private EdmReader edmReader;
  /**
   * The connection and URL the cached reader was built from, compared on each getEdmReader call to
   * decide whether to rebuild.
   */
  private DynamicsNavConnection edmReaderConnection;
  private String edmReaderUrl;
  /**
   * Set by each public method before any reader access. It stays null until the first of those
   * methods runs, so getEdmReader must not be called before then.
   */
  private DynamicsNavConnection dynamicsNavConnection = null;

  @Override
  public String getResolverName() {
    return "OdataQueryResolver";
  }

  @Override
  public Set<MetadataKey> getEntityKeys(MetadataContext metadataContext) throws MetadataResolvingException, ConnectionException {
    dynamicsNavConnection = extractConnection(metadataContext);
    // A ConnectionException from building the reader propagates unchanged.
    List<String> entityNames = this.getEdmReader().getEntityNames();
    return entityNames.stream().map(entity -> MetadataKeyBuilder.newKey(entity).withDisplayName(entity).build()).collect(Collectors.toSet());
  }

  @Override
  public MetadataType getEntityMetadata(MetadataContext metadataContext, String entityName) throws MetadataResolvingException, ConnectionException {

    dynamicsNavConnection = extractConnection(metadataContext);
    ObjectTypeBuilder objectTypeBuilder = new ObjectTypeBuilder(MetadataFormat.JAVA);

    try {
      // Each property becomes a simple field named after it and typed from the text form of its
      // EDM type.
      for (EdmTyped property : this.getEdmReader().getEntityProperties(entityName)) {
        ConnectorUtils.addSimpleField(objectTypeBuilder, property.getType().toString(), property.getName());
      }
    } catch (EdmException e) {
      throw new MetadataResolvingException("Unable to fetch metadata for entity", FailureCode.UNKNOWN);
    }

    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "ResolverCategory";
  }

  private EdmReader getEdmReader() throws ConnectionException {
    // The reader is rebuilt when the connection or its OData URL changes; a bad OData URL throws
    // ConnectionException here and leaves the cached reader as it was, so the next call tries again.
    String odataUrlText = this.dynamicsNavConnection.getCredentials().getOdataUrl();
    // The connection is compared by identity, so a different connection object forces a rebuild
    // even when it points at the same URL.
    if (edmReader == null || edmReaderConnection != this.dynamicsNavConnection || !Objects.equals(odataUrlText, edmReaderUrl)) {
      URL odataUrl;
      try {
        odataUrl = new URL(this.dynamicsNavConnection.getCredentials().getOdataUrl());
      } catch (Exception e) {
        throw new ConnectionException("Could not create url from " + this.dynamicsNavConnection.getCredentials().getOdataUrl());
      }
      // The reader shares the OData client's HTTP client service, which is the one the connection
      // stops on disconnect.
      final HttpClientService httpClientService = this.dynamicsNavConnection.getoDataClient().getHttpClientService();
      edmReader = new EdmReader(httpClientService, odataUrl);
      // The reader, connection and URL are stored together only after the URL has parsed, which
      // keeps the three consistent.
      edmReaderConnection = this.dynamicsNavConnection;
      edmReaderUrl = odataUrlText;
    }
    return edmReader;
  }

  private DynamicsNavConnection extractConnection(MetadataContext context) throws ConnectionException, MetadataResolvingException {
    Optional<DynamicsNavConnection> connection = context.getConnection();
    // A missing connection is reported as UNKNOWN here, whereas the codeunit resolver reports
    // CONNECTION_FAILURE.
    return connection.orElseThrow(() -> new MetadataResolvingException("No connections avaible", FailureCode.UNKNOWN));
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, String query) throws MetadataResolvingException, ConnectionException {

    dynamicsNavConnection = extractConnection(context);

    // Getting the key fields by searching before first occurrence of --> '?'
    String key = ConnectorUtils.substringBefore(query, QUESTION_MARK);
    // Example: for Customer?$select=No,Name&$top=5 the key is Customer and the field names are No
    // and Name, so only those two properties are returned.
    List<EdmTyped> returnTypes = getEdmReturnTypes(key, getFieldNames(query));

    // Adds available fields to the return type's object builder.
    ObjectTypeBuilder objectTypeBuilder = context.getTypeBuilder().objectType();
    addFieldsToBuilder(objectTypeBuilder, returnTypes);

    return objectTypeBuilder.build();
  }

  private void addFieldsToBuilder(ObjectTypeBuilder objectTypeBuilder, List<EdmTyped> returnTypes) throws MetadataResolvingException {
    try {
      for (EdmTyped edmTyped : returnTypes) {
        ConnectorUtils.addSimpleField(objectTypeBuilder, edmTyped.getType().toString(), edmTyped.getName());
      }
    } catch (EdmException e) {
      throw new MetadataResolvingException("Could not fetch metadata", FailureCode.UNKNOWN);
    }
  }

  private List<String> getFieldNames(String query) {
    // Getting the fields selected using $select query.
    String queryParams = ConnectorUtils.substringAfter(query, SELECT);
    // Only the text up to the first & after $select= is kept, so later query options stay out of
    // the field list.
    String fields = ConnectorUtils.substringBefore(queryParams, AND);
    // String.split keeps surrounding spaces, so a list written as "No, Name" yields the name "
    // Name", which matches no property.
    return Arrays.asList(fields.split(SEPARATOR));
  }

  private List<EdmTyped> getEdmReturnTypes(String key, List<String> fieldNames) throws MetadataResolvingException {
    List<EdmTyped> returnTypes;
    try {

      // Properties come out in the entity's order, not the $select order. Requested names the
      // entity lacks are dropped silently, and a repeated name adds nothing.
      returnTypes = this.getEdmReader().getEntityProperties(key).stream()
              .filter(returnType -> checkIfListContains(fieldNames, returnType))
              .collect(Collectors.toList());

    } catch (Throwable e) {
      // Catching Throwable also turns a ConnectionException from getEdmReader and the
      // RuntimeException from checkIfListContains into this MetadataResolvingException.
      throw new MetadataResolvingException("Could not fetch metadata", FailureCode.UNKNOWN);
    }

    return returnTypes;
  }

  private boolean checkIfListContains(List<String> fieldNames, EdmTyped returnType) {
    try {
      // getName declares EdmException, which a stream lambda cannot throw, so it is rethrown
      // unchecked here and caught in getEdmReturnTypes.
      return fieldNames.contains(returnType.getName());
    } catch (EdmException e) {
      throw new RuntimeException("Could not fetch metadata", e);
    }
  }
}
