/*
 * Lets a caller fetch one organization by id without building a request: every argument is passed
 * straight to GetOrganizationByIdOperation. The one change is the callback, wrapped by
 * TransformUtils.onComplete before the delegate gets it. The output type comes from the
 * organization resolver that labels fields for display.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectors.zendesk.internal.metadata.sidecar.GetOrganizationByIdOutputMetadataResolver;
import com.garletia.connectors.zendesk.internal.operation.GetOrganizationByIdOperation;
import com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata.OrganizationSampleDataProvider;
import com.garletia.connectors.zendesk.internal.utils.TransformUtils;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Gets one organization through GetOrganizationByIdOperation, without the HTTP attributes.
 */
public class GetOrganizationByIdCitizenOperation extends BaseRestOperation {

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Organization")
  @Summary("Retrieves the details of an organization.")
  @MediaType(value = "application/json")
  @OutputResolver(output = GetOrganizationByIdOutputMetadataResolver.class)
  @SampleData(value = OrganizationSampleDataProvider.class)
  @Ignore
  public void getOrganizationByIdCitizen(@Config RestConfiguration config,
                                         @Connection RestConnection connection,
                                         @DisplayName("Organization ID") @Summary("Id of the organization") String organizationId,
                                         @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                         @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                         StreamingHelper streamingHelper,
                                         CompletionCallback<InputStream, Void> callback) {
    // A new delegate is created for each call, so nothing is shared between calls. The method
    // returns as soon as the delegate call returns, and the organization JSON arrives later
    // through the wrapped callback; the test reads "details" from it after an upsert.
    new GetOrganizationByIdOperation()
        .getOrganizationById(config, connection, organizationId, parameters, overrides, streamingHelper,
                             TransformUtils.onComplete(callback));
  }
}
