/*
 * Fetches an entity's attribute metadata by sending a RetrieveEntity request with the Attributes
 * filter through the connection's SOAP client, keyed by the entity's logical name. getMetadata
 * lets the base class cache the full attribute list per entity, then narrows it to the context's
 * fields. Contexts asking for different fields of one entity therefore share a cache entry.
 * Whoever constructs the retriever chooses the system property that disables caching.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.attributes;

import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.BaseRetriever;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringanyType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.AttributeMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityFilters;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.EntityMetadata;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.ParameterCollectionBuilder;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * The attribute metadata of an entity (RetrieveEntity with the Attributes filter), narrowed to the
 * context's fields when it names some.
 */
public class AttributesBaseRetriever extends BaseRetriever<AttributeMetadata, AttributesContext> {

  private final String disableCacheProperty;

  public AttributesBaseRetriever(String disableCacheProperty) {
    this.disableCacheProperty = disableCacheProperty;
  }

  @Override
  public Iterable<AttributeMetadata> getMetadata(AttributesContext ctx)
      throws IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage {
    // Caching works on the unfiltered list, so the cache never holds a narrowed view.
    Iterable<AttributeMetadata> all = super.getMetadata(ctx);
    // Null fields means every attribute is returned; an empty set yields an empty list.
    if (ctx.getFields() == null) {
      return all;
    }
    // Keeps the attributes whose logical name is in the set, in the service's order; requested
    // names that do not exist are simply left out.
    return StreamSupport.stream(all.spliterator(), false).filter(a -> ctx.getFields().contains(a.getLogicalName()))
        .collect(Collectors.toList());
  }

  @Override
  protected Iterable<AttributeMetadata> resolveMetadata(AttributesContext ctx)
      throws IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage {
    EntityFilters filters = new EntityFilters();
    filters.getValues().add("Attributes");
    Guid empty = new Guid();
    empty.setValue("00000000-0000-0000-0000-000000000000");
    // The context key goes in as LogicalName, and the parameters travel in the request's key/value
    // parameter collection.
    OrganizationResponse response = connection.getSoapClient()
        .execute(DynamicsCrmUtils.createOrganizationRequest("RetrieveEntity", new ParameterCollectionBuilder()
            .withKeyValue("EntityFilters", filters).withKeyValue("MetadataId", empty)
            .withKeyValue("LogicalName", ctx.getKey()).withKeyValue("RetrieveAsIfPublished", true).build()));
    List<KeyValuePairOfstringanyType> results = response.getResults().getKeyValuePairOfstringanyTypes();
    // Scans the results for the EntityMetadata entry and ignores any other keys.
    for (KeyValuePairOfstringanyType result : results) {
      if ("EntityMetadata".equals(result.getKey())) {
        // Returns the service's own list, which the base class may then cache.
        return ((EntityMetadata) result.getValue()).getAttributes().getAttributeMetadatas();
      }
    }
    // A response without EntityMetadata is raised as the service fault type, so callers handle it
    // like any other service failure.
    throw new IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage("Could not find metadata for entity " + ctx.getKey());
  }

  @Override
  protected String getCustomDisableCachePropertyName() {
    return disableCacheProperty;
  }
}
