// Stand-in for the Mule SDK API: SampleDataProvider.
package org.mule.sdk.api.data.sample;

import org.mule.sdk.api.runtime.operation.Result;

/** Gives an example of what an operation or source returns. */
public interface SampleDataProvider<T, A> {

  default String getId() {
    return getClass().getSimpleName();
  }

  Result<T, A> getSample() throws SampleDataException;

  /** The sample with an output script applied by the provider (plain sample when it does not). */
  default Result<T, A> getSample(String outputScript) throws SampleDataException {
    return getSample();
  }
}
