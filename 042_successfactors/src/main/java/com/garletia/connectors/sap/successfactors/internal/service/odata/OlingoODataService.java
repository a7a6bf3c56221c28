/*
 * Carries out entity create, read, update, delete and query calls against the service root URL
 * that the connection holds, using the connection's HTTP client and authentication. Each method
 * builds a request with RequestBuilder and resolves the entity set from the connection's metadata.
 * An Olingo-based response handler then parses the reply into entries or into nothing. Request
 * bodies are serialized by toHttpEntity with Olingo's EntityProvider, and toLink turns key maps
 * into an OData key segment. Every operation maps IOException to ConnectionException and
 * TimeoutException to OperationTimeoutException.
 */
package com.garletia.connectors.sap.successfactors.internal.service.odata;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.error.exception.ConnectionException;
import com.garletia.connectors.sap.successfactors.internal.error.exception.OperationTimeoutException;
import com.garletia.connectors.sap.successfactors.internal.error.exception.ParsingException;
import com.garletia.connectors.sap.successfactors.internal.model.odata.KeyPropertyPredicate;
import com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator;
import com.garletia.connectors.sap.successfactors.internal.service.odata.handler.OlingoODataEmptyResponseHandler;
import com.garletia.connectors.sap.successfactors.internal.service.odata.handler.OlingoODataEntryResponseHandler;
import com.garletia.connectors.sap.successfactors.internal.service.odata.handler.OlingoODataFeedResponseHandler;
import com.garletia.extensions.request.builder.RequestBuilder;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.apache.olingo.odata2.api.edm.EdmEntitySet;
import org.apache.olingo.odata2.api.edm.EdmLiteralKind;
import org.apache.olingo.odata2.api.edm.EdmProperty;
import org.apache.olingo.odata2.api.edm.EdmSimpleType;
import org.apache.olingo.odata2.api.ep.EntityProvider;
import org.apache.olingo.odata2.api.ep.EntityProviderWriteProperties;
import org.apache.olingo.odata2.api.ep.entry.ODataEntry;
import org.apache.olingo.odata2.api.exception.ODataException;
import org.apache.olingo.odata2.api.uri.ExpandSelectTreeNode;
import org.mule.connectors.commons.template.service.DefaultConnectorService;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.entity.HttpEntity;

