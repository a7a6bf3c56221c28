// Stand-in for the Mule SDK API: SampleData.
package org.mule.sdk.api.annotation.data.sample;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.mule.sdk.api.data.sample.SampleDataProvider;

/** Provider of sample data for an operation or source. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface SampleData {
  Class<? extends SampleDataProvider> value();
}
