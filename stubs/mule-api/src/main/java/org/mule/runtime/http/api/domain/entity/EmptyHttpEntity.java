// Stand-in for the Mule HTTP service API: EmptyHttpEntity.
package org.mule.runtime.http.api.domain.entity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.OptionalLong;

import org.mule.runtime.http.api.domain.entity.multipart.HttpPart;

public class EmptyHttpEntity implements HttpEntity {

  private static final EmptyHttpEntity INSTANCE = new EmptyHttpEntity();

  public static EmptyHttpEntity getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean isStreaming() {
    return false;
  }

  @Override
  public InputStream getContent() {
    return new ByteArrayInputStream(new byte[0]);
  }

  @Override
  public byte[] getBytes() {
    return new byte[0];
  }

  @Override
  public Collection<HttpPart> getParts() {
    return Collections.emptyList();
  }

  @Override
  public OptionalLong getBytesLength() {
    return OptionalLong.of(0);
  }
}
