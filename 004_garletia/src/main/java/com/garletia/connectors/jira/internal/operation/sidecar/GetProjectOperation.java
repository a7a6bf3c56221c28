/*
 * Exposes a simplified retrieve-project operation. It takes the project id or key from
 * GetProjectParameterGroup and delegates the request to
 * GetRestApi3ProjectByProjectIdOrKeyOperation. The delegate's result goes through
 * TransformUtils.onComplete to the caller's callback, so success and error both end there and
 * nothing is kept between calls.
 */
package com.garletia.connectors.jira.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3ProjectByProjectIdOrKeyOutputMetadataResolver;
import com.garletia.connectors.jira.internal.operation.GetRestApi3ProjectByProjectIdOrKeyOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.parametergroup.GetProjectParameterGroup;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.GetProjectSampleDataProvider;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.ArrayList;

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
 * A new delegate is created for each call, so the class needs no instance fields or injected
 * services.
 */
public class GetProjectOperation extends BaseRestOperation {
    /**
     * Only operationParameters.getProjectIdOrKey() selects the project. Request parameters and
     * connector overrides are passed to the delegate unchanged, and the response timeout and other
     * settings are applied there.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Retrieve project")
    @Summary("Returns the details for a project.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3ProjectByProjectIdOrKeyOutputMetadataResolver.class)
    @SampleData(GetProjectSampleDataProvider.class)
    @Ignore
    public void getProjectCitizen(@Config  JiraConfiguration config, @Connection RestConnection connection,
                                                @ParameterGroup(name = "Operation parameters") GetProjectParameterGroup operationParameters,
                                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                StreamingHelper streamingHelper,
                                                CompletionCallback<InputStream, Void> callback) {

        // null and an empty list fill the delegate's other two arguments. onComplete receives
        // false, as in ListAttachmentsOperation, whereas GetIssueOperation passes true.
        new GetRestApi3ProjectByProjectIdOrKeyOperation().getRestApi3ProjectByProjectIdOrKey(config, connection, operationParameters.getProjectIdOrKey(), null, new ArrayList<>(), parameters, overrides, streamingHelper, TransformUtils.onComplete(config, callback, false));
    }
}
