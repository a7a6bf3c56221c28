/*
 * Supplies a sample call record by delegating to the shared citizen provider with the resource
 * "Calls" and a DataWeave mapping. The mapping renames the chosen record's snake_case fields to
 * camelCase keys and nests the subresource links under subResourceUris.
 */
package com.garletia.connectors.twilio.internal.operation.sidecar.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * This class implements a Sample Data provider for calls.
 * <p>
 * The sample data is implemented via {@link AbstractCitizenSampleDataProvider}.
 */
public class CallsSampleDataProvider extends AbstractCitizenSampleDataProvider {

  /**
   * Evaluated against a single call record bound as payload. A field missing from the record is
   * output as null rather than failing the mapping, because a DataWeave selector on an absent key
   * yields null.
   */
  private static final String WRAPPER =
      "%dw 2.0\n" + "output application/json\n" + "---\n" + "{\n" + "    accountSID : payload.account_sid,\n"
          + "    annotation: payload.annotation,\n" + "    answeredBy: payload.answered_by,\n"
          + "    apiVersion: payload.api_version,\n" + "    callerName: payload.caller_name,\n"
          + "    dateCreated: payload.date_created,\n" + "    dateUpdated: payload.date_updated,\n"
          + "    direction: payload.direction,\n" + "    duration: payload.duration,\n" + "    endTime: payload.end_time,\n"
          + "    forwardedFrom: payload.forwarded_from,\n" + "    from: payload.from,\n"
          + "    fromFormatted: payload.from_formatted,\n" + "    groupSID: payload.group_sid,\n"
          + "    parentCallSID: payload.parent_call_sid,\n" + "    phoneNumberSID: payload.phone_number_sid,\n"
          + "    price: payload.price,\n" + "    priceUnit: payload.price_unit,\n" + "    SID: payload.sid,\n"
          + "    startTime: payload.start_time,\n" + "    status: payload.status,\n" + "    subResourceUris: {\n"
          + "        notifications: payload.subresource_uris.notifications,\n"
          + "        recordings: payload.subresource_uris.recordings,\n"
          + "        feedback: payload.subresource_uris.feedback,\n"
          + "        feedbackSummaries: payload.subresource_uris.feedback_summaries,\n"
          + "        payments: payload.subresource_uris.payments,\n" + "        events: payload.subresource_uris.events,\n"
          + "    },\n" + "    to: payload.to,\n" + "    toFormatted: payload.to_formatted,\n"
          + "    trunkSID: payload.trunk_sid,\n" + "    uri: payload.uri,\n" + "    queueTime: payload.queue_time\n"
          + "}";

  @Override
  public String getId() {
    // The id is the runtime simple class name, here "CallsSampleDataProvider", so renaming the
    // class or subclassing it changes the id.
    return this.getClass().getSimpleName();
  }

  /**
   * There are no input parameter to this operation.
   *
   * @return the {@link Result} of this operation.
   * @throws SampleDataException in case an error occurred.
   */
  @Override
  public Result<InputStream, HttpResponseAttributes> getSample()
      throws SampleDataException {
    // "Calls" requests Calls.json and reads the items from payload.calls; the wrapper is then
    // applied to the single chosen call.
    return super.getSample("Calls", WRAPPER);
  }
}
