/*
 * Gives connector operations a shared SOAP invoke that routes each call through the blocking
 * operation template to SoapCommonService.invoke.
 */
package com.garletia.connectors.soap.operation;

import org.mule.connectors.commons.template.operation.BlockingConnectorOperation;
import com.garletia.connectors.http.commons.config.HttpConnectorConfig;
import com.garletia.connectors.soap.connection.ConnectorSoapConnection;
import com.garletia.connectors.soap.error.SoapCommonErrorType;
import com.garletia.connectors.soap.service.SoapCommonService;

import java.io.InputStream;

public class SoapCommonOperations<CONFIG extends HttpConnectorConfig>
    extends BlockingConnectorOperation<CONFIG, ConnectorSoapConnection, SoapCommonService> {

  public SoapCommonOperations() {
    // The service class tells the template which service to pass to the lambda, and
    // SoapCommonErrorType.UNKNOWN is the error type given alongside it.
    super(SoapCommonService.class, SoapCommonErrorType.UNKNOWN);
  }

  protected InputStream invoke(CONFIG config, ConnectorSoapConnection connection, String webService, String operation,
                               InputStream content) {
    // The withParam calls fill the lambda's arguments in order, so swapping them would send the
    // operation name as the service name.
    return newExecutionBuilder(config, connection)
        .execute((SoapCommonService commonService, String serviceName, String operationName, InputStream body) -> commonService
            .invoke(serviceName, operationName, body))
        .withParam(webService).withParam(operation).withParam(content);
  }

}
