/*
 * Looks up one relationship's metadata by name. The context key becomes the Name parameter of a
 * RetrieveRelationShip request sent through the connection's SOAP client. The response's key/value
 * results are searched for a "RelationshipMetadata" pair, and its value is returned as a one-item
 * list. When that pair is absent, the result is an empty list instead of an error.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.relationship;

import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.BaseContext;
import com.garletia.connectors.microsoft.dynamics.crm.internal.datasense.retrievers.BaseRetriever;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringanyType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ParameterCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata.RelationshipMetadataBase;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmUtils;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.ParameterCollectionBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class RelationshipsRetriever extends BaseRetriever<RelationshipMetadataBase, BaseContext> {

  /**
   * Property name handed to BaseRetriever by getCustomDisableCachePropertyName.
   */
  private final String RELATIONSHIPS_RETRIEVER_NO_CACHE = "com.garletia.connectors.dynamicscrm.internal.datasense-online.retrievers.relationship.nocache";

  @Override
  protected Iterable<RelationshipMetadataBase> resolveMetadata(BaseContext ctx)
      throws IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage {
    Guid guid = new Guid();
    guid.setValue("00000000-0000-0000-0000-000000000000");

    // Name comes from the context key, so each context asks for the relationship with that name.
    ParameterCollection reqParams = new ParameterCollectionBuilder().withKeyValue("MetadataId", guid)
        .withKeyValue("Name", ctx.getKey())
        .withKeyValue("RetrieveAsIfPublished", true).build();

    try {
      // Only NoSuchElementException is caught around this call, so a service fault from execute
      // still propagates unchanged.
      OrganizationResponse response =
          connection.getSoapClient().execute(DynamicsCrmUtils.createOrganizationRequest("RetrieveRelationShip", reqParams));
      List<KeyValuePairOfstringanyType> keyPairs = response.getResults().getKeyValuePairOfstringanyTypes();
      List<RelationshipMetadataBase> result = new ArrayList<>();
      // The results are searched twice, once to test for the key and once to fetch it, so the get
      // below runs only when a match exists and cannot throw NoSuchElementException.
      if (keyPairs.stream().filter(key -> key.getKey().equals("RelationshipMetadata")).findFirst()
          .isPresent()) {
        // The value is cast to RelationshipMetadataBase without a type check.
        result.add((RelationshipMetadataBase) keyPairs.stream()
            .filter(key -> key.getKey().equals("RelationshipMetadata")).findFirst()
            .get().getValue());
      }
      // Holds zero or one element; for example, a response without a "RelationshipMetadata" pair
      // gives an empty list.
      return result;
    } catch (NoSuchElementException e) {
      // The fault message names the context key, identifying which lookup failed.
      throw new IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage("Could not find metadata for entity " + ctx.getKey(), e);
    }
  }

  @Override
  protected String getCustomDisableCachePropertyName() {
    return RELATIONSHIPS_RETRIEVER_NO_CACHE;
  }

}
