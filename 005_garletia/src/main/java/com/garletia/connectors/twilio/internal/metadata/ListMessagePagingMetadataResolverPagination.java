/*
 * Hands the inherited paging JSON resolver a constant item schema path and category for message
 * list entries.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/** Items of the list at {@code /2010-04-01/Accounts/{AccountSid}/Messages.json}. */
public class ListMessagePagingMetadataResolverPagination extends PagingJsonMetadataResolver {

  @Override
  protected String getSchemaPath() {
    return "/schemas/on-trigger-schema.json";
  }

  /**
   * The category name follows the sibling list pattern.
   */
  @Override
  public String getCategoryName() {
    return "list-message-type-resolver";
  }
}
