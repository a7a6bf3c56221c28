// Stand-in for the Mule HTTP service API: HttpEntity.
package org.mule.runtime.http.api.domain.entity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Optional;
import java.util.OptionalLong;

import org.mule.runtime.http.api.domain.entity.multipart.HttpPart;

public interface HttpEntity {

  boolean isStreaming();

  InputStream getContent();

  byte[] getBytes() throws IOException;

  Collection<HttpPart> getParts() throws IOException;

  default Optional<Long> getLength() {
    OptionalLong length = getBytesLength();
    return length.isPresent() ? Optional.of(length.getAsLong()) : Optional.empty();
  }

  default OptionalLong getBytesLength() {
    return OptionalLong.empty();
  }
}
