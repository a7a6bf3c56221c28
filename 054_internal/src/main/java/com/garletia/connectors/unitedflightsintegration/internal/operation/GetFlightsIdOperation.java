/*
 * Exposes the Get Flights By Id operation to the extension. The overriding method carries the
 * annotations that shape the operation: the JSON media type, one output resolver for the payload
 * and one for the HTTP response attributes, an error type provider, and display names for the id,
 * the query param, the header and the two parameter groups. It then forwards every argument
 * unchanged to the inherited implementation. It returns void and takes a CompletionCallback typed
 * to an InputStream payload, so the outcome arrives through that callback rather than as a return
 * value.
 */
package com.garletia.connectors.unitedflightsintegration.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.NullOnNotFoundErrorRequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.RequestParameters;
import com.garletia.connectors.unitedflightsintegration.internal.metadata.GetFlightsIdOutputMetadataResolver;
import com.garletia.connectors.unitedflightsintegration.internal.metadata.HttpResponseAttributesMetadataResolver;
import com.garletia.connectors.unitedflightsintegration.internal.operation.refinement.GetFlightsIdOperationRefinement;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Concrete operation class named in the configuration's Operations annotation; it sits on top of
 * the refinement and base classes.
 */
public class GetFlightsIdOperation
        extends GetFlightsIdOperationRefinement {

    /**
     * Calls the parent no-argument constructor, so no expression language is passed down.
     */
    public GetFlightsIdOperation() {
        super();
    }

	/**
	 * Passes the given expression language up through the refinement to the base class.
	 */
	public GetFlightsIdOperation(final ExpressionLanguage expressionLanguage) {
        super(expressionLanguage);
    }

    /**
     * Get Flights By Id
     * @param config the connector configuration
     * @param connection the connection configuration
     * @param idUriParam the flight id
     * @param dummyQueryParamQueryParam the dummy query param
     * @param dummyHeaderHeader the dummy header
     * @param overrides the connector overrides
     * @param parameters the request parameters
     * @param callback the callback
     */
    @Override
    @Throws(NullOnNotFoundErrorRequestErrorTypeProvider.class)
    @DisplayName("Get Flights By Id")
    @MediaType("application/json")
    @OutputResolver(output = GetFlightsIdOutputMetadataResolver.class, attributes = HttpResponseAttributesMetadataResolver.class)
    public void getFlightsId(
            final @Config RestConfiguration config,
            final @Connection RestConnection connection,
            final @DisplayName(value="Id") String idUriParam,
            final @DisplayName(value="Dummy Query Param") @Summary("Dummy Query Param") String dummyQueryParamQueryParam,
            final @DisplayName(value="Dummy Header") @Summary("Dummy Query Param") String dummyHeaderHeader,
            final @ParameterGroup(name = "Request Parameters") RequestParameters parameters,
            final @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            final CompletionCallback<InputStream, Object> callback) {
        // Arguments go to the parent in signature order, request parameters before overrides, so a
        // change to either signature must be made in both together.
        super.getFlightsId(
            config,
            connection,
            idUriParam,
            dummyQueryParamQueryParam,
            dummyHeaderHeader,
            parameters,
            overrides,
            callback
            );
    }
}
