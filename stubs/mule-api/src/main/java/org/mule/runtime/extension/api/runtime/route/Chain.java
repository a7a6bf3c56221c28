// Stand-in for the Mule extension API: Chain.
package org.mule.runtime.extension.api.runtime.route;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.mule.runtime.extension.api.runtime.operation.Result;

/** The processors of a route, run by the operation that owns the route. */
public interface Chain {

  void process(Result input, Consumer<Result> onSuccess, BiConsumer<Throwable, Result> onError);
}
