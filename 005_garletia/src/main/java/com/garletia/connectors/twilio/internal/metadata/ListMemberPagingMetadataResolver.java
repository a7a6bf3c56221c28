/*
 * Names the item schema and category for the members of one queue for the inherited paging JSON
 * resolver.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/** Items of the list at {@code /2010-04-01/Accounts/{AccountSid}/Queues/{QueueSid}/Members.json}. */
public class ListMemberPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Shared with the single queue member get resolver.
   */
  @Override
  protected String getSchemaPath() {
    return "/schemas/apiv2010accountqueuemember.json";
  }

  @Override
  public String getCategoryName() {
    return "list-member-type-resolver";
  }
}
