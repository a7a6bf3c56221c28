/*
 * Produces a sample record by requesting one page of up to 100 items of the named resource under
 * the connection's account, choosing one item at random, and returning it as a JSON byte stream
 * together with the response's HTTP attributes. Subclasses call getSample(String, String) with the
 * resource name and an optional DataWeave expression. The injected expression language first
 * counts the items and then extracts the chosen one from the same bound body. If an expression is
 * given, it then reshapes that item. The runtime normally injects the connection and expression
 * language, and the two setters let tests supply them before getSample runs.
 */
package com.garletia.connectors.twilio.internal.operation.sidecar.sampledata;

import com.google.common.annotations.VisibleForTesting;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.adapter.SdkResultAdapter;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.config.TwilioConfiguration;
import com.garletia.connectors.twilio.internal.connection.provider.TwilioConnection;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.param.Config;
import org.mule.sdk.api.annotation.param.Connection;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * This class represents a {@link SampleDataProvider} that is not declared through the class annotation.
 * <p>
 * It fetches one page of the given account resource, picks a random item out of it and optionally reshapes
 * that item with a DataWeave expression.
 */
public abstract class AbstractCitizenSampleDataProvider
    implements SampleDataProvider<InputStream, HttpResponseAttributes> {

  /**
   * Every sample request is built with the MULTIMAP query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Config
  private TwilioConfiguration config;
  /**
   * At runtime this must be a TwilioConnection, because getSample casts it to read the account
   * SID; any other RestConnection type makes that cast throw ClassCastException.
   */
  @Connection
  private RestConnection connection;
  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Implementation of {@link SampleDataProvider#getSample()} for all citizen providers.
   *
   * @param objectIdentifier one of "Calls", "Messages" depending on the actual use.
   * @param dwExpression     the DataWeave expression to extract a subset of data from the source.
   * @return the {@link Result} of this operation.
   * @throws SampleDataException in case an error occurred.
   */
  public Result<InputStream, HttpResponseAttributes> getSample(String objectIdentifier, String dwExpression)
    throws SampleDataException {
    try {
      // With "Calls" the path becomes /2010-04-01/Accounts/<account SID>/Calls.json?PageSize=100,
      // so the random pick can only come from the first 100 records.
      String requestPath = String.format("/2010-04-01/Accounts/%s/%s.json?PageSize=100",
                                         ((TwilioConnection) connection).getAccountSID(),
                                         objectIdentifier);
      // The arguments after the builder are 60000 as the response timeout, JSON as the default
      // media type and no streaming helper; get() blocks until the future completes, and its
      // failures are handled by the catch at the end.
      final Result<InputStream, HttpResponseAttributes> response =
        SdkResultAdapter.from(connection.request(new RestRequestBuilder(connection.getBaseUri(), requestPath,
                                                                        HttpConstants.Method.GET,
                                                                        new EntityRequestParameters())
                                                                          .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                          .addHeader("accept", "application/json"),
                                                 60000, MediaType.JSON, null)
          .get());

      // The body is read fully into a string once, so both later evaluations can reuse the same
      // binding instead of consuming the stream twice.
      BindingContext bindingContext = BindingContext.builder()
        .addBinding("payload", new TypedValue(IOUtils.toString(response.getOutput()), DataType.JSON_STRING))
        .build();
      // The list key is the lower-cased identifier, so "Calls" is counted as
      // sizeOf(payload.calls); the doubled %% yields the literal % that DataWeave needs in its
      // header.
      Integer numberOfItems = (Integer) expressionLanguage.evaluate(String.format(
                                                                                  "%%dw 2.0 output application/java --- sizeOf(payload.%s)",
                                                                                  objectIdentifier.toLowerCase()),
                                                                    DataType.NUMBER, bindingContext)
        .getValue();

      // A missing or zero count stops here with NO_DATA_AVAILABLE. This check must come before
      // Random.ints, which throws IllegalArgumentException when the upper bound does not exceed
      // the lower bound.
      if (numberOfItems == null || numberOfItems == 0) {
        throw new SampleDataException(String.format("No %s items available", objectIdentifier), "NO_DATA_AVAILABLE");
      }
      // Draws one int in [0, numberOfItems); for example, 37 items give an index from 0 to 36.
      int randomIndex = new Random().ints(0, numberOfItems).limit(1).findFirst().getAsInt();
      // DataWeave indexes are zero-based, so index 36 of 37 items selects payload.calls[36], the
      // last item; the item is written out as JSON text.
      String singleItem = expressionLanguage
        .evaluate(String.format("%%dw 2.0 output application/json --- payload.%s[%s]",
                                objectIdentifier.toLowerCase(),
                                randomIndex),
                  bindingContext)
        .getValue().toString();

      // With a null expression the raw item is returned as is; otherwise the item alone is bound
      // as payload, so the expression sees one record rather than the whole page.
      if (dwExpression != null) {
        BindingContext itemContext = BindingContext.builder()
          .addBinding("payload", new TypedValue(singleItem, DataType.JSON_STRING))
          .build();
        singleItem = expressionLanguage.evaluate(dwExpression, itemContext).getValue().toString();
      }

      // getBytes() uses the platform default charset. The attributes come from the original page
      // response, and Optional.get requires them to be present.
      return Result
        .<InputStream, HttpResponseAttributes>builder().output(new ByteArrayInputStream(singleItem.getBytes()))
        .attributes(response.getAttributes().get()).build();
    } catch (ExecutionException | InterruptedException e) {
      // Only failures of the request future are wrapped as CONNECTION_FAILURE; the
      // NO_DATA_AVAILABLE exception thrown above is not caught here and reaches the caller
      // unchanged.
      throw new SampleDataException("Failed to get sample data", "CONNECTION_FAILURE", e);
    }
  }

  @VisibleForTesting
  public void setConnection(RestConnection connection) {
    this.connection = connection;
  }

  /**
   * Lets tests supply the expression language, which is otherwise injected.
   */
  @VisibleForTesting
  public void setExpressionLanguage(ExpressionLanguage expressionLanguage) {
    this.expressionLanguage = expressionLanguage;
  }
}
