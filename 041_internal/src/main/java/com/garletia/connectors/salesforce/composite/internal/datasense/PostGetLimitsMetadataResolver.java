/*
 * Describes the Get Limits response to Mule DataSense as a fixed type, built without contacting
 * the service. The output is an object with id result whose nineteen properties, one per name in
 * limitsFields, are each an object holding the numbers Max and Remaining. The input is an empty
 * object type whose id is the chosen key. getKeys offers exactly one key, PostGetLimitsMetadata,
 * so every type here comes from the constants in this class.
 */
package com.garletia.connectors.salesforce.composite.internal.datasense;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

/**
 * A metadata resolver that is in charge of resolving the metadata for the Get Limits operation
 */
public class PostGetLimitsMetadataResolver extends AbstractMetadataResolver
    implements InputTypeResolver<String>, OutputTypeResolver<String>, TypeKeysResolver
{

  /**
   * The order of this list becomes the order of properties in the output type, and each name added
   * here adds one more nested Max/Remaining object. Arrays.asList gives a fixed-size list, so
   * names can only be changed in this literal.
   */
  private static final List<String> limitsFields = Arrays.asList("ConcurrentAsyncGetReportInstances",
                                                                 "ConcurrentSyncReportRuns",
                                                                 "DailyApiRequests",
                                                                 "DailyAsyncApexExecutions",
                                                                 "DailyBulkApiRequests",
                                                                 "DailyGenericStreamingApiEvents",
                                                                 "DailyStreamingApiEvents",
                                                                 "DailyWorkflowEmails",
                                                                 "DataStorageMB",
                                                                 "FileStorageMB",
                                                                 "HourlyAsyncReportRuns",
                                                                 "HourlyDashboardRefreshes",
                                                                 "HourlyDashboardResults",
                                                                 "HourlyDashboardStatuses",
                                                                 "HourlySyncReportRuns",
                                                                 "HourlyTimeBasedWorkflow",
                                                                 "MassEmail",
                                                                 "SingleEmail",
                                                                 "StreamingApiConcurrentClients");

  /**
   * These are the names of the two numeric properties placed inside each limit object; the label
   * and the id reuse the same text.
   */
  private static final String MAX_FIELD = "Max";
  private static final String REMAINING_FIELD = "Remaining";

  private static final String POST_GET_LIMITS_METADATA = "PostGetLimitsMetadata";

  @Override
  public String getResolverName() {
    return PostGetLimitsMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    // Only an id is set, so the input type has no properties. For example, the key
    // PostGetLimitsMetadata yields an empty object type with that id.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id(key);
    return objectTypeBuilder.build();
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String key)
      throws MetadataResolvingException, ConnectionException {
    // The key is not read, so any key gives the same result type.
    return computePostCreateMetadata(metadataContext);
  }

  private MetadataType computePostCreateMetadata(MetadataContext metadataContext) {
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("result");
    for (String field : limitsFields) {
      // value().objectType() starts a nested object type as the value of this property.
      // fieldBuilder belongs to that nested type, so Max and Remaining land one level down, as in
      // result.DailyApiRequests.Max.
      ObjectTypeBuilder fieldBuilder = objectTypeBuilder.addField().key(field).label(field).value()
          .objectType().id(field);
      addMaxRemainingFieldsToFieldBuilder(fieldBuilder);
    }
    return objectTypeBuilder.build();
  }

  /**
   * Adds Max and Remaining as number properties to the builder it is given. Its only caller passes
   * the nested object of a single limit, not the top-level result.
   */
  private void addMaxRemainingFieldsToFieldBuilder(ObjectTypeBuilder objectTypeBuilder) {
    objectTypeBuilder.addField().key(MAX_FIELD).label(MAX_FIELD).value().numberType().id(MAX_FIELD);
    objectTypeBuilder.addField().key(REMAINING_FIELD).label(REMAINING_FIELD).value().numberType()
        .id(REMAINING_FIELD);
  }

  @Override
  public Set<MetadataKey> getKeys(MetadataContext metadataContext)
      throws MetadataResolvingException, ConnectionException {
    // A HashSet holding one key whose display name equals its id, so tooling shows
    // PostGetLimitsMetadata.
    Set<MetadataKey> keys = new HashSet<>();
    MetadataKey metadataKey =
        MetadataKeyBuilder.newKey(POST_GET_LIMITS_METADATA).withDisplayName(POST_GET_LIMITS_METADATA).build();
    keys.add(metadataKey);
    return keys;
  }

  @Override
  public String getCategoryName() {
    return "PostGetLimitsMetadataCategory";
  }

}
