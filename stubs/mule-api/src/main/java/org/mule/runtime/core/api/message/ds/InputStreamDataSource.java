// Stand-in for the Mule runtime core: InputStreamDataSource.
package org.mule.runtime.core.api.message.ds;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.mule.runtime.api.metadata.MediaType;

/**
 * A data source over an input stream, read once.
 */
public class InputStreamDataSource implements javax.activation.DataSource {

  private final InputStream data;
  private final String contentType;
  private final String name;

  public InputStreamDataSource(InputStream data, String contentType, String name) {
    this.data = data;
    this.contentType = contentType;
    this.name = name;
  }

  public InputStreamDataSource(InputStream data, MediaType contentType, String name) {
    this(data, contentType == null ? null : contentType.toRfcString(), name);
  }

  public InputStream getInputStream() throws IOException {
    return data;
  }

  public OutputStream getOutputStream() throws IOException {
    throw new UnsupportedOperationException("Read-only data source");
  }

  public String getContentType() {
    return contentType;
  }

  public String getName() {
    return name;
  }
}
