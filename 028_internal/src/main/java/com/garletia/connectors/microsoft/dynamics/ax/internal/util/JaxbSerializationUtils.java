package com.garletia.connectors.microsoft.dynamics.ax.internal.util;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/***
 * Utility class for Serialization and deserialization of Java objects
 *
 */
public class JaxbSerializationUtils {
  private static final Log log = LogFactory.getLog(JaxbSerializationUtils.class);

  private JaxbSerializationUtils() {}

  /**
   * Generates the XML representation of the Java objects.
   *
   * @param object to be marshalled
   * @return the marshalled object
   */
  public static String marshal(Object object) throws JAXBException {
    StringWriter stringWriter = new StringWriter();

    // A new context is built on every call from the object's runtime class, so the object must not
    // be null, and each call pays for context creation.
    JAXBContext jaxbContext = JAXBContext.newInstance(object.getClass());
    Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
    jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    jaxbMarshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");

    QName qName = new QName("http://local", "Object");
    JAXBElement<?> root = new JAXBElement(qName, object.getClass(), object);
    jaxbMarshaller.marshal(root, stringWriter);

    String result = stringWriter.toString();
    // The whole XML document goes to the debug log, including every field value the object
    // carries.
    log.debug(result);
    return result;
  }

  /**
   * Generates a Java object from the XML representation
   *
   * @param serializedObject object to be unmarshalled
   * @param unmarshalClass Java object to produce
   * @param <T> type of Java object to produce
   * @return the unmarshalled object
   */
  public static <T> T unmarshal(String serializedObject, Class<T> unmarshalClass) throws JAXBException {

    JAXBContext jaxbContext = JAXBContext.newInstance(unmarshalClass);
    Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
    JAXBElement<T> root = jaxbUnmarshaller.unmarshal(new StreamSource(new StringReader(serializedObject)), unmarshalClass);

    T object = root.getValue();
    log.debug(object.toString());
    return object;
  }

}
