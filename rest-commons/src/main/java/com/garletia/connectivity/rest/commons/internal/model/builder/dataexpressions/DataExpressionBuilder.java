/*
 * Contract for builders that produce one kind of data expression through build.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.dataexpressions;

import com.garletia.connectivity.rest.commons.internal.model.dataexpressions.DataExpression;

public interface DataExpressionBuilder<T extends DataExpression> {

  T build();
}
