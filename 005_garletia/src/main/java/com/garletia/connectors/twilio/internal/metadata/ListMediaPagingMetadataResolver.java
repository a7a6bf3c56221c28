/*
 * Supplies the media item schema and category for entries listed under one message, through two
 * constant overrides.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/** Items of the list at {@code /2010-04-01/Accounts/{AccountSid}/Messages/{MessageSid}/Media.json}. */
public class ListMediaPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * This schema file is specific to message media.
   */
  @Override
  protected String getSchemaPath() {
    return "/schemas/apiv2010accountmessagemedia.json";
  }

  @Override
  public String getCategoryName() {
    return "list-media-type-resolver";
  }
}
