/*
 * Base for connector operations that send one prepared request asynchronously through the
 * connection's client and report the outcome to the runtime's completion callback. Subclasses
 * build the HttpRequest and call doRequest. The @Throws annotation ties the declared errors to
 * RestConnectErrorTypeProvider.
 */
package com.garletia.connectors.restconnector.commons.operations;

import com.garletia.connectors.restconnector.commons.connection.RestConnectConnection;
import com.garletia.connectors.restconnector.commons.exception.RestConnectErrorType;
import com.garletia.connectors.restconnector.commons.exception.RestConnectErrorTypeProvider;

import java.io.InputStream;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

@Throws(RestConnectErrorTypeProvider.class)
public abstract class HttpOperation {

    protected void doRequest(@Connection RestConnectConnection connection,
                             CompletionCallback<InputStream, MultiMap<String, String>> callback,
                             HttpRequest httpRequest) {
        // Passes 0 as the response timeout, true to follow redirects, and the connection's
        // authentication, which is null for the no-auth and pass-through connections.
        connection.getHttpClient().sendAsync(httpRequest, 0, true, connection.getHttpAuthentication())
                .whenComplete((response, exception) -> {
                    // A failure to get any response arrives as the exception and maps to
                    // CONNECTIVITY. Any response that is received, even one with status 500, is
                    // handled by the branches below instead.
                    if (exception != null) {
                        callback.error(new ModuleException("HTTP request error",
                                RestConnectErrorType.CONNECTIVITY,
                                exception));
                    } else if (response.getStatusCode() <= 299) {
                        // Any status up to 299 counts as success, for example 200 or 204. The body
                        // stream is returned unread and the attributes are always empty, so the
                        // status and response headers are not passed on.
                        callback.success(Result.<InputStream, MultiMap<String, String>>builder()
                                .output(response.getEntity().getContent())
                                .attributes(MultiMap.emptyMultiMap())
                                .build());
                    } else {
                        // Statuses from 300 upward, for example 404, become UNKNOWN errors with
                        // the code in the message, and the body is not read.
                        callback.error(new ModuleException("Invalid status code: " + response.getStatusCode(),
                                RestConnectErrorType.UNKNOWN));
                    }
                });
    }

}
