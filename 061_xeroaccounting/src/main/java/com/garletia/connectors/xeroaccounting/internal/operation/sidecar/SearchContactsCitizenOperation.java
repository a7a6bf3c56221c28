/*
 * Searches a Xero organisation's contacts by optional name, email address and account number, and
 * pages the results back as reshaped JSON strings. The three filters are combined into one where
 * expression, which goes to the paging provider of GetContactsOperation. The returned provider
 * wraps that one: it converts each item of every page and passes total counts, the sticky
 * connection choice and closing straight through. Each page is converted only when requested, so a
 * conversion failure surfaces when that page is fetched, not when the search is set up.
 */
package com.garletia.connectors.xeroaccounting.internal.operation.sidecar;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.ContactsCitizenOutputMetadataResolver;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.TenantIdValueProvider;
import com.garletia.connectors.xeroaccounting.internal.model.Contact;
import com.garletia.connectors.xeroaccounting.internal.model.XeroConfigurationOverrides;
import com.garletia.connectors.xeroaccounting.internal.operation.GetContactsOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata.SearchContactSampleDataResolver;
import com.garletia.connectors.xeroaccounting.internal.utils.WhereBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchContactsCitizenOperation extends BaseRestOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(SearchContactsCitizenOperation.class);

  /**
   * The runtime supplies this by injection. Its only use is to construct GetContactsOperation, so
   * it must be set before searchContactsCitizen is called.
   */
  @Inject
  private ExpressionLanguage expressionLanguage;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Citizen - Search Contacts")
  @Summary("Retrieves all contacts in a Xero organisation.")
  @SampleData(SearchContactSampleDataResolver.class)
  @OutputResolver(output = ContactsCitizenOutputMetadataResolver.class)
  @Ignore
  public PagingProvider<RestConnection, TypedValue<String>> searchContactsCitizen(@Config XeroAccountingConfiguration config,

                                                                                  @DisplayName("Organisation")
                                                                                  @Expression(ExpressionSupport.NOT_SUPPORTED)
                                                                                  @OfValues(TenantIdValueProvider.class)
                                                                                  String tenantId,

                                                                                  @DisplayName("Contact Name")
                                                                                  @Optional
                                                                                  @Summary("The name of the Contact")
                                                                                  String contactName,

                                                                                  @DisplayName("Contact Email Address")
                                                                                  @Optional
                                                                                  @Summary("The email address of the Contact")
                                                                                  String contactEmailAddress,

                                                                                  @DisplayName("Contact Account Number")
                                                                                  @Optional
                                                                                  @Summary("The account number of the Contact")
                                                                                  String contactAccountNumber,

                                                                                  StreamingHelper streamingHelper) {

    // Each filter is added under its Xero field name whether or not it was given. WhereBuilder
    // decides how an absent value is treated, and build() yields the single where argument passed
    // below.
    WhereBuilder where = new WhereBuilder();
    where.addClause("Name", contactName);
    where.addClause("EmailAddress", contactEmailAddress);
    where.addClause("AccountNumber", contactAccountNumber);

    return new PagingProvider<RestConnection, TypedValue<String>>() {

      // This is created once, when the wrapper is constructed at return, so every page, count and
      // close call goes to the same underlying provider. The tenant, the where expression and the
      // configuration's own response timeout and unit are fixed into it at that point.
      private final PagingProvider<RestConnection, TypedValue<String>> originalPP =
          new GetContactsOperation(expressionLanguage).getContacts(config, Collections.emptyList(), 1, false,
                                                                   null, where.build(), tenantId, null, null,
                                                                   new XeroConfigurationOverrides(config.getResponseTimeout(),
                                                                                                  config
                                                                                                      .getResponseTimeoutUnit()),
                                                                   streamingHelper);

      @Override
      public List<TypedValue<String>> getPage(RestConnection connection) {
        // The delegate's page size and order are kept. Each item is parsed as a Contact and
        // written back out, so a page of three raw contacts becomes three reshaped strings typed
        // JSON_STRING, and an empty page stays empty.
        return originalPP.getPage(connection).stream()
            .map(val -> {
              try {
                Contact contact = config.readValue(val.getValue(), Contact.class);
                return new TypedValue<>(config.writeValueAsStringNoSerializer(contact), DataType.JSON_STRING);
              } catch (IOException e) {
                // A lambda cannot throw the checked IOException, so it is wrapped here; one item
                // that fails to convert fails the whole page.
                throw new MuleRuntimeException(e);
              }
            }).collect(Collectors.toList());
      }

      @Override
      public java.util.Optional<Integer> getTotalResults(RestConnection connection) {
        // Counts come straight from the delegate and are not affected by the per-item conversion.
        return originalPP.getTotalResults(connection);
      }

      @Override
      public boolean useStickyConnections() {
        // Mirroring the delegate keeps connection handling the same as for the underlying contacts
        // search.
        return originalPP.useStickyConnections();
      }

      @Override
      public void close(RestConnection connection) throws MuleException {
        // Closing is forwarded so the delegate's own close logic runs for this connection.
        originalPP.close(connection);
      }
    };
  }
}
