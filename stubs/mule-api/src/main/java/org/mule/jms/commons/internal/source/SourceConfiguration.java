// Stand-in for the Mule JMS commons: SourceConfiguration.
package org.mule.jms.commons.internal.source;

import org.mule.runtime.api.component.location.ComponentLocation;
import org.mule.runtime.api.tx.TransactionType;
import org.mule.runtime.extension.api.tx.SourceTransactionalAction;

/** What a listener knows of its source: transactions, location and configuration name. */
public class SourceConfiguration {
  private final SourceTransactionalAction transactionalAction;
  private final TransactionType transactionType;
  private final ComponentLocation componentLocation;
  private final String configName;

  public SourceConfiguration(SourceTransactionalAction transactionalAction, TransactionType transactionType,
                             ComponentLocation componentLocation, String configName) {
    this.transactionalAction = transactionalAction;
    this.transactionType = transactionType;
    this.componentLocation = componentLocation;
    this.configName = configName;
  }

  public SourceTransactionalAction getTransactionalAction() {
    return transactionalAction;
  }

  public TransactionType getTransactionType() {
    return transactionType;
  }

  public ComponentLocation getComponentLocation() {
    return componentLocation;
  }

  public String getConfigName() {
    return configName;
  }
}
