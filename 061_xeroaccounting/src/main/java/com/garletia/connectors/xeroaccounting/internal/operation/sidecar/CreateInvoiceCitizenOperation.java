/*
 * Offers a simplified way to create one invoice. createInvoiceCitizen takes flat, mostly text
 * fields and builds a Contact and an Invoice with line items mapped from Item values. It wraps
 * them in an InvoicesBody holding a single invoice, serializes that with the configuration's JSON
 * writer and passes it to CreateInvoicesOperation.createInvoices. A wrapping callback reads the
 * first invoice from the response and answers the caller's callback with a small JSON object
 * holding the invoice type, id and number, keeping the original response attributes. Serialization
 * failures, response parse failures and errors from the inner operation all reach the caller
 * through callback.error.
 */
package com.garletia.connectors.xeroaccounting.internal.operation.sidecar;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.api.BooleanEnum;
import com.garletia.connectors.xeroaccounting.api.InvoiceStatusTypeEnum;
import com.garletia.connectors.xeroaccounting.api.InvoiceTypeEnum;
import com.garletia.connectors.xeroaccounting.api.Item;
import com.garletia.connectors.xeroaccounting.api.LineAmountTypeEnum;
import com.garletia.connectors.xeroaccounting.internal.config.XeroAccountingConfiguration;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.InvoiceCitizenOutputMetadataResolver;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.BrandingThemeValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.TenantIdValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums.BooleanEnumValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums.InvoiceStatusTypeEnumValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums.InvoiceTypeEnumValueProvider;
import com.garletia.connectors.xeroaccounting.internal.metadata.citizen.provider.enums.LineAmountTypeEnumValueProvider;
import com.garletia.connectors.xeroaccounting.internal.model.Contact;
import com.garletia.connectors.xeroaccounting.internal.model.Invoice;
import com.garletia.connectors.xeroaccounting.internal.model.InvoicesBody;
import com.garletia.connectors.xeroaccounting.internal.model.LineItem;
import com.garletia.connectors.xeroaccounting.internal.model.XeroConfigurationOverrides;
import com.garletia.connectors.xeroaccounting.internal.operation.CreateInvoicesOperation;
import com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata.UpdateOrCreateInvoiceOperationSampleDataProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

