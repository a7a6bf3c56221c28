/*
 * Types the result of reading one message by {Sid}. It points at the same schema file as the
 * list-level messages output resolver, but under a separate category name.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Messages/{Sid}.json}. */
public class Get20100401AccountsMessagesJsonByAccountSidSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    return "/schemas/on-trigger-schema.json";
  }

  public String getCategoryName() {
    return "get-2010-04-01-accounts-messagesjson-by-account-sid-sid-type-resolver";
  }
}
