// Stand-in for the Mule HTTP service API: MultipartHttpEntity.
package org.mule.runtime.http.api.domain.entity.multipart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.OptionalLong;
import java.util.UUID;

import org.mule.runtime.http.api.domain.entity.HttpEntity;

/** Parts are written as a multipart body separated by {@link #getBoundary()}. */
public class MultipartHttpEntity implements HttpEntity {

  private final Collection<HttpPart> parts;
  private final String boundary = "mule-" + UUID.randomUUID();

  public MultipartHttpEntity(Collection<HttpPart> parts) {
    this.parts = new ArrayList<>(parts);
  }

  public String getBoundary() {
    return boundary;
  }

  @Override
  public boolean isStreaming() {
    return false;
  }

  @Override
  public InputStream getContent() {
    return new ByteArrayInputStream(getBytes());
  }

  @Override
  public byte[] getBytes() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      for (HttpPart part : parts) {
        StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n");
        head.append("Content-Disposition: form-data; name=\"").append(part.getName()).append('"');
        if (part.getFileName() != null) {
          head.append("; filename=\"").append(part.getFileName()).append('"');
        }
        head.append("\r\n");
        if (part.getContentType() != null) {
          head.append("Content-Type: ").append(part.getContentType()).append("\r\n");
        }
        for (String name : part.getHeaderNames()) {
          for (String value : part.getHeaders(name)) {
            head.append(name).append(": ").append(value).append("\r\n");
          }
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        out.write(part.getBytes());
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
      }
      out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return out.toByteArray();
  }

  @Override
  public Collection<HttpPart> getParts() {
    return parts;
  }

  @Override
  public OptionalLong getBytesLength() {
    return OptionalLong.empty();
  }
}
