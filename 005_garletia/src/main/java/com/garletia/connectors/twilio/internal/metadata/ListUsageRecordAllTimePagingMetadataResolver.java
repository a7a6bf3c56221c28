/*
 * Supplies the all-time usage record item schema and category to the inherited paging JSON
 * resolver as literals.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/** Items of the list at {@code /2010-04-01/Accounts/{AccountSid}/Usage/Records/AllTime.json}. */
public class ListUsageRecordAllTimePagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Each usage record period has its own schema file.
   */
  @Override
  protected String getSchemaPath() {
    return "/schemas/apiv2010accountusagerecordalltime.json";
  }

  @Override
  public String getCategoryName() {
    return "list-usage-record-all-time-type-resolver";
  }
}
