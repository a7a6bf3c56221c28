/*
 * Supplies a JSON output resolver with a fixed schema path and category name for the message
 * feedback response.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.JsonOutputMetadataResolver;

/** JSON answer of {@code /2010-04-01/Accounts/{AccountSid}/Messages/{MessageSid}/Feedback.json}. */
public class Create20100401AccountsMessagesFeedbackjsonByAccountSidMessageSidOutputMetadataResolver extends JsonOutputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Schema used only by this resolver among those in this package.
    return "/schemas/apiv2010accountcallcall-feedback.json";
  }

  public String getCategoryName() {
    // Same string as the feedback input resolver.
    return "create-2010-04-01-accounts-messages-feedbackjson-by-account-sid-message-sid-type-resolver";
  }
}
