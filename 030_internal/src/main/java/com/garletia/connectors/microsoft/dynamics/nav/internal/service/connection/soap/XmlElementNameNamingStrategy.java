/*
 * Renames Jackson properties: getter and setter names are resolved by finding a field of the
 * declaring class whose name matches Jackson's default name, and taking the name from
 * BeanUtils.getXmlElementAnnotationName on that field, otherwise the default name is kept; field
 * names go straight to the same helper.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.service.connection.soap;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedField;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.garletia.connectors.dynamicsnav.internal.service.utils.BeanUtils;

import java.lang.reflect.Field;

public class XmlElementNameNamingStrategy extends PropertyNamingStrategy {

  @Override
  public String nameForGetterMethod(MapperConfig<?> config, AnnotatedMethod method, String defaultName) {
    // Only fields declared directly on the accessor's own class are searched, so a property backed
    // by a superclass field keeps defaultName.
    Field field = findField(method.getDeclaringClass().getDeclaredFields(), defaultName);

    return (field != null? BeanUtils.getXmlElementAnnotationName(field) : defaultName);
  }

  @Override
  public String nameForSetterMethod(MapperConfig<?> config, AnnotatedMethod method, String defaultName) {
    Field field = findField(method.getDeclaringClass().getDeclaredFields(), defaultName);

    return (field != null ? BeanUtils.getXmlElementAnnotationName(field) : defaultName);
  }

  @Override
  public String nameForField(MapperConfig<?> config, AnnotatedField field, String defaultName) {
    return (field != null ? BeanUtils.getXmlElementAnnotationName(field.getAnnotated()) : defaultName);
  }

  private Field findField(Field[] fields, String defaultName) {
    for (Field field : fields) {
      // The match ignores case, so a default name "customerNo" still finds a field declared
      // "CustomerNo"; the first match in getDeclaredFields order wins.
      if (field.getName().equalsIgnoreCase(defaultName)) {
        return field;
      }
    }
    return null;
  }
}
