/*
 * Metadata resolver for the query operation: it lists entities as keys, builds an entity's type,
 * and derives a query's output type from its FetchXML text. getOutputType pulls the first entity
 * name out of the query and hands it to getEntityMetadata. getEntityMetadata delegates to the
 * inherited buildObjectMetadata and turns a service fault into a metadata resolving failure.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.QueryEntityResolver;

/**
 * DataSense of the query operation: the entities, an entity's type and the type of a FetchXML
 * query's records (the type of its {@code <entity name>}).
 */
public class RetrieveMultipleMetadataResolver extends AbstractMetadataResolver
    implements QueryEntityResolver, OutputTypeResolver<String> {

  /**
   * Matches the first entity tag whose first attribute is a double-quoted name; for example,
   * <fetch><entity name="account"> yields account. Single quotes, or another attribute before
   * name, do not match.
   */
  private static final Pattern ENTITY = Pattern.compile("<entity\\s+name=\"([^\"]+)\"");

  @Override
  public Set<MetadataKey> getEntityKeys(MetadataContext context) throws MetadataResolvingException, ConnectionException {
    return getEntitiesAsMetadataKeys(context);
  }

  @Override
  public MetadataType getEntityMetadata(MetadataContext context, String key)
      throws MetadataResolvingException, ConnectionException {
    try {
      return buildObjectMetadata(key, context);
    } catch (IOrganizationServiceExecuteOrganizationServiceFaultFaultFaultMessage e) {
      // The fault's text is kept, but the failure code is UNKNOWN rather than a key error.
      throw new MetadataResolvingException("Failed building metadata of " + key + ": " + e.getMessage(), FailureCode.UNKNOWN);
    }
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, String query) throws MetadataResolvingException, ConnectionException {
    // A null query is scanned as empty text, so it ends in the same INVALID_METADATA_KEY error as
    // a query with no entity tag.
    Matcher matcher = ENTITY.matcher(query == null ? "" : query);
    if (!matcher.find()) {
      throw new MetadataResolvingException("No <entity name> in the query", FailureCode.INVALID_METADATA_KEY);
    }
    return getEntityMetadata(context, matcher.group(1));
  }

  @Override
  public String getCategoryName() {
    return "RetrieveMultipleMetadataCategory";
  }
}
