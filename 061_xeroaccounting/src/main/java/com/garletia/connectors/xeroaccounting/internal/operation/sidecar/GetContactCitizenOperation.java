/*
 * Fetches one Xero contact by its ID and hands the caller a reshaped JSON copy of it. The work is
 * delegated to GetContactsByContactIdOperation, which reports back through an inner
 * CompletionCallback. That inner callback parses the response body as a ContactsBody, keeps the
 * first contact, serializes it again through the configuration, and completes the caller's
 * callback with the new bytes and the original response attributes. Errors from the delegate, and
 * IOExceptions raised while reshaping, end in the caller's callback.error, so the caller learns of
 * these outcomes only through its callback.
 */
package com.garletia.connectors.xeroaccounting.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.ContactCitizenOutputMetadataResolver;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.TenantIdValueProvider;
import com.garletia.connectors.xeroaccounting.internal.model.Contact;
import com.garletia.connectors.xeroaccounting.internal.model.ContactsBody;
import com.garletia.connectors.xeroaccounting.internal.model.XeroConfigurationOverrides;
import com.garletia.connectors.xeroaccounting.internal.operation.GetContactsByContactIdOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata.GetContactOperationSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Citizen Operation to Get Contact by ID
 */
public class GetContactCitizenOperation extends BaseRestOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(GetContactCitizenOperation.class);

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Citizen - Get Contact By Contact ID")
  @Summary("Retrieves a contact in a Xero organisation.")
  @SampleData(GetContactOperationSampleDataProvider.class)
  @MediaType(value = "application/json")
  @OutputResolver(output = ContactCitizenOutputMetadataResolver.class)
  @Ignore
  public void getContactCitizen(@Config XeroAccountingConfiguration config,
                                @Connection RestConnection connection,
                                @DisplayName("Organisation") @Expression(ExpressionSupport.NOT_SUPPORTED) @OfValues(TenantIdValueProvider.class)
                                String tenantId,

                                @DisplayName("Contact ID") @Summary("ID of the Contact")
                                String contactId,

                                StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // A new delegate is made on each call, so no state carries between invocations other than what
    // config and connection hold.
    GetContactsByContactIdOperation getContactsByContactIdOperation = new GetContactsByContactIdOperation();
    // The delegate takes contactId before tenantId, the reverse of this method's parameter order,
    // so swapping them would send the organisation ID as the contact ID. The timeout overrides
    // come from the configuration's own response timeout and unit, so this call uses the same
    // limits as the configuration.
    getContactsByContactIdOperation.getContactsByContactId(config, connection,
                                                           contactId, tenantId, null,
                                                           new XeroConfigurationOverrides(config.getResponseTimeout(),
                                                                                          config.getResponseTimeoutUnit()),
                                                           streamingHelper,
                                                           new CompletionCallback<InputStream, HttpResponseAttributes>() {

                                                             @Override
                                                             public void success(Result<InputStream, HttpResponseAttributes> result) {
                                                               try {
                                                                 // The delegate's output stream is bound to
                                                                 // ContactsBody, and only element 0 of its contact
                                                                 // list is kept: a response listing contacts A and B
                                                                 // yields A alone.
                                                                 Contact responseBody = config.readValue(result.getOutput(),
                                                                                                         ContactsBody.class)
                                                                     .getContacts()
                                                                     .get(0);

                                                                 // Writing the Contact model back out means the
                                                                 // caller gets whatever
                                                                 // writeValueAsStringNoSerializer produces for a
                                                                 // Contact, not the raw response text.
                                                                 String translatedResponse =
                                                                     config.writeValueAsStringNoSerializer(responseBody);

                                                                 // The string is encoded as UTF-8 into an in-memory
                                                                 // stream. The HTTP attributes of the delegate's
                                                                 // response are passed on, or null when there are
                                                                 // none.
                                                                 callback.success(Result.<InputStream, HttpResponseAttributes>builder()
                                                                     .output(new ByteArrayInputStream(translatedResponse
                                                                         .getBytes(StandardCharsets.UTF_8)))
                                                                     .attributes(result.getAttributes().orElse(null))
                                                                     .build());
                                                               } catch (IOException e) {
                                                                 // Failures to parse or write reach the caller
                                                                 // wrapped in MuleRuntimeException instead of
                                                                 // escaping the callback.
                                                                 callback.error(new MuleRuntimeException(e));
                                                               }
                                                             }

                                                             @Override
                                                             public void error(Throwable e) {
                                                               // Delegate failures are forwarded unchanged, so the
                                                               // caller sees their original error type.
                                                               callback.error(e);
                                                             }
                                                           });
  }

}