public class OlingoODataService
    extends DefaultConnectorService<SuccessFactorsConfiguration, SuccessFactorsConnection>
    implements ODataService {

  public OlingoODataService(SuccessFactorsConfiguration config, SuccessFactorsConnection connection) {
    super(config, connection);
  }

  /**
   * POSTs to root/entitySet with the serialized entity as the body. The entry handler parses the
   * reply against the same entity set, and the created entity's properties are returned.
   */
  @Override
  public Map<String, Object> create(String contentType, String entitySetName, Map<String, Object> data) {
    try {
      return RequestBuilder
          .post(getConnection().getHttpClient(),
                String.format("%s/%s", getConnection().getServiceRootUrl(), entitySetName),
                new OlingoODataEntryResponseHandler(contentType, getConnection().getEntitySet(entitySetName)))
          .authentication(getConnection().getAuthentication())
          .accept(contentType)
          .contentType(contentType)
          .entity(toHttpEntity(contentType, entitySetName, data))
          .execute()
          .getProperties();
    } catch (IOException e) {
      throw new ConnectionException(e);
    } catch (TimeoutException e) {
      throw new OperationTimeoutException(e);
    }
  }

  @Override
  public Map<String, Object> get(String contentType, String entitySetName, Map<String, Object> keyProperties) {
    try {
      // The ${key} placeholder is replaced by the key segment from toLink. For a string key, the
      // map {userId=abc} on set User gives a path ending in User(userId='abc').
      return RequestBuilder
          .get(getConnection().getHttpClient(),
               String.format("%s/%s${key}", getConnection().getServiceRootUrl(), entitySetName),
               new OlingoODataEntryResponseHandler(contentType, getConnection().getEntitySet(entitySetName)))
          .authentication(getConnection().getAuthentication())
          .accept(contentType)
          .contentType(contentType)
          .pathParam("key", toLink(getConnection().getEntitySet(entitySetName), keyProperties))
          .execute()
          .getProperties();
    } catch (IOException e) {
      throw new ConnectionException(e);
    } catch (TimeoutException e) {
      throw new OperationTimeoutException(e);
    }
  }

  @Override
  public void update(String contentType, String entitySetName, Map<String, Object> data) {
    try {
      EdmEntitySet entitySet = getConnection().getEntitySet(entitySetName);
      // The predicate splits the single data map: entries it accepts form the key segment in the
      // URL, and the rest, selected via negate, form the PUT body.
      KeyPropertyPredicate keyPropertyPredicate = new KeyPropertyPredicate(entitySet);
      // Key values are collected with Collectors.toMap, which throws NullPointerException on a
      // null value. The body uses a HashMap put collector instead, so null property values can
      // still be sent. With the empty response handler the reply body is not parsed and nothing is
      // returned.
      RequestBuilder
          .put(getConnection().getHttpClient(),
               String.format("%s/%s${keyProperties}", getConnection().getServiceRootUrl(), entitySetName),
               new OlingoODataEmptyResponseHandler())
          .authentication(getConnection().getAuthentication())
          .accept(contentType)
          .contentType(contentType)
          .pathParam("keyProperties", toLink(entitySet, data.entrySet().stream()
              .filter(keyPropertyPredicate)
              .collect(Collectors.toMap(e -> e.getKey(), e -> e.getValue()))))
          .entity(toHttpEntity(contentType, entitySetName, data.entrySet().stream()
              .filter(keyPropertyPredicate.negate())
              .collect(HashMap<String, Object>::new, (m, e) -> m.put(e.getKey(), e.getValue()), HashMap::putAll)))
          .execute();
    } catch (IOException e) {
      throw new ConnectionException(e);
    } catch (TimeoutException e) {
      throw new OperationTimeoutException(e);
    }
  }

  @Override
  public void delete(String contentType, String entitySetName, Map<String, Object> keyProperties) {
    try {
      // Sends no body; the entity is addressed only by the key segment built from keyProperties.
      RequestBuilder
          .delete(getConnection().getHttpClient(),
                  String.format("%s/%s${keyProperties}", getConnection().getServiceRootUrl(), entitySetName),
                  new OlingoODataEmptyResponseHandler())
          .authentication(getConnection().getAuthentication())
          .accept(contentType)
          .pathParam("keyProperties", toLink(getConnection().getEntitySet(entitySetName), keyProperties))
          .contentType(contentType)
          .execute();
    } catch (IOException e) {
      throw new ConnectionException(e);
    } catch (TimeoutException e) {
      throw new OperationTimeoutException(e);
    }
  }

  @Override
  public List<Map<String, Object>> query(String contentType, String entitySetName, Operator filter, String orderBy,
                                         Integer pageSize, Integer skip, Integer top) {
    try {
      // GETs the whole entity set with OData system query options. $filter is the operator's
      // string form, or null when no filter is given. $orderby is null when absent or empty, and
      // $top and $skip are passed as given. The feed handler's entries are mapped to their
      // property maps, one per entry, in the order its result streams them.
      return RequestBuilder
          .get(getConnection().getHttpClient(),
               String.format("%s/%s", getConnection().getServiceRootUrl(), entitySetName),
               new OlingoODataFeedResponseHandler(contentType, getConnection().getEntitySet(entitySetName)))
          .authentication(getConnection().getAuthentication())
          .accept(contentType)
          .queryParam("$filter", Optional.ofNullable(filter).map(Object::toString).orElse(null))
          .queryParam("$top", top)
          .queryParam("$skip", skip)
          .queryParam("$orderby", Optional.ofNullable(orderBy).filter(value -> !value.isEmpty()).orElse(null))
          .contentType(contentType)
          .execute()
          .stream()
          .map(ODataEntry::getProperties)
          .collect(Collectors.toList());
    } catch (IOException e) {
      throw new ConnectionException(e);
    } catch (TimeoutException e) {
      throw new OperationTimeoutException(e);
    }
  }

  private HttpEntity toHttpEntity(String contentType, String entitySetName, Map<String, Object> data) {
    try {
      EdmEntitySet entitySet = getConnection().getEntitySet(entitySetName);
      // Normal properties are the keys in data that are not navigation properties of the entity
      // type.
      Map<String, Object> normalPropertyMap = new HashMap<>(data);
      normalPropertyMap.keySet().removeAll(entitySet.getEntityType().getNavigationPropertyNames());
      Map<String, Map<String, Object>> navigationPropertyMap = new HashMap<>();
      // navigation properties are what remains of the data once the normal properties are removed
      Map<String, Object> navigationProperties = new HashMap<>(data);
      navigationProperties.keySet().removeAll(normalPropertyMap.keySet());

      // Each navigation value is treated as a map of the linked entity's properties. For data
      // {userId=a, manager={userId=b}}, where manager is a navigation property, the normal keys
      // are {userId} and this map holds manager -> {userId=b}.
      for (Map.Entry<String, Object> entry : navigationProperties.entrySet()) {
        navigationPropertyMap.put(entry.getKey(), (Map<String, Object>) entry.getValue());
      }

      // The full data map is written, but the expand/select tree selects only the normal property
      // keys, and navigation values go in as additional links. With omitJsonWrapper and
      // contentOnly set, the body holds just the entry content, which is buffered into a byte
      // array entity.
      return new ByteArrayHttpEntity(
                                     IOUtils
                                         .toByteArray(EntityProvider.writeEntry(contentType, entitySet, data,
                                                                 EntityProviderWriteProperties
                                                                     .serviceRoot(new URI(getConnection().getServiceRootUrl() + "/"))
                                                                     .omitJsonWrapper(true)
                                                                     .contentOnly(true)
                                                                     .expandSelectTree(ExpandSelectTreeNode
                                                                         .entitySet(entitySet)
                                                                         .selectedProperties(new ArrayList<>(
                                                                                                             normalPropertyMap
                                                                                                                 .keySet()))
                                                                         .build())
                                                                     .additionalLinks(navigationPropertyMap)
                                                                     .build())
                                                 .getEntityAsStream()));
    } catch (URISyntaxException | ODataException e) {
      // A malformed service root URL and an Olingo serialization failure both surface as
      // ParsingException.
      throw new ParsingException(e);
    }
  }

  /**
   * Builds the key segment in map iteration order. For each entry the property is looked up on the
   * entity type, must be an EdmProperty with an EdmSimpleType, and has its value formatted as a
   * URI literal. A composite key with b as a string gives (a=1,b='x'), and an empty map gives ().
   */
  private String toLink(EdmEntitySet entitySet, Map<String, Object> keyProperties) {
    return keyProperties.entrySet().stream()
        .map(entry -> {
          try {
            EdmProperty property = (EdmProperty) entitySet.getEntityType().getProperty(entry.getKey());
            return String.format("%s=%s", entry.getKey(), ((EdmSimpleType) property.getType())
                .valueToString(entry.getValue(), EdmLiteralKind.URI, property.getFacets()));
          } catch (ODataException e) {
            throw new ParsingException(e);
          }
        })
        .collect(Collectors.joining(",", "(", ")"));
  }
}
