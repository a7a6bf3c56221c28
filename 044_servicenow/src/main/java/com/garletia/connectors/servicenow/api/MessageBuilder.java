package com.garletia.connectors.servicenow.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;

/**
 * Builds the body of a call to one table's operation: an element named after the operation in the
 * table's namespace, holding one child element per field. Null fields are left out.
 */
public class MessageBuilder {

  /**
   * Every built body carries the XML media type, so it is read as markup and not as opaque bytes.
   */
  private static final DataType XML = DataType.builder().type(InputStream.class).mediaType(MediaType.XML).build();

  private final String table;
  private final String operation;
  private final StringBuilder fields = new StringBuilder();

  public MessageBuilder(String table, String operation) {
    this.table = table;
    this.operation = operation;
  }

  public MessageBuilder withField(String name, Object value) {
    if (value != null) {
      // Element text is escaped for &, < and >. Field names are appended unchanged, so they must
      // already be valid XML element names.
      fields.append('<').append(name).append('>').append(escape(value.toString())).append("</").append(name).append('>');
    }
    return this;
  }

  public Message build() {
    String xml = "<ns0:" + operation + " xmlns:ns0=\"http://www.service-now.com/" + table + "\">" + fields
        + "</ns0:" + operation + ">";
    return new Message(new TypedValue<>(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), XML), null, null);
  }

  private static String escape(String text) {
    // & must be replaced first, or the & of the entities added after it would be escaped a second
    // time.
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
