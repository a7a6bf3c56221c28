/*
 * Describes the data around the post-limits step. The input type comes from the shared
 * post-operation helper. The output is built here as one object with 19 entries, one per name in
 * limitsFields, and each entry holds a numeric Max and a numeric Remaining value. Both methods
 * ignore the key argument, so every key gives the same types, and each call starts from a fresh
 * builder with nothing kept between calls.
 */
package com.garletia.connectors.salesforce.composite.internal.metadata;

import java.util.Arrays;
import java.util.List;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * OutputType resolver that resolves the POST Limits result metadata information.
 * 
 */
public class PostGetLimitsMetadataResolver implements InputTypeResolver<String>, OutputTypeResolver<String> {

  // Limit names used to generate data-sense limits metadata
  private static final List<String> limitsFields = Arrays.asList("ConcurrentAsyncGetReportInstances", "ConcurrentSyncReportRuns",
                                                                 "DailyApiRequests", "DailyAsyncApexExecutions",
                                                                 "DailyBulkApiBatches", "DailyGenericStreamingApiEvents",
                                                                 "DailyStreamingApiEvents", "DailyWorkflowEmails", "DataStorageMB",
                                                                 "FileStorageMB", "HourlyAsyncReportRuns",
                                                                 "HourlyDashboardRefreshes", "HourlyDashboardResults",
                                                                 "HourlyDashboardStatuses", "HourlySyncReportRuns",
                                                                 "HourlyTimeBasedWorkflow", "MassEmail", "SingleEmail",
                                                                 "StreamingApiConcurrentClients");

  /**
   * Every limit entry reuses these names as key, label and type id, so with 19 entries each id
   * appears 19 times in the result.
   */
  private static final String MAX_FIELD = "Max";
  private static final String REMAINING_FIELD = "Remaining";

  @Override
  public String getResolverName() {
    return PostGetLimitsMetadataResolver.class.getName();
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, String s) {
    // This class does not extend AbstractMetadataResolver, so it reaches the shared input helper
    // through a static call.
    return AbstractMetadataResolver.getInputMetadataForPostOperation(metadataContext.getTypeBuilder());
  }

  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, String s) {

    // The top-level type gets the id result. The output grows with limitsFields: for example, 19
    // names give 19 nested objects of 2 number fields each, 38 numbers in all.
    ObjectTypeBuilder objectTypeBuilder = metadataContext.getTypeBuilder().objectType().id("result");

    // Add all the limit fields, each being an object of Max / Remaining values
    for (String field : limitsFields) {
      // The nested object uses the limit name as key, label and id, so a name listed twice would
      // be added as two fields with the same key.
      ObjectTypeBuilder fieldBuilder =
          objectTypeBuilder.addField().key(field).label(field).value().objectType().id(field);

      // Add Max / Remaining fields within the limit
      fieldBuilder.addField().key(MAX_FIELD).label(MAX_FIELD).value().numberType().id(MAX_FIELD);
      fieldBuilder.addField().key(REMAINING_FIELD).label(REMAINING_FIELD).value().numberType().id(REMAINING_FIELD);
    }

    // The nested builders are reached only through this parent, so this single build returns the
    // whole tree.
    return objectTypeBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "PostGetLimitsMetadataCategory";
  }

}
