/*
 * Fetches a sample record for a table by calling getRecords over the component's ServiceNow
 * connection, ordered by sys_created_on and limited to one row. It returns the raw SOAP content,
 * with transport headers as SoapAttributes. When a DataWeave script is given,
 * connection.transformResult first processes the content and the response is rebuilt around the
 * transformed stream. Concrete subclasses get their id from their simple class name. The SDK
 * injects the connection and tableName before getSample runs.
 */
package com.garletia.connectors.servicenow.internal.metadata.sidecar.sampledata;

import com.garletia.connectors.servicenow.api.MessageBuilder;
import com.garletia.connectors.servicenow.api.SoapAttributes;
import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;

import java.io.InputStream;

import org.mule.sdk.api.annotation.param.Connection;
import org.mule.sdk.api.annotation.param.Parameter;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;
import org.mule.soap.api.message.SoapResponse;
import org.mule.soap.internal.message.DefaultSoapResponse;

/**
 * Generic implementation for sample data.
 *
 */
public abstract class GenericSampleDataProvider implements SampleDataProvider<InputStream, SoapAttributes> {

  protected static final String SAMPLE_OPERATION = "getRecords";

  @Connection
  protected ServiceNowConnection connection;

  @Parameter
  private String tableName;

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, SoapAttributes> getSample() throws SampleDataException {
    // Same call with no transformation applied.
    return getSample(null);
  }

  @Override
  public Result<InputStream, SoapAttributes> getSample(String outputDataWeaveScript) throws SampleDataException {


    ServiceTypeGroup group = new ServiceTypeGroup(tableName, SAMPLE_OPERATION, null);

    MessageBuilder messageBuilder = new MessageBuilder(tableName, SAMPLE_OPERATION).withField("__order_by", "sys_created_on")
        .withField("__limit", 1);

    SoapResponse response;
    // Any failure of the call is wrapped in a SampleDataException with code SN_INVOKE_FAILED and
    // the table name in the message.
    try {
      response = connection.invoke(group, messageBuilder.build());
    } catch (Exception e) {
      throw new SampleDataException(String.format("Exception while invoking getRecords for table '%s': %s", tableName,
                                                  e.getMessage()),
                                    "SN_INVOKE_FAILED", e);
    }
    if (outputDataWeaveScript != null) {
      try {
        // SOAP headers, transport data, attachments and content type of the original response are
        // carried over; only the content changes. A failure here is reported with its own error
        // code.
        response = new DefaultSoapResponse(connection.transformResult(outputDataWeaveScript, response.getContent()),
                                           response.getSoapHeaders(), response.getTransportHeaders(),
                                           response.getTransportAdditionalData(), response.getAttachments(),
                                           response.getContentType());
      } catch (Exception e) {
        throw new SampleDataException(String.format("Exception while transforming result for table '%s': %s", tableName,
                                                    e.getMessage()),
                                      "SN_TRANFORM_FAILED", e);
      }
    }
    // The attributes take only the transport headers and additional data; SOAP headers and
    // attachments are not returned.
    return Result.<InputStream, SoapAttributes>builder().output(response.getContent())
        .attributes(new SoapAttributes(response.getTransportHeaders(), response.getTransportAdditionalData())).build();
  }

}
