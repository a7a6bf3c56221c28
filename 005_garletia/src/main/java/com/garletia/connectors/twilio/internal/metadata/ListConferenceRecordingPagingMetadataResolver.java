/*
 * Describes recordings listed under a conference using constant schema and category overrides of
 * the paging JSON resolver.
 */
package com.garletia.connectors.twilio.internal.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.resolver.output.PagingJsonMetadataResolver;

/** Items of the list at {@code /2010-04-01/Accounts/{AccountSid}/Conferences/{ConferenceSid}/Recordings.json}. */
public class ListConferenceRecordingPagingMetadataResolver extends PagingJsonMetadataResolver {

  /**
   * Reuses the call recording schema, shared with ListCallRecordingPagingMetadataResolver.
   */
  @Override
  protected String getSchemaPath() {
    return "/schemas/apiv2010accountcallrecording.json";
  }

  @Override
  public String getCategoryName() {
    return "list-conference-recording-type-resolver";
  }
}
