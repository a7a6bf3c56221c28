// Stand-in for the Mule HTTP service API: ByteArrayHttpEntity.
package org.mule.runtime.http.api.domain.entity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.OptionalLong;

import org.mule.runtime.http.api.domain.entity.multipart.HttpPart;

public class ByteArrayHttpEntity implements HttpEntity {

  private final byte[] content;

  public ByteArrayHttpEntity(byte[] content) {
    this.content = content == null ? new byte[0] : content;
  }

  @Override
  public boolean isStreaming() {
    return false;
  }

  @Override
  public InputStream getContent() {
    return new ByteArrayInputStream(content);
  }

  @Override
  public byte[] getBytes() {
    return content;
  }

  @Override
  public Collection<HttpPart> getParts() {
    return Collections.emptyList();
  }

  @Override
  public OptionalLong getBytesLength() {
    return OptionalLong.of(content.length);
  }
}
