/*
 * Marker for evaluables that produce data, adding no methods to Evaluable.
 */
package com.garletia.connectivity.rest.commons.internal.model.dataexpressions;

import com.garletia.connectivity.rest.commons.internal.model.common.Evaluable;

public interface DataExpression extends Evaluable {}
