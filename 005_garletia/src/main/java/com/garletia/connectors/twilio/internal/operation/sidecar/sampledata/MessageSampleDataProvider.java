/*
 * Supplies a sample message record by delegating to the shared citizen provider with the resource
 * "Messages" and a DataWeave mapping. The mapping renames the chosen message's snake_case fields
 * to camelCase keys; for example, num_media becomes numberOfMedia and num_segments becomes
 * numberOfSegments.
 */
package com.garletia.connectors.twilio.internal.operation.sidecar.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * This class implements a Sample Data provider for messages.
 * <p>
 * The sample data is implemented via {@link AbstractCitizenSampleDataProvider}.
 */
public class MessageSampleDataProvider extends AbstractCitizenSampleDataProvider {

  /**
   * Evaluated against one message bound as payload; absent fields come out as null. Unlike the
   * call mapping, subresource_uris is copied whole as one object instead of being listed key by
   * key.
   */
  private static final String WRAPPER = "%dw 2.0 \n" +
                                                 "output application/json \n" +
                                                 "--- \n" +
                                                 "{ \n" +
                                                 "    accountSID: payload.account_sid,\n" +
                                                 "    apiVersion: payload.api_version,\n" +
                                                 "    body: payload.body,\n" +
                                                 "    dateCreated: payload.date_created,\n" +
                                                 "    dateSent: payload.date_sent,\n" +
                                                 "    dateUpdated: payload.date_updated,\n" +
                                                 "    direction : payload.direction,\n" +
                                                 "    errorCode: payload.error_code,\n" +
                                                 "    errorMessage: payload.error_message,\n" +
                                                 "    from: payload.from,\n" +
                                                 "    messagingServiceSid: payload.messaging_service_sid,\n" +
                                                 "    numberOfMedia: payload.num_media,\n" +
                                                 "    numberOfSegments: payload.num_segments, \n" +
                                                 "    price: payload.price,\n" +
                                                 "    priceUnit: payload.price_unit,\n" +
                                                 "    SID: payload.sid,\n" +
                                                 "    status: payload.status,\n" +
                                                 "    subResourceUris: payload.subresource_uris,\n" +
                                                 "    to: payload.to,\n" +
                                                 "    uri: payload.uri\n" +
                                                 "}";

  @Override
  public String getId() {
    // The id is the runtime simple class name, "MessageSampleDataProvider", so it changes if the
    // class is renamed or subclassed.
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
    // "Messages" requests Messages.json and reads the items from payload.messages, which is the
    // lower-cased resource name; the wrapper then reshapes the single chosen message.
    return super.getSample("Messages", WRAPPER);
  }
}
