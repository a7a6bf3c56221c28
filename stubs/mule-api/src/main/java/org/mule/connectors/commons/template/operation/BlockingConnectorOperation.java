// Stand-in for the Mule connectors commons template: BlockingConnectorOperation.
package org.mule.connectors.commons.template.operation;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import org.mule.commons.atlantic.execution.builder.factory.InstanceExecutionBuilderFactory;
import org.mule.commons.atlantic.lambda.function.BiFunction;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Operations that run each call on a service built from the configuration and connection. A failure
 * that is not a {@link ModuleException} becomes one of the unexpected error type, when one is given.
 */
public class BlockingConnectorOperation<CONFIG, CONNECTION, SERVICE> {
  private final BiFunction<CONFIG, CONNECTION, SERVICE> serviceConstructor;
  private final ErrorTypeDefinition<?> unexpectedErrorType;

  public BlockingConnectorOperation(BiFunction<CONFIG, CONNECTION, SERVICE> serviceConstructor,
                                    ErrorTypeDefinition<?> unexpectedErrorType) {
    this.serviceConstructor = serviceConstructor;
    this.unexpectedErrorType = unexpectedErrorType;
  }

  /**
   * The service is made by the class's constructor taking the configuration and the connection; for
   * an interface or abstract class, by the class of the same name ending in {@code Impl}.
   */
  public BlockingConnectorOperation(Class<? extends SERVICE> serviceClass, ErrorTypeDefinition<?> unexpectedErrorType) {
    this((config, connection) -> construct(serviceClass, config, connection), unexpectedErrorType);
  }

  @SuppressWarnings("unchecked")
  private static <S> S construct(Class<? extends S> type, Object config, Object connection) throws Throwable {
    Class<?> concrete = type;
    if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
      concrete = Class.forName(type.getName() + "Impl", true, type.getClassLoader());
    }
    for (Constructor<?> c : concrete.getConstructors()) {
      Class<?>[] p = c.getParameterTypes();
      if (p.length == 2 && (config == null || p[0].isInstance(config))
          && (connection == null || p[1].isInstance(connection))) {
        try {
          return (S) c.newInstance(config, connection);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new IllegalStateException(concrete.getName() + " has no constructor taking the configuration and connection");
  }

  protected InstanceExecutionBuilderFactory<SERVICE, Object> newExecutionBuilder(CONFIG config, CONNECTION connection) {
    InstanceExecutionBuilderFactory<SERVICE, Object> builder = new InstanceExecutionBuilderFactory<>(() -> {
      try {
        return serviceConstructor.apply(config, connection);
      } catch (Exception | Error e) {
        throw e;
      } catch (Throwable t) {
        throw new IllegalStateException(t);
      }
    });
    if (unexpectedErrorType != null) {
      builder.withExceptionHandler(Throwable.class, e -> {
        throw new ModuleException(e.getMessage() == null ? e.toString() : e.getMessage(), castType(), e);
      });
      builder.withExceptionHandler(ModuleException.class, e -> {
        throw e;
      });
    }
    return builder;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private ErrorTypeDefinition<? extends Enum<?>> castType() {
    return (ErrorTypeDefinition) unexpectedErrorType;
  }
}
