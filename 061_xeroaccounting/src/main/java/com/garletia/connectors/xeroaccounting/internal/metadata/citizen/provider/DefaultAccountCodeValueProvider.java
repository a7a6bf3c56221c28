/*
 * Lists accounts as values keyed by account code; the class is abstract, and its subclasses differ
 * from it only in type.
 */
package com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider;

import com.garletia.connectors.xeroaccounting.internal.model.Account;
import com.garletia.connectors.xeroaccounting.internal.model.Accounts;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.values.ValueBuilder;

public abstract class DefaultAccountCodeValueProvider extends AbstractXeroValueProvider {
	@Override
	protected Set<Value> processKeys() throws InterruptedException, ExecutionException, IOException {
		return super.getRecords("/accounts", Accounts.class, accounts -> {
			if (accounts.getAccounts() == null) {
				accounts.setAccounts(new ArrayList<Account>());
			}
			
			// Accounts with a blank code are skipped, since the code is the value. A blank name
			// falls back to the code for display, so code "200" with no name shows as "200". A
			// null account list is first replaced with an empty one, which gives an empty set.
			return accounts.getAccounts().stream().filter(account -> !StringUtils.isBlank(account.getCode()))
					.map(account -> ValueBuilder.newValue(account.getCode())
							.withDisplayName(StringUtils.isBlank(account.getName()) ? account.getCode() : account.getName()).build())
					.collect(Collectors.toCollection(LinkedHashSet::new));
		});
	}
}
