/*
 * Exposes one generic SOAP call against ServiceNow as a Mule extension operation. The caller picks
 * a service and operation through the "Web Service Configuration" group and supplies the body
 * through the "Message" group. Both groups go straight to the connection's invoke call. The single
 * SoapResponse it returns feeds both halves of the Result: the envelope as output and the
 * transport data as attributes. The metadata resolvers named in the annotations describe the
 * output type for the chosen key.
 */
package com.garletia.connectors.servicenow.internal.operation;

import com.garletia.connectors.servicenow.api.Message;
import com.garletia.connectors.servicenow.api.SoapAttributes;
import com.garletia.connectors.servicenow.api.SoapOutputEnvelope;
import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.internal.config.ServiceNowConfig;
import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;
import com.garletia.connectors.servicenow.internal.error.provider.InvocationErrorProvider;
import com.garletia.connectors.servicenow.internal.metadata.ConsumeOutputMetadataResolver;
import com.garletia.connectors.servicenow.internal.metadata.GenericKeyMetadataResolver;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.soap.api.message.SoapResponse;

/**
 * This class represents an extension operation
 */
public class ServiceNowInvokeOperation {

  /**
   * Generic invoke operation to execute calls against the ServiceNow SOAP API
   */
  @OutputResolver(output = ConsumeOutputMetadataResolver.class)
  @Summary("This is the default operation for ServiceNow SOAP invocations")
  @Throws(InvocationErrorProvider.class)
  public Result<SoapOutputEnvelope, SoapAttributes> invoke(@Config ServiceNowConfig config,
                                                           @Connection ServiceNowConnection connection,
                                                           @ParameterGroup(
                                                               name = "Web Service Configuration") @MetadataKeyId(GenericKeyMetadataResolver.class) ServiceTypeGroup serviceGroup,
                                                           @ParameterGroup(name = "Message",
                                                               showInDsl = true) Message message,
                                                           StreamingHelper streamingHelper) {
    // The connection does all of the request building and sending; this method only reshapes what
    // comes back. The injected config is not consulted on this path.
    SoapResponse response = connection.invoke(serviceGroup, message);
    // The same response object serves both parts, so output and attributes always describe one
    // call. The body is wrapped together with the StreamingHelper, so the envelope can hand its
    // content to the runtime's streaming support. Headers and additional transport data become the
    // attributes, as in the record operations.
    return Result.<SoapOutputEnvelope, SoapAttributes>builder()
        .output(new SoapOutputEnvelope(response, streamingHelper))
        .attributes(new SoapAttributes(response.getTransportHeaders(), response.getTransportAdditionalData()))
        .build();
  }
}
