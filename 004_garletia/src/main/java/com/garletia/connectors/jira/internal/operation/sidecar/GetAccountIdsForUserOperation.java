/*
 * Looks up users matching a username through the generated group/user picker operation and
 * reshapes the response into a JSON array of account ID, key and username entries. Control flows
 * from getRestApi3Groupuserpicker through the onComplete wrapper into a local callback. That
 * callback runs a DataWeave script with the injected expression language, then hands the reshaped
 * bytes, or any failure, to the caller's callback. The transformation depends on the injected
 * ExpressionLanguage being set when a response arrives.
 */
package com.garletia.connectors.jira.internal.operation.sidecar;

import static com.garletia.connectors.jira.internal.utils.TransformUtils.onComplete;
import static org.mule.runtime.extension.api.annotation.param.MediaType.APPLICATION_JSON;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectors.jira.api.metadata.AvatarSizeEnum;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserBulkMigrationOutputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.sidecar.provider.UserValueProvider;
import com.garletia.connectors.jira.internal.operation.GetRestApi3GroupuserpickerOperation;
import com.garletia.connectors.jira.internal.operation.sidecar.sampledata.AccountIdsSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.inject.Inject;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * Holds only the injected expression language and a constant script. Per-call state lives in the
 * anonymous callback created inside the method.
 */
public class GetAccountIdsForUserOperation extends BaseRestOperation {

  /**
   * DataWeave script that reads payload.users.users and emits one object per user with accountId
   * and key copied across. username falls back to displayName only when name is null. A user with
   * name null and displayName Ann yields username Ann, while a user with name jdoe yields jdoe
   * whatever its displayName is.
   */
  private static final String ACCOUNT_IDS_EXPRESSION =
      "%dw 2.0\n" + "output application/json\n" + "---\n"
          + "payload.users.users map {\n" + "    \"accountId\" : $.accountId,\n"
          + "    \"key\" : $.key,\n"
          + "    \"username\" : if($.name != null) $.name else $.displayName\n"
          + "}";

  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get account IDs for user")
  @Summary("Returns the account ids for specified usernames.")
  @MediaType(APPLICATION_JSON)
  @OutputResolver(output = GetRestApi3UserBulkMigrationOutputMetadataResolver.class)
  @SampleData(AccountIdsSampleDataProvider.class)
  @Ignore
  public void getAccountIdsForUserCitizen(
                                          @Config JiraConfiguration config,
                                          @Connection RestConnection connection,
                                          @DisplayName("Username") @Summary("The username of the user.") @OfValues(UserValueProvider.class) String username,
                                          @ParameterGroup(
                                              name = "Request Parameters") NonEntityRequestParameters parameters,
                                          @ParameterGroup(
                                              name = "Connector Overrides") ConfigurationOverrides overrides,
                                          StreamingHelper streamingHelper,
                                          CompletionCallback<InputStream, Void> callback) {

    // The username is used as the picker query. 50 is passed as the limit-like argument, so at
    // most that many matches are returned. Both empty lists are fresh mutable instances, XSMALL
    // sets the avatar size, and the boolean flags and null are fixed arguments. The picker
    // response is reshaped by ACCOUNT_IDS_EXPRESSION into the list of account IDs.
    CompletionCallback<InputStream, Void> accountIdsCallback = new CompletionCallback<InputStream, Void>() {

      // Runs when the wrapped picker call succeeds. The raw response stream is bound as payload
      // with an application/json media type, so DataWeave parses it as JSON rather than as plain
      // bytes.
      @Override
      public void success(Result<InputStream, Void> result) {
        String accountIds;
        // Both the evaluation and the String cast are inside the try, so a script failure or a
        // ClassCastException from an unexpected value type is handled below instead of escaping
        // the callback.
        try {
          accountIds = (String) expressionLanguage.evaluate(ACCOUNT_IDS_EXPRESSION, DataType.JSON_STRING, BindingContext.builder()
              .addBinding("payload", new TypedValue<>(result.getOutput(),
                                                      DataType.builder().type(InputStream.class).mediaType(APPLICATION_JSON).build()))
              .build()).getValue();
        } catch (RuntimeException e) {
          // Passes the failure to the caller. The return keeps success from also being called, so
          // the caller sees exactly one outcome.
          callback.error(e);
          return;
        }
        // The reshaped JSON text is re-encoded as UTF-8 bytes. The Result carries only this
        // output, with no attributes or media type set on it.
        callback.success(Result.<InputStream, Void>builder()
            .output(new ByteArrayInputStream(accountIds.getBytes(StandardCharsets.UTF_8))).build());
      }

      // Failures from the picker call are passed on unchanged, so the caller gets the same error
      // it would get without the reshaping step.
      @Override
      public void error(Throwable e) {
        callback.error(e);
      }
    };
    // accountIdsCallback, not the caller's callback, is wrapped by onComplete, so the reshaping
    // runs between the HTTP result and the caller.
    new GetRestApi3GroupuserpickerOperation().getRestApi3Groupuserpicker(
                                                                         config, connection,
                                                                         username,
                                                                         50,
                                                                         false,
                                                                         null,
                                                                         new ArrayList<>(),
                                                                         new ArrayList<>(),
                                                                         AvatarSizeEnum.XSMALL,
                                                                         false,
                                                                         false,
                                                                         parameters,
                                                                         overrides,
                                                                         streamingHelper,
                                                                         onComplete(config,
                                                                                    accountIdsCallback,
                                                                                    false));
  }

}
