// Stand-in for the Mule HTTP service API: HttpPart.
package org.mule.runtime.http.api.domain.entity.multipart;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpPart {

  private final String name;
  private final String fileName;
  private final byte[] content;
  private final String contentType;
  private final int size;
  private final Map<String, List<String>> headers = new LinkedHashMap<>();

  public HttpPart(String name, byte[] content, String contentType, int size) {
    this(name, null, content, contentType, size);
  }

  public HttpPart(String name, String fileName, byte[] content, String contentType, int size) {
    this.name = name;
    this.fileName = fileName;
    this.content = content == null ? new byte[0] : content;
    this.contentType = contentType;
    this.size = size;
  }

  public String getName() {
    return name;
  }

  public String getFileName() {
    return fileName;
  }

  public String getContentType() {
    return contentType;
  }

  public int getSize() {
    return size;
  }

  public InputStream getInputStream() {
    return new ByteArrayInputStream(content);
  }

  public byte[] getBytes() {
    return content;
  }

  public void addHeader(String headerName, String value) {
    headers.computeIfAbsent(headerName, k -> new ArrayList<>()).add(value);
  }

  public String getHeader(String headerName) {
    Collection<String> values = getHeaders(headerName);
    return values.isEmpty() ? null : values.iterator().next();
  }

  public Collection<String> getHeaders(String headerName) {
    for (Map.Entry<String, List<String>> e : headers.entrySet()) {
      if (e.getKey().equalsIgnoreCase(headerName)) {
        return e.getValue();
      }
    }
    return new ArrayList<>();
  }

  public Collection<String> getHeaderNames() {
    return headers.keySet();
  }
}
