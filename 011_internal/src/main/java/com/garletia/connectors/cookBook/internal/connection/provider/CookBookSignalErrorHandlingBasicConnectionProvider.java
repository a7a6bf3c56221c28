package com.garletia.connectors.cookBook.internal.connection.provider;

import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * Basic credentials; errors are signalled as the RestError each status maps to.
 */
@Alias("signal-error-handling-basic")
@DisplayName("Signal Error Handling Basic Auth")
public class CookBookSignalErrorHandlingBasicConnectionProvider extends CookBookBasicConnectionProvider {
}
