/*
 * Returns constant schema and category values that describe the assigned add-on list entries of
 * one incoming phone number to the inherited paging JSON resolver.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/** Items of the list at {@code /2010-04-01/Accounts/{AccountSid}/IncomingPhoneNumbers/{ResourceSid}/AssignedAddOns.json}. */
public class ListIncomingPhoneNumberAssignedAddOnPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * The extension list resolver uses a separate schema file.
   */
  @Override
  protected String getSchemaPath() {
    return "/schemas/apiv2010accountincomingphonenumberassignedaddon.json";
  }

  @Override
  public String getCategoryName() {
    return "list-incoming-phone-number-assigned-add-on-type-resolver";
  }
}