public class CreateInvoiceCitizenOperation extends BaseRestOperation {

    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * contactType, lineAmountTypes, invoiceStatus and sentToContact arrive as strings and are
     * later converted with Enum.valueOf. Each must therefore match a constant name exactly; a
     * non-matching name throws IllegalArgumentException from the method itself rather than through
     * callback, because those conversions run outside the try block. lineAmountTypes,
     * invoiceStatus and sentToContact default to EXCLUSIVE, DRAFT and TRUE.
     */
    @Throws({RequestErrorTypeProvider.class})
    @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Citizen - Create Invoice")
    @org.mule.runtime.extension.api.annotation.param.display.Summary("Create sales invoice or purchase bill." )
    @org.mule.runtime.extension.api.annotation.param.MediaType("application/json")
    @SampleData(UpdateOrCreateInvoiceOperationSampleDataProvider.class)
    @OutputResolver(output = InvoiceCitizenOutputMetadataResolver.class)
    @Ignore
    public void createInvoiceCitizen(
                 @Config XeroAccountingConfiguration config,
                 @Connection RestConnection connection, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Organisation") 
                 @org.mule.runtime.extension.api.annotation.Expression(ExpressionSupport.NOT_SUPPORTED) 
                 @org.mule.runtime.extension.api.annotation.values.OfValues(TenantIdValueProvider.class) 
                 String tenantId, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Contact type") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("The type of the contact" ) @org.mule.runtime.extension.api.annotation.values.OfValues(InvoiceTypeEnumValueProvider.class) 
                 String contactType, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Contact name") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("The name of the contact" )
                 String contactName, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Contact email") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("The email address of the contact" ) 
                 @Optional 
                 String contactEmail, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Invoice number") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("The invoice number for this invoice" ) 
                 @Optional 
                 String invoiceNumber, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Date") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("The date the invoice was issued" ) 
                 @Optional 
                 ZonedDateTime issueDate, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Due date") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("The date the invoice is due" ) 
                 @Optional 
                 ZonedDateTime dueDate, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Line amount types") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("The type of amounts" ) @Optional(defaultValue = "EXCLUSIVE") @org.mule.runtime.extension.api.annotation.values.OfValues(LineAmountTypeEnumValueProvider.class) 
                 String lineAmountTypes, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Reference") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("Additional reference number" ) 
                 @Optional 
                 String reference, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Branding theme") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("The theme of this invoice" ) @Optional @org.mule.runtime.extension.api.annotation.values.OfValues(BrandingThemeValueProvider.class) 
                 String brandingTheme, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Invoice status") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("The status of this invoice" ) @Optional(defaultValue = "DRAFT") @org.mule.runtime.extension.api.annotation.values.OfValues(InvoiceStatusTypeEnumValueProvider.class) 
                 String invoiceStatus, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Url") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("The url link to the source document" ) @Optional 
                 String sourceDocumentUrl, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Currency code") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("Three digit ISO code" ) @Optional 
                 String currencyIsoCode, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Sent to contact") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("Whether the invoice should be marked as sent" ) @Optional(defaultValue = "TRUE") @org.mule.runtime.extension.api.annotation.values.OfValues(BooleanEnumValueProvider.class) 
                 String sentToContact, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Payment date") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("When the payment is expected to come in" ) @Optional 
                 ZonedDateTime paymentDate, 
                 @org.mule.runtime.extension.api.annotation.param.display.DisplayName("Items") 
                 @org.mule.runtime.extension.api.annotation.param.display.Summary("List of items in the invoice" ) 
                 List<Item> items,
                 StreamingHelper streamingHelper,
                 CompletionCallback<InputStream, HttpResponseAttributes> callback
    ) {
        // The contact carries only a name and an optional email; an omitted email is stored as
        // null.
        Contact contact = new Contact();
        contact.setName(contactName);
        contact.setEmailAddress(contactEmail);
        Invoice invoice = new Invoice();
        invoice.setContact(contact);
        // The "Contact type" value sets the invoice type, not a contact field; null stays null and
        // skips the enum lookup.
        invoice.setType(contactType == null ? null : InvoiceTypeEnum.valueOf(contactType));
        invoice.setInvoiceNumber(invoiceNumber);
        invoice.setDate(issueDate);
        invoice.setDueDate(dueDate);
        // With the default "EXCLUSIVE", this resolves LineAmountTypeEnum.valueOf("EXCLUSIVE");
        // only an explicit null leaves the field unset.
        invoice.setLineAmountTypes(lineAmountTypes == null ? null : LineAmountTypeEnum.valueOf(lineAmountTypes));
        invoice.setReference(reference);
        // The branding theme chosen from BrandingThemeValueProvider is stored as the theme id
        // without any lookup.
        invoice.setBrandingThemeId(brandingTheme);
        invoice.setStatus(invoiceStatus == null ? null : InvoiceStatusTypeEnum.valueOf(invoiceStatus));
        invoice.setUrl(sourceDocumentUrl);
        invoice.setCurrencyCode(currencyIsoCode);
        // The text is first turned into the BooleanEnum constant of the same name, and the invoice
        // receives that constant's getBooleanValue result; for the default "TRUE", that is
        // BooleanEnum.TRUE's value.
        invoice.setSentToContact(sentToContact == null ? null : BooleanEnum.valueOf(sentToContact).getBooleanValue());
        invoice.setPlannedPaymentDate(paymentDate);
        // The order of line items follows the order of items. An empty list gives an invoice with
        // no line items, and a null list throws when getLineItemStream calls stream().
        invoice.setLineItems(getLineItemStream(items).collect(Collectors.toList()));

        InvoicesBody invoicesBody = new InvoicesBody();
        // The body always holds exactly one invoice, which is why the success handler reads index
        // 0 of the response.
        invoicesBody.setInvoices(Collections.singletonList(invoice));

        try {
            // The body is the JSON text encoded as UTF-8 and wrapped as an INPUT_STREAM
            // TypedValue. writeValueAsString runs before createInvoices is called, so a
            // serialization failure skips the request entirely. The timeout overrides come from
            // the configuration's response timeout and unit, because this operation takes no
            // per-call override group.
            new CreateInvoicesOperation().createInvoices(config, connection,
                            true,
                            null,
                            tenantId,
                            new TypedValue<>(new ByteArrayInputStream(config.writeValueAsString(invoicesBody).getBytes(StandardCharsets.UTF_8)),
                                    DataType.INPUT_STREAM),
                            null,
                            new XeroConfigurationOverrides(config.getResponseTimeout(), config.getResponseTimeoutUnit()),
                            streamingHelper,
                            new CompletionCallback<InputStream, HttpResponseAttributes>() {
                                // Runs when the inner request succeeds; its job is to turn the
                                // full invoice response into the short summary the caller
                                // receives.
                                @Override
                                public void success(Result<InputStream, HttpResponseAttributes> result) {
                                    try {
                                        // The parsed response is assumed to hold at least one
                                        // invoice, matching the single invoice that was sent; only
                                        // the first one is used.
                                        Invoice responseBody = config.readValue(result.getOutput(), InvoicesBody.class).getInvoices().get(0);
                                        String translatedResponse = "{\"invoiceType\":\""+responseBody.getType()+"\",\"invoiceId\":\""+responseBody.getInvoiceId()+"\",\"invoiceNumber\":\""+responseBody.getInvoiceNumber()+"\"}";
                                        // The output is the new summary stream, and the attributes
                                        // come from the inner result; they become null when the
                                        // inner result has none.
                                        callback.success(Result.<InputStream, HttpResponseAttributes>builder()
                                                .output(new ByteArrayInputStream(translatedResponse.getBytes(StandardCharsets.UTF_8)))
                                                .attributes(result.getAttributes().orElse(null))
                                                .build());
                                    } catch (IOException e) {
                                        // Only an IOException from reading the response is caught
                                        // here, and it is wrapped in a MuleRuntimeException before
                                        // being passed on.
                                        callback.error(new MuleRuntimeException(e));
                                    }
                                }
                                @Override
                                public void error(Throwable e) {
                                    // Errors from the inner operation reach the caller unchanged.
                                    callback.error(e);
                                }
                            });
        } catch (JsonProcessingException e) {
            // Only writeValueAsString can raise this exception, so this branch means no request
            // was sent.
            callback.error(new MuleRuntimeException(I18nMessageFactory.createStaticMessage("Couldn't transform input params into request body."), e));
        }

    }

    /**
     * The stream is lazy; the mapping runs when the caller collects it into a list. Each LineItem
     * copies eight Item values one to one without conversion: item code, description, account
     * code, line amount, discount rate, tax amount, quantity and tax type.
     */
    private Stream<LineItem> getLineItemStream(List<Item> items) {
        return items.stream().map(item -> {
            LineItem lineItem = new LineItem();
            lineItem.setItemCode(item.getItemCode());
            lineItem.setDescription(item.getDescription());
            lineItem.setAccountCode(item.getAccountCode());
            lineItem.setLineAmount(item.getLineAmount());
            lineItem.setDiscountRate(item.getDiscountRate());
            lineItem.setTaxAmount(item.getTaxAmount());
            lineItem.setQuantity(item.getQuantity());
            lineItem.setTaxType(item.getTaxType());
            return lineItem;
        });
    }

}
