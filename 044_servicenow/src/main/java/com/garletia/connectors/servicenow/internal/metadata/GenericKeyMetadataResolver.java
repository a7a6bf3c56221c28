package com.garletia.connectors.servicenow.internal.metadata;

import java.util.Set;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * GenericKeyMetadataResolver that generates metadata keys
 * == Nomenclature used
 * <ul>
 * <li><strong>Service:</strong> ServiceNow endpoint that defines what operations below it.</li>
 * <li><strong>Operation:</strong> is an operation done against one or more tables or globally.</li>
 * </ul>
 * <p>
 * This class retrieves the necessary keys for proper functionality of the components: services and operations
 */
public class GenericKeyMetadataResolver implements TypeKeysResolver {

  private static final Logger logger = LoggerFactory.getLogger(GenericKeyMetadataResolver.class);
  /**
   * The retriever keeps no state between calls.
   */
  private final ServiceNowMetadataRetriever retriever = new ServiceNowMetadataRetriever();

  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext) throws ConnectionException {
    logger.debug("Fetching metadata keys.");

    // Keys come back three levels deep: table name, then the seven common operations, then the
    // TRUE, FALSE and ALL reference-field values.
    return retriever.getKeys(metadataContext);
  }

  @Override
  public String getCategoryName() {
    // The category must stay equal to the input resolvers' "generic-resolver", because Mule
    // requires one category per component.
    return "generic-resolver";
  }

  @Override
  public String getResolverName() {
    return GenericKeyMetadataResolver.class.getName();
  }
}
