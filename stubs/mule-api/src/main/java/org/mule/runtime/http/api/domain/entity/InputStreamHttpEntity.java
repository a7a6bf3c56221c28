// Stand-in for the Mule HTTP service API: InputStreamHttpEntity.
package org.mule.runtime.http.api.domain.entity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.OptionalLong;

import org.mule.runtime.http.api.domain.entity.multipart.HttpPart;

public class InputStreamHttpEntity implements HttpEntity {

  private final InputStream content;
  private final Long length;

  public InputStreamHttpEntity(InputStream content) {
    this(content, null);
  }

  public InputStreamHttpEntity(InputStream content, Long length) {
    if (content == null) {
      throw new IllegalArgumentException("HTTP entity stream cannot be null");
    }
    this.content = content;
    this.length = length;
  }

  @Override
  public boolean isStreaming() {
    return true;
  }

  @Override
  public InputStream getContent() {
    return content;
  }

  @Override
  public byte[] getBytes() throws IOException {
    return content.readAllBytes();
  }

  @Override
  public Collection<HttpPart> getParts() {
    return Collections.emptyList();
  }

  @Override
  public OptionalLong getBytesLength() {
    return length == null ? OptionalLong.empty() : OptionalLong.of(length);
  }
}
