/*
 * Feeds the inherited paging JSON resolver the monthly usage record item schema and a fixed
 * category name.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/** Items of the list at {@code /2010-04-01/Accounts/{AccountSid}/Usage/Records/Monthly.json}. */
public class ListUsageRecordMonthlyPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Not the same file as the last-month schema.
   */
  @Override
  protected String getSchemaPath() {
    return "/schemas/apiv2010accountusagerecordmonthly.json";
  }

  @Override
  public String getCategoryName() {
    return "list-usage-record-monthly-type-resolver";
  }
}
