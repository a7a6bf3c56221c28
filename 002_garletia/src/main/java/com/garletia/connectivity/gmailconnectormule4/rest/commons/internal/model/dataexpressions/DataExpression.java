package com.garletia.connectivity.gmailconnectormule4.rest.commons.internal.model.dataexpressions;

import com.garletia.connectivity.gmailconnectormule4.rest.commons.internal.model.common.Evaluable;

/**
 * Marker type for expressions that produce data.
 */
public interface DataExpression extends Evaluable {}
