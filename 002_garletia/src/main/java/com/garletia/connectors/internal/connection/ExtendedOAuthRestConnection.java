/*
 * Sends HTTP requests for an OAuth-backed REST connection and turns each reply into a future that
 * completes either with a streamed result or with a module error. The builder-based request adds
 * the default headers, the default query parameters and a bearer header taken from the OAuth
 * state. It then builds the request and hands it to the HttpRequest-based request, which sends it
 * asynchronously. Replies go to handleResponse, which passes 401s to the parent class and maps
 * other statuses through RestError; send failures go to handleRequestException. applyExpression
 * evaluates expressions against a payload with the stored expression language.
 */
package com.garletia.connectors.internal.connection;

import com.garletia.connectivity.rest.commons.api.connection.oauth.OAuthRestConnection;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.connectivity.oauth.OAuthState;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpRequestOptions;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtendedOAuthRestConnection extends OAuthRestConnection {
	private static final Logger LOGGER = LoggerFactory.getLogger(ExtendedOAuthRestConnection.class);
	
	private final HttpClient httpClient;
	private final OAuthState oauthState;
	private final MultiMap<String, String> defaultQueryParams;
	private final MultiMap<String, String> defaultHeaders;
	private final HttpAuthentication authentication;
    private final ExpressionLanguage expressionLanguage;
	
    public ExtendedOAuthRestConnection(String baseUri, String configName, HttpClient httpClient,
			HttpAuthentication authentication, MultiMap<String, String> defaultQueryParams,
			MultiMap<String, String> defaultHeaders, OAuthState oauthState, String resourceOwnerId,
			ExpressionLanguage expressionLanguage, String refreshTokenCondition) {
		super(baseUri, configName, httpClient, authentication, defaultQueryParams, defaultHeaders, oauthState, resourceOwnerId,
				expressionLanguage, refreshTokenCondition);

		// Every argument goes to the parent connection, but this class also keeps its own
		// references to the ones its methods use directly.
		this.httpClient = httpClient;
		this.oauthState = oauthState;
		this.defaultQueryParams = defaultQueryParams;
		this.defaultHeaders = defaultHeaders;
		this.authentication = authentication;
		this.expressionLanguage = expressionLanguage;
		
	}


	/**
	 * Returns at once. The send callback completes the future later, or it is completed before
	 * returning if sendAsync itself throws. The request is sent as given, following redirects,
	 * with the stored authentication and the caller's timeout in milliseconds; no default headers
	 * or token are added here.
	 */
	public CompletableFuture<Result<InputStream, HttpResponseAttributes>> request(HttpRequest request,
            int responseTimeoutMillis, MediaType defaultResponseMediaType, StreamingHelper streamingHelper) {
        CompletableFuture<Result<InputStream, HttpResponseAttributes>> future = new CompletableFuture<>();

        try {
            httpClient
                    .sendAsync(request, HttpRequestOptions.builder()
                            .responseTimeout(responseTimeoutMillis)
                            .followsRedirect(true)
                            .authentication(authentication)
                            .build())
                    .whenComplete((response, t) -> {
                        // An exception raised while handling the outcome would otherwise stay
                        // inside the callback and leave the future pending, so it is caught here.
                        // A MuleRuntimeException fails the future as it is; anything else is
                        // wrapped in one first.
                        try {
                            if (t != null) {
                                handleRequestException(t, request, future);
                            } else {
                                handleResponse(response, defaultResponseMediaType, future, streamingHelper);
                            }
                        } catch (MuleRuntimeException muleRuntimeException) {
                            future.completeExceptionally(muleRuntimeException);
                        } catch (Exception exception) {
                            future.completeExceptionally(new MuleRuntimeException(
                                    I18nMessageFactory.createStaticMessage("Unhandled exception on completing send async."), exception));
                        }
                    });
        } catch (Exception ex) {
            // Covers failures thrown synchronously while starting the send, so these also reach
            // the caller through the future rather than as a thrown exception.
            handleRequestException(ex, request, future);
        }

        return future;
    }
	
	public CompletableFuture<Result<InputStream, HttpResponseAttributes>> request(
            HttpRequestBuilder requestBuilder, int responseTimeoutMillis, MediaType defaultResponseMediaType,
            StreamingHelper streamingHelper) {
        // The defaults are added on top of whatever the caller already put on the builder, and
        // before buildRequest adds the bearer header.
        defaultHeaders.forEach(requestBuilder::addHeader);
        defaultQueryParams.forEach(requestBuilder::addQueryParam);

        return request(buildRequest(requestBuilder), responseTimeoutMillis, defaultResponseMediaType, streamingHelper);
    }

    @Override
    protected void handleResponse(HttpResponse response, MediaType defaultResponseMediaType,
            CompletableFuture<Result<InputStream, HttpResponseAttributes>> future, StreamingHelper streamingHelper) {
        if (response.getStatusCode() == 401) {
            // An expired or revoked grant: the OAuth connection signals it so the runtime refreshes.
            super.handleResponse(response, defaultResponseMediaType, future, streamingHelper);
            return;
        }
        // A status that RestError maps to an error fails the future through handleResponseError; a
        // status with no mapping completes it with the converted result.
        RestError error = RestError.getErrorByCode(response.getStatusCode()).orElse(null);
        if (error != null) {
            handleResponseError(response, defaultResponseMediaType, future, streamingHelper, error);
        } else {
            future.complete(toResult(response, false, defaultResponseMediaType, streamingHelper));
        }
    }

    private void handleRequestException(Throwable t, HttpRequest request,
            CompletableFuture<Result<InputStream, HttpResponseAttributes>> future) {
        // This only logs a hint; the future fails the same way either way. The instanceof test
        // looks at the throwable itself, so only a direct TimeoutException becomes TIMEOUT.
        // Everything else, including a timeout wrapped in another exception, becomes CONNECTIVITY.
        checkIfRemotelyClosed(t, request);
        future.completeExceptionally(new ModuleException(t.getMessage(),
                t instanceof TimeoutException ? RestError.TIMEOUT : RestError.CONNECTIVITY, t));
    }
    
    private void checkIfRemotelyClosed(Throwable exception, HttpRequest request) {
        // Logs only for https URIs whose failure message contains the text, matched
        // case-insensitively; an http request or any other message logs nothing.
        if ("https".equals(request.getUri().getScheme())
                && RestSdkUtils.containsIgnoreCase(exception.getMessage(), "Remotely closed")) {
            LOGGER.error(
                    "Remote host closed connection. Possible SSL/TLS handshake issue. Check protocols, cipher suites and certificate set up. "
                            + "Use -Djavax.net.debug=ssl for further debugging.");
        }
    }

	// Adds the bearer token from the current OAuth state
	private HttpRequest buildRequest(HttpRequestBuilder requestBuilder) {
		// The token is read from the state each time a request is built, not cached in this class.
		requestBuilder.addHeader("Authorization", "Bearer " + this.oauthState.getAccessToken());
		return requestBuilder.build();
	}

	// Returns the whole typed result with the payload bound as "payload"
	@SuppressWarnings("unchecked")
	@Override
	public <T> TypedValue<T> applyExpression(String expression, TypedValue<?> payload) {
		// The binding context holds only payload, and the unchecked cast leaves it to the caller
		// to ask for the type the expression really yields.
		TypedValue<?> result = expressionLanguage.evaluate(expression,
				BindingContext.builder().addBinding("payload", payload).build());
		return (TypedValue<T>) result;
	}
	
}
