/*
 * Named expression argument for data expression bindings; it adds nothing to Argument.
 */
package com.garletia.connectivity.rest.commons.internal.model.dataexpressions;

import com.garletia.connectivity.rest.commons.internal.model.common.Argument;
import com.garletia.connectivity.rest.commons.internal.model.common.Expression;

public class BindingArgument extends Argument {

  public BindingArgument(String name, Expression value) {
    super(name, value);
  }
}
