/*
 * Supplies the authorized connect app item schema and a fixed category name to the inherited
 * paging JSON resolver; no state is kept.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/** Items of the list at {@code /2010-04-01/Accounts/{AccountSid}/AuthorizedConnectApps.json}. */
public class ListAuthorizedConnectAppPagingMetadataResolver extends PagingJsonMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "/schemas/apiv2010accountauthorizedconnectapp.json";
  }

  /**
   * The category is returned as a literal on each call.
   */
  @Override
  public String getCategoryName() {
    return "list-authorized-connect-app-type-resolver";
  }
}
