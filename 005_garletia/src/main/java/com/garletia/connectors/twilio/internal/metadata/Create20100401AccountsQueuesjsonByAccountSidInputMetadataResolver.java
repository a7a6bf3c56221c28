/*
 * Configures a FromJsonInputMetadataResolver for a form-encoded request to the queues list: a
 * fixed schema path, a fixed category name and a form-urlencoded format.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.input.FromJsonInputMetadataResolver;

import org.mule.metadata.api.model.MetadataFormat;

/** Form-encoded input of {@code /2010-04-01/Accounts/{AccountSid}/Queues.json}, described by a JSON schema. */
public class Create20100401AccountsQueuesjsonByAccountSidInputMetadataResolver extends FromJsonInputMetadataResolver {

  @Override
  public String getSchemaPath() {
    // Shared with the single-queue {Sid} input resolver.
    return "/schemas/2010_04_01-accounts-queues-json-input-schema.json";
  }

  public String getCategoryName() {
    // Same string as the Queues.json output resolver.
    return "create-2010-04-01-accounts-queuesjson-by-account-sid-type-resolver";
  }

  @Override
  public MetadataFormat getFormat() {
    // Builds a new MetadataFormat on each call; all three arguments are the form-urlencoded media
    // type.
    return new MetadataFormat("application/x-www-form-urlencoded", "application/x-www-form-urlencoded", new String[] {"application/x-www-form-urlencoded"});
  }
}
