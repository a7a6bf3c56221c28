// Stand-in for the Mule connectors commons template: BlockingConnectorPagedOperation.
package org.mule.connectors.commons.template.operation;

import java.util.List;
import java.util.Optional;
import org.mule.commons.atlantic.execution.builder.factory.InstanceExecutionBuilderFactory;
import org.mule.commons.atlantic.lambda.function.BiFunction;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

/** Operations that return their results page by page, reading each page through the service. */
public abstract class BlockingConnectorPagedOperation<CONFIG, CONNECTION, SERVICE, PAGING_CONTEXT>
    extends BlockingConnectorOperation<CONFIG, CONNECTION, SERVICE> {

  protected BlockingConnectorPagedOperation(BiFunction<CONFIG, CONNECTION, SERVICE> serviceConstructor,
                                            ErrorTypeDefinition<?> unexpectedErrorType) {
    super(serviceConstructor, unexpectedErrorType);
  }

  /** The next page; an empty list ends the paging. */
  protected abstract <RESULT> List<RESULT> getPage(InstanceExecutionBuilderFactory<SERVICE, RESULT> executionBuilder,
                                                   PAGING_CONTEXT pagingContext);

  protected abstract <RESULT> Optional<Integer> getTotalResults(InstanceExecutionBuilderFactory<SERVICE, RESULT> executionBuilder,
                                                                PAGING_CONTEXT pagingContext);

  /** A paging provider reading the pages with the connection it is given and the context. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  protected <RESULT> PagingProvider<CONNECTION, RESULT> newPagingProvider(CONFIG config, PAGING_CONTEXT pagingContext) {
    return new PagingProvider<CONNECTION, RESULT>() {
      @Override
      public List<RESULT> getPage(CONNECTION connection) {
        InstanceExecutionBuilderFactory builder = newExecutionBuilder(config, connection);
        return BlockingConnectorPagedOperation.this.<RESULT>getPage(builder, pagingContext);
      }

      @Override
      public Optional<Integer> getTotalResults(CONNECTION connection) {
        InstanceExecutionBuilderFactory builder = newExecutionBuilder(config, connection);
        return BlockingConnectorPagedOperation.this.<RESULT>getTotalResults(builder, pagingContext);
      }

      @Override
      public void close(CONNECTION connection) {
        // Nothing is held between pages.
      }
    };
  }
}
