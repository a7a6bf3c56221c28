/*
 * Describes a single queue member response to the inherited JSON resolver through two constant
 * overrides: a schema path and a category name.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Queues/{QueueSid}/Members/{CallSid}.json}. */
public class Get20100401AccountsQueuesMembersJsonByAccountSidQueueSidCallSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  /**
   * Schema file shared with ListMemberPagingMetadataResolver, so editing it changes both.
   */
  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountqueuemember.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-queues-membersjson-by-account-sid-queue-sid-call-sid-type-resolver";
  }
}
