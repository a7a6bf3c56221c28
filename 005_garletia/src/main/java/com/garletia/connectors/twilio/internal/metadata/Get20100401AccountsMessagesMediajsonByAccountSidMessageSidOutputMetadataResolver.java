/*
 * Types the list of media for one message. It uses the same media schema file as the single-item
 * {Sid} variant, under a category name of its own.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Messages/{MessageSid}/Media.json}. */
public class Get20100401AccountsMessagesMediajsonByAccountSidMessageSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/apiv2010accountmessagemedia.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-messages-mediajson-by-account-sid-message-sid-type-resolver";
  }
}
