/*
 * Resolves the selectable values for a Mule value provider by having a subclass describe a
 * resolver expression, evaluating it, and turning the JSON array it yields into id/name values.
 * resolve first lets build fill a fresh builder. It then creates the evaluation context from the
 * injected config, the connection, the expression language and the optional global context. The
 * evaluated output must be a TypedValue whose value's text is a JSON array of objects with string
 * "id" and "name" fields.
 */
package com.garletia.connectivity.powerbirestconnector.rest.commons.api.datasense.valueprovider;

import com.garletia.connectivity.powerbirestconnector.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.powerbirestconnector.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.powerbirestconnector.rest.commons.internal.model.builder.common.EvaluationContextBuilderFactory;
import com.garletia.connectivity.powerbirestconnector.rest.commons.internal.model.builder.valueprovider.ValueProviderResolverExpressionBuilder;
import com.garletia.connectivity.powerbirestconnector.rest.commons.internal.model.common.Evaluable;
import com.garletia.connectivity.powerbirestconnector.rest.commons.internal.model.common.EvaluationContext;
import com.garletia.connectivity.powerbirestconnector.rest.commons.internal.util.ResolverUtil;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public abstract class RestValueProvider implements ValueProvider {
    @Config
    private RestConfiguration config;

    @Connection
    protected RestConnection connection;

    @Inject
    private ExpressionLanguage expressionLanguage;

    /**
     * Subclasses describe the resolver expression here; resolve calls this on a new builder on
     * every resolution, before any evaluation context exists.
     */
    protected abstract void build(ValueProviderResolverExpressionBuilder builder);

    /**
     * This method is used to provide a global evaluation context.
     * This global evaluation context allows to provide static information about the connection that is not configurable by the user,
     * but it is also not related to the metadata key selected by the user.
     * This is optional. No global evaluation context will be provided by default.
     *
     * @return an {@code Optional} with the global evaluation context, if any, an empty {@code Optional} if no global evaluation context is provided
     */
    protected Optional<EvaluationContext> getGlobalEvaluationContext() {
        return Optional.empty();
    }

    /**
     * Override to add entries to the context; the factory passed in is constructed with the parent
     * context built in createEvaluationContext.
     */
    protected EvaluationContext buildEvaluationContext(EvaluationContextBuilderFactory evaluationContextBuilderFactory) {
        return evaluationContextBuilderFactory.emptyContextBuilder().build();
    }

    @Override
    public Set<Value> resolve() throws ValueResolvingException {
        final ValueProviderResolverExpressionBuilder builder = new ValueProviderResolverExpressionBuilder();
        build(builder);
        final Evaluable valueProviderResolverExpression = builder.build();

        // The context is built only after the expression, so a failing build skips the
        // connection-based context setup.
        EvaluationContext evaluationContext = createEvaluationContext();

        Object resultOutput = valueProviderResolverExpression.evaluate(evaluationContext);

        return getValuesFromResult(resultOutput);
    }

    private EvaluationContext createEvaluationContext() {
        // An empty global context is passed on as null rather than as an Optional.
        EvaluationContext parentEvaluationContext =
                ResolverUtil.createParentEvaluationContext(getGlobalEvaluationContext().orElse(null), config, connection,
                        expressionLanguage);
        EvaluationContextBuilderFactory evaluationContextBuilderFactory = new EvaluationContextBuilderFactory(parentEvaluationContext);
        return buildEvaluationContext(evaluationContextBuilderFactory);
    }

    private Set<Value> getValuesFromResult(Object resultOutput) {
        // A HashSet keeps one entry for values that compare equal, so repeated array elements
        // collapse.
        Set<Value> values = new HashSet<>();

        for (Object o : getJsonArray(resultOutput)) {
            // Each array element is cast to JSONObject, so a non-object element throws
            // ClassCastException and aborts the whole resolution.
            values.add(getValueFromJsonObject((JSONObject) o));
        }
        return values;
    }

    private Value getValueFromJsonObject(JSONObject jsonObject) {
        // Both keys are read with getString, which throws a JSONException when a key is absent;
        // for example, [{"id":"a1","name":"Sales"}] yields one value with id a1 shown as Sales.
        return ValueBuilder.newValue(jsonObject.getString("id"))
                .withDisplayName(jsonObject.getString("name"))
                .build();
    }

    private JSONArray getJsonArray(Object resultOutput) {
        // The cast requires a TypedValue; its value is converted with toString, so a String or any
        // other object is parsed by its text form.
        String jsonString = ((TypedValue<?>) resultOutput).getValue().toString();
        return new JSONArray(jsonString);
    }
}
