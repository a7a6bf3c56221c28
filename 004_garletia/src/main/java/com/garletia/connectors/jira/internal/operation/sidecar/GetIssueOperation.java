/*
 * Exposes a simplified get-issue operation that fetches one issue by id or key. It delegates to
 * GetRestApi3IssueByIssueIdOrKeyOperation and fills that operation's other arguments with fixed
 * defaults. The raw response goes through TransformUtils.onComplete, which adapts it for the
 * caller's callback, so this class holds no state and builds no request of its own.
 */
package com.garletia.connectors.jira.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.jira.api.metadata.IssueGroup;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.metadata.sidecar.GetIssueCitizenMetadataResolver;
import com.garletia.connectors.jira.internal.operation.GetRestApi3IssueByIssueIdOrKeyOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.IssueSampleDataProvider;
import com.garletia.connectors.jira.internal.utils.TransformUtils;

import java.io.InputStream;
import java.util.ArrayList;

import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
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
 * A new delegate operation is created on each call, so no fields are shared between invocations.
 */
public class GetIssueOperation extends BaseRestOperation {
    /**
     * issueGroup is the metadata key that GetIssueCitizenMetadataResolver reads to describe the
     * output. The request itself is built only from issueIdOrKey, parameters and overrides, and
     * success and error both reach the caller through the adapted callback.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get issue")
    @Summary("Returns the details for an issue.")
    @MediaType("application/json")
    @OutputResolver(output = GetIssueCitizenMetadataResolver.class)
    @SampleData(IssueSampleDataProvider.class)
    @Ignore
    public void getIssueCitizen(@Config  JiraConfiguration config, @Connection RestConnection connection,
                                @DisplayName("Issue ID or Key") String issueIdOrKey,
                                @MetadataKeyId(GetIssueCitizenMetadataResolver.class) @ParameterGroup(name = "Issue Group") final IssueGroup issueGroup,
                                StreamingHelper streamingHelper,
                                @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                CompletionCallback<InputStream, Void> callback) {

        // Empty lists, false flags and null fill the delegate's remaining arguments, so only the
        // id or key changes between calls. onComplete gets true here, while the project and
        // attachment-list operations pass false.
        new GetRestApi3IssueByIssueIdOrKeyOperation().getRestApi3IssueByIssueIdOrKey(config, connection, issueIdOrKey, new ArrayList<>(),false, null, new ArrayList<>(), false, parameters, overrides, streamingHelper, TransformUtils.onComplete(config, callback, true));
    }
}
