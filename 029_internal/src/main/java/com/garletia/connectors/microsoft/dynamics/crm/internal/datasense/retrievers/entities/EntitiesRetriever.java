/*
 * Fetches metadata for all entities in the organization with one RetrieveAllEntities request sent
 * through the connection's SOAP client. The request sets the "Entity" filter and asks for metadata
 * as if published. The entity list is read from the response's key/value results under the
 * "EntityMetadata" key. The factory sets the connection and cache before use, and this class gives
 * BaseRetriever its own property name through getCustomDisableCachePropertyName.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.entities;

import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.BaseRetriever;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringanyType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ParameterCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.ArrayOfEntityMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityFilters;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.ParameterCollectionBuilder;

import java.util.NoSuchElementException;

public class EntitiesRetriever extends BaseRetriever<EntityMetadata, EntitiesContext> {

  /**
   * Property name handed to BaseRetriever by getCustomDisableCachePropertyName.
   */
  private final String ENTITIES_RETRIEVER_NO_CACHE = "org.mule.module.dynamicscrm.metadata.retrievers.entities.nocache";

  private final String ENTITY = "Entity";
  private final String ENTITY_FILTERS = "EntityFilters";
  private final String RETRIEVE_AS_IF_PUBLISHED = "RetrieveAsIfPublished";
  private final String RETRIEVE_ALL_ENTITIES = "RetrieveAllEntities";

  @Override
  public Iterable<EntityMetadata> resolveMetadata(EntitiesContext ctx)
      throws IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage {

    // Only the "Entity" filter value is added, which limits which parts of each entity's metadata
    // the request asks for.
    EntityFilters filters = new EntityFilters();
    filters.getValues().add(ENTITY);

    // The builder turns these pairs into the request's parameter collection, keyed by the exact
    // names the RetrieveAllEntities request expects.
    ParameterCollection reqParams = new ParameterCollectionBuilder()
            .withKeyValue(ENTITY_FILTERS, filters)
            .withKeyValue(RETRIEVE_AS_IF_PUBLISHED, true)
            .build();

    // This call sits outside the try block, so a service fault it throws reaches the caller
    // unchanged.
    OrganizationResponse response = connection.getSoapClient().execute(DynamicsCrmUtils.createOrganizationRequest(RETRIEVE_ALL_ENTITIES, reqParams));
    try {
      // findFirst().get() throws NoSuchElementException when no result pair has the key
      // "EntityMetadata". Otherwise the first matching value is cast to ArrayOfEntityMetadata and
      // its entity list is returned.
      return ((ArrayOfEntityMetadata) ((KeyValuePairOfstringanyType) response.getResults()
          .getKeyValuePairOfstringanyTypes()
          .stream()
          .filter(input -> input.getKey().equals("EntityMetadata"))
          .findFirst()
          .get())
          .getValue()).getEntityMetadatas();
    } catch (NoSuchElementException e) {
      // A missing "EntityMetadata" pair is reported as the same checked fault type the SOAP call
      // declares, so callers handle one exception type.
      throw new IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage("Could not find metadata for entities", e);
    }
  }

  /**
   * Returns the constant above rather than a name shared with other retrievers.
   */
  @Override
  protected String getCustomDisableCachePropertyName() {
    return ENTITIES_RETRIEVER_NO_CACHE;
  }

}
