/*
 * Defines the base request message that JAXB binds to XML: a collection of parameters, a request
 * identifier and a request name, written in that order under the schema type OrganizationRequest.
 * JAXB reads and writes the three protected fields directly, so the getters and setters serve Java
 * callers only and are skipped during marshalling and unmarshalling. The @XmlSeeAlso list makes
 * the request classes it names known to any JAXBContext built from this class, which lets an
 * element carrying xsi:type be read back as the matching class. No call order is required: each
 * field starts as null, and a null field is written as an element marked xsi:nil rather than being
 * left out.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddItemCampaignActivityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddItemCampaignRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddListMembersListRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddMemberListRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddMembersTeamRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddPrincipalToQueueRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddPrivilegesRoleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddProductToKitRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddRecurrenceRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddSolutionComponentRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddSubstituteProductRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddToQueueRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddUserToRecordTeamRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ApplyRecordCreationAndUpdateRuleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ApplyRoutingRuleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AssignRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AssociateEntitiesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AutoMapEntityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.BackgroundSendEmailRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.BookRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.BulkDeleteRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.BulkDetectDuplicatesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.BulkOperationStatusCloseRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CalculateActualValueOpportunityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CalculatePriceRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CalculateRollupFieldRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CalculateTotalTimeIncidentRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CancelContractRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CancelSalesOrderRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CheckIncomingEmailRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CheckPromoteEmailRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CleanUpBulkOperationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CloneContractRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CloneProductRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CloseIncidentRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CloseQuoteRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CompoundCreateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CompoundUpdateDuplicateDetectionRuleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CompoundUpdateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ConvertKitToProductRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ConvertOwnerTeamToAccessTeamRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ConvertProductToKitRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ConvertQuoteToSalesOrderRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ConvertSalesOrderToInvoiceRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CopyCampaignRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CopyCampaignResponseRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CopyDynamicListToStaticRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CopyMembersListRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CopySystemFormRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CreateActivitiesListRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CreateExceptionRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CreateInstanceRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CreateWorkflowFromTemplateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DeleteAuditDataRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DeleteOpenInstancesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DeliverIncomingEmailRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DeliverPromoteEmailRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DeprovisionLanguageRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DisassociateEntitiesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DistributeCampaignActivityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DownloadReportDefinitionRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExecuteByIdSavedQueryRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExecuteByIdUserQueryRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExecuteFetchRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExecuteWorkflowRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExpandCalendarRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExportFieldTranslationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExportMappingsImportMapRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExportSolutionRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExportToExcelOnlineRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExportTranslationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.FetchXmlToQueryExpressionRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.FindParentResourceGroupRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.FulfillSalesOrderRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GenerateInvoiceFromOpportunityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GenerateQuoteFromOpportunityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GenerateSalesOrderFromOpportunityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GenerateSocialProfileRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetAllTimeZonesWithDisplayNameRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetDecryptionKeyRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetDefaultPriceLevelRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetDistinctValuesImportFileRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetHeaderColumnsImportFileRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetInvoiceProductsFromOpportunityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetQuantityDecimalRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetQuoteProductsFromOpportunityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetReportHistoryLimitRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetSalesOrderProductsFromOpportunityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetTimeZoneCodeByLocalizedNameRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetTrackingTokenEmailRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GrantAccessRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ImportFieldTranslationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ImportMappingsImportMapRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ImportRecordsImportRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ImportSolutionRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ImportTranslationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.InitializeFromRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.InstallSampleDataRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.InstantiateFiltersRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.InstantiateTemplateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.IsBackOfficeInstalledRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.IsComponentCustomizableRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.IsValidStateTransitionRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LocalTimeFromUtcTimeRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LockInvoicePricingRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LockSalesOrderPricingRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LogFailureBulkOperationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LogSuccessBulkOperationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LoseOpportunityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.MakeAvailableToOrganizationReportRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.MakeAvailableToOrganizationTemplateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.MakeUnavailableToOrganizationReportRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.MakeUnavailableToOrganizationTemplateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.MergeRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ModifyAccessRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ParseImportRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PickFromQueueRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ProcessInboundEmailRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ProcessOneMemberBulkOperationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PropagateByExpressionRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ProvisionLanguageRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PublishAllXmlRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PublishDuplicateRuleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PublishProductHierarchyRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PublishThemeRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PublishXmlRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.QualifyLeadRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.QualifyMemberListRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.QueryExpressionToFetchXmlRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.QueryMultipleSchedulesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.QueryScheduleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ReassignObjectsOwnerRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ReassignObjectsSystemUserRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RecalculateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ReleaseToQueueRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveFromQueueRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveItemCampaignActivityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveItemCampaignRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveMemberListRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveMembersTeamRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveParentRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemovePrivilegeRoleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveProductFromKitRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveRelatedRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveSolutionComponentRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveSubstituteProductRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveUserFromRecordTeamRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RenewContractRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RenewEntitlementRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ReplacePrivilegesRoleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RescheduleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ResetUserFiltersRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveAbsoluteAndSiteCollectionUrlRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveAllChildUsersSystemUserRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveApplicationRibbonRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveAttributeChangeHistoryRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveAuditDetailsRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveAuditPartitionListRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveAvailableLanguagesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveBusinessHierarchyBusinessUnitRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveByGroupResourceRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveByResourceResourceGroupRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveByResourcesServiceRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveByTopIncidentProductKbArticleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveByTopIncidentSubjectKbArticleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveCurrentOrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveDependenciesForDeleteRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveDependenciesForUninstallRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveDependentComponentsRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveDeploymentLicenseTypeRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveDeprovisionedLanguagesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveDuplicatesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveEntityRibbonRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveExchangeRateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveFilteredFormsRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveFormXmlRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveFormattedImportJobResultsRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveInstalledLanguagePackVersionRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveInstalledLanguagePacksRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveLicenseInfoRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveLocLabelsRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveMailboxTrackingFoldersRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveMembersBulkOperationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveMembersTeamRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveMissingComponentsRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveMissingDependenciesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveOrganizationResourcesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveParentGroupsResourceGroupRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveParsedDataImportFileRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrievePersonalWallRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrievePrincipalAccessRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrievePrincipalAttributePrivilegesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrievePrincipalSyncAttributeMappingsRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrievePrivilegeSetRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveProductPropertiesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveProvisionedLanguagePackVersionRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveProvisionedLanguagesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveRecordChangeHistoryRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveRecordWallRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveRequiredComponentsRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveRolePrivilegesRoleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveSharedPrincipalsAndAccessRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveSubGroupsResourceGroupRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveSubsidiaryTeamsBusinessUnitRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveSubsidiaryUsersBusinessUnitRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveTeamPrivilegesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveTeamsSystemUserRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveUnpublishedMultipleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveUnpublishedRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveUserPrivilegesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveUserQueuesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveUserSettingsSystemUserRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveVersionRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RevertProductRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ReviseQuoteRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RevokeAccessRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RollupRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RouteToRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SearchByBodyKbArticleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SearchByKeywordsKbArticleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SearchByTitleKbArticleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SearchRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SendBulkMailRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SendEmailFromTemplateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SendEmailRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SendFaxRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SendTemplateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetBusinessEquipmentRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetBusinessSystemUserRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetLocLabelsRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetParentBusinessUnitRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetParentSystemUserRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetParentTeamRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetRelatedRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetReportRelatedRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetStateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.StatusUpdateBulkOperationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.TransformImportRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.TriggerServiceEndpointCheckRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UninstallSampleDataRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UnlockInvoicePricingRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UnlockSalesOrderPricingRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UnpublishDuplicateRuleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UpdateProductPropertiesRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UpdateUserSettingsSystemUserRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UtcTimeFromLocalTimeRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ValidateRecurrenceRuleRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ValidateRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ValidateSavedQueryRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.VerifyProcessStateDataRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.WhoAmIRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.WinOpportunityRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.WinQuoteRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access means JAXB binds every non-static, non-transient field of this class, annotated or
 * not, and never calls the accessors below; the static serialVersionUID is therefore excluded. Any
 * logic added to a setter will not run when a document is unmarshalled, because JAXB assigns the
 * field itself. The propOrder names the Java fields, not the XML element names, and fixes the
 * child order as Parameters, RequestId, RequestName. Because propOrder is non-empty, every bound
 * field must be listed in it: adding a field without also listing it, or renaming one without
 * updating the list, makes JAXBContext creation fail with an IllegalAnnotationsException.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganizationRequest", propOrder = {
    "parameters",
    "requestId",
    "requestName"
})
@XmlSeeAlso({
    // Each class named in this @XmlSeeAlso block is added to a JAXBContext created for
    // OrganizationRequest, even when nothing else in the model references it. That is what allows
    // an incoming element whose xsi:type names one of these types to be unmarshalled into that
    // class, and allows an instance of such a class to be marshalled with its own type name. Names
    // with no import, such as this one and CreateRequest, resolve to classes in this same package.
    // Names from the contracts package are covered by the imports above. A request class left out
    // of this list, and not registered with the context some other way, cannot be chosen from
    // xsi:type when a document is read. When adding one, import it if it lives in another package
    // and list it here. If two listed classes map to the same XML type name in the same namespace,
    // context creation fails.
    ExecuteAsyncRequest.class,
    ExecuteMultipleRequest.class,
    RetrieveMultipleRequest.class,
    CreateRequest.class,
    DeleteRequest.class,
    RetrieveRequest.class,
    UpdateRequest.class,
    ExecuteTransactionRequest.class,
    ConvertDateAndTimeBehaviorRequest.class,
    UpsertRequest.class,
    CanBeReferencingRequest.class,
    CanManyToManyRequest.class,
    CreateAttributeRequest.class,
    CreateEntityRequest.class,
    CreateManyToManyRequest.class,
    CreateOneToManyRequest.class,
    CreateOptionSetRequest.class,
    CreateEntityKeyRequest.class,
    DeleteAttributeRequest.class,
    DeleteEntityRequest.class,
    DeleteOptionValueRequest.class,
    DeleteRelationshipRequest.class,
    DeleteOptionSetRequest.class,
    DeleteEntityKeyRequest.class,
    GetValidManyToManyRequest.class,
    GetValidReferencedEntitiesRequest.class,
    GetValidReferencingEntitiesRequest.class,
    InsertOptionValueRequest.class,
    InsertStatusValueRequest.class,
    OrderOptionRequest.class,
    RetrieveAllEntitiesRequest.class,
    RetrieveAllOptionSetsRequest.class,
    RetrieveAllManagedPropertiesRequest.class,
    RetrieveAttributeRequest.class,
    RetrieveEntityRequest.class,
    RetrieveEntityChangesRequest.class,
    RetrieveRelationshipRequest.class,
    RetrieveTimestampRequest.class,
    RetrieveOptionSetRequest.class,
    RetrieveManagedPropertyRequest.class,
    RetrieveEntityKeyRequest.class,
    UpdateAttributeRequest.class,
    UpdateEntityRequest.class,
    UpdateOptionValueRequest.class,
    UpdateStateValueRequest.class,
    UpdateRelationshipRequest.class,
    UpdateOptionSetRequest.class,
    AssociateRequest.class,
    DisassociateRequest.class,
    IsDataEncryptionActiveRequest.class,
    RetrieveDataEncryptionKeyRequest.class,
    SetDataEncryptionKeyRequest.class,
    RetrieveMetadataChangesRequest.class,
    DistributeCampaignActivityRequest.class,
    CopyCampaignResponseRequest.class,
    AddMemberListRequest.class,
    AddListMembersListRequest.class,
    CopyDynamicListToStaticRequest.class,
    QualifyMemberListRequest.class,
    CreateActivitiesListRequest.class,
    RemoveMemberListRequest.class,
    CopyMembersListRequest.class,
    GenerateInvoiceFromOpportunityRequest.class,
    LockInvoicePricingRequest.class,
    CalculateActualValueOpportunityRequest.class,
    LoseOpportunityRequest.class,
    ReviseQuoteRequest.class,
    ConvertQuoteToSalesOrderRequest.class,
    GenerateQuoteFromOpportunityRequest.class,
    GetQuoteProductsFromOpportunityRequest.class,
    FulfillSalesOrderRequest.class,
    ConvertSalesOrderToInvoiceRequest.class,
    GenerateSalesOrderFromOpportunityRequest.class,
    GetSalesOrderProductsFromOpportunityRequest.class,
    LockSalesOrderPricingRequest.class,
    ExpandCalendarRequest.class,
    CloneContractRequest.class,
    RenewContractRequest.class,
    RenewEntitlementRequest.class,
    CalculateTotalTimeIncidentRequest.class,
    RetrieveByTopIncidentProductKbArticleRequest.class,
    RetrieveByTopIncidentSubjectKbArticleRequest.class,
    SearchByBodyKbArticleRequest.class,
    SearchByKeywordsKbArticleRequest.class,
    SearchByTitleKbArticleRequest.class,
    RetrieveByGroupResourceRequest.class,
    RetrieveOrganizationResourcesRequest.class,
    FindParentResourceGroupRequest.class,
    RetrieveByResourceResourceGroupRequest.class,
    RetrieveParentGroupsResourceGroupRequest.class,
    RetrieveSubGroupsResourceGroupRequest.class,
    ApplyRoutingRuleRequest.class,
    RetrieveByResourcesServiceRequest.class,
    ReactivateEntityKeyRequest.class,
    CanBeReferencedRequest.class,
    RetrievePrincipalSyncAttributeMappingsRequest.class,
    RetrievePrincipalAccessRequest.class,
    RetrievePrivilegeSetRequest.class,
    RetrieveUserPrivilegesRequest.class,
    RevokeAccessRequest.class,
    RetrieveSharedPrincipalsAndAccessRequest.class,
    RetrieveTeamPrivilegesRequest.class,
    VerifyProcessStateDataRequest.class,
    SetReportRelatedRequest.class,
    DownloadReportDefinitionRequest.class,
    GetReportHistoryLimitRequest.class,
    RetrieveEntityRibbonRequest.class,
    RetrieveApplicationRibbonRequest.class,
    AddPrivilegesRoleRequest.class,
    RemovePrivilegeRoleRequest.class,
    ReplacePrivilegesRoleRequest.class,
    RetrieveRolePrivilegesRoleRequest.class,
    TriggerServiceEndpointCheckRequest.class,
    AddSolutionComponentRequest.class,
    RemoveSolutionComponentRequest.class,
    IsComponentCustomizableRequest.class,
    CopySystemFormRequest.class,
    RetrieveFilteredFormsRequest.class,
    ReassignObjectsSystemUserRequest.class,
    RetrieveAllChildUsersSystemUserRequest.class,
    RetrieveTeamsSystemUserRequest.class,
    RetrieveUserSettingsSystemUserRequest.class,
    RemoveParentRequest.class,
    UpdateUserSettingsSystemUserRequest.class,
    AddMembersTeamRequest.class,
    RemoveMembersTeamRequest.class,
    RetrieveMembersTeamRequest.class,
    ConvertOwnerTeamToAccessTeamRequest.class,
    AddUserToRecordTeamRequest.class,
    RemoveUserFromRecordTeamRequest.class,
    UtcTimeFromLocalTimeRequest.class,
    LocalTimeFromUtcTimeRequest.class,
    GetTimeZoneCodeByLocalizedNameRequest.class,
    GetAllTimeZonesWithDisplayNameRequest.class,
    RetrieveExchangeRateRequest.class,
    CreateWorkflowFromTemplateRequest.class,
    ExecuteWorkflowRequest.class,
    CopyCampaignRequest.class,
    CancelContractRequest.class,
    CancelSalesOrderRequest.class,
    AddItemCampaignRequest.class,
    AddItemCampaignActivityRequest.class,
    RemoveItemCampaignRequest.class,
    RemoveItemCampaignActivityRequest.class,
    ExecuteFetchRequest.class,
    MergeRequest.class,
    BookRequest.class,
    RescheduleRequest.class,
    SendFaxRequest.class,
    SendEmailRequest.class,
    SendTemplateRequest.class,
    MakeAvailableToOrganizationTemplateRequest.class,
    MakeAvailableToOrganizationReportRequest.class,
    MakeUnavailableToOrganizationTemplateRequest.class,
    MakeUnavailableToOrganizationReportRequest.class,
    SetParentBusinessUnitRequest.class,
    SetParentSystemUserRequest.class,
    SetParentTeamRequest.class,
    PublishDuplicateRuleRequest.class,
    PublishXmlRequest.class,
    RetrieveUnpublishedRequest.class,
    RetrieveUnpublishedMultipleRequest.class,
    ValidateSavedQueryRequest.class,
    ValidateRequest.class,
    ExecuteByIdSavedQueryRequest.class,
    ExecuteByIdUserQueryRequest.class,
    RetrieveAbsoluteAndSiteCollectionUrlRequest.class,
    SetBusinessSystemUserRequest.class,
    SetBusinessEquipmentRequest.class,
    AddToQueueRequest.class,
    GetDefaultPriceLevelRequest.class,
    ExportFieldTranslationRequest.class,
    ImportFieldTranslationRequest.class,
    CalculateRollupFieldRequest.class,
    RetrieveCurrentOrganizationRequest.class,
    ExportToExcelOnlineRequest.class,
    RetrieveMailboxTrackingFoldersRequest.class,
    ApplyRecordCreationAndUpdateRuleRequest.class,
    ReassignObjectsOwnerRequest.class,
    RetrievePrincipalAttributePrivilegesRequest.class,
    QueryScheduleRequest.class,
    QueryMultipleSchedulesRequest.class,
    RetrieveDeploymentLicenseTypeRequest.class,
    RetrieveLicenseInfoRequest.class,
    SearchRequest.class,
    AssociateEntitiesRequest.class,
    DisassociateEntitiesRequest.class,
    CalculatePriceRequest.class,
    UnlockInvoicePricingRequest.class,
    UnlockSalesOrderPricingRequest.class,
    WhoAmIRequest.class,
    RetrieveVersionRequest.class,
    AutoMapEntityRequest.class,
    ResetUserFiltersRequest.class,
    BulkDeleteRequest.class,
    RetrieveAvailableLanguagesRequest.class,
    RetrieveLocLabelsRequest.class,
    SetLocLabelsRequest.class,
    ExportSolutionRequest.class,
    ImportSolutionRequest.class,
    ExportTranslationRequest.class,
    ImportTranslationRequest.class,
    RetrieveMissingComponentsRequest.class,
    RetrieveFormattedImportJobResultsRequest.class,
    InstallSampleDataRequest.class,
    UninstallSampleDataRequest.class,
    RetrieveRecordWallRequest.class,
    RetrievePersonalWallRequest.class,
    AssignRequest.class,
    GrantAccessRequest.class,
    ModifyAccessRequest.class,
    CompoundCreateRequest.class,
    CompoundUpdateRequest.class,
    GetQuantityDecimalRequest.class,
    RemoveRelatedRequest.class,
    RollupRequest.class,
    SetRelatedRequest.class,
    SetStateRequest.class,
    IsValidStateTransitionRequest.class,
    WinOpportunityRequest.class,
    WinQuoteRequest.class,
    CloseIncidentRequest.class,
    CloseQuoteRequest.class,
    StatusUpdateBulkOperationRequest.class,
    BulkOperationStatusCloseRequest.class,
    LogSuccessBulkOperationRequest.class,
    LogFailureBulkOperationRequest.class,
    RetrieveBusinessHierarchyBusinessUnitRequest.class,
    RetrieveSubsidiaryTeamsBusinessUnitRequest.class,
    RetrieveSubsidiaryUsersBusinessUnitRequest.class,
    RetrieveDependentComponentsRequest.class,
    RetrieveRequiredComponentsRequest.class,
    RetrieveMissingDependenciesRequest.class,
    RetrieveDependenciesForDeleteRequest.class,
    RetrieveDependenciesForUninstallRequest.class,
    UnpublishDuplicateRuleRequest.class,
    CompoundUpdateDuplicateDetectionRuleRequest.class,
    UpdateProductPropertiesRequest.class,
    RetrieveProductPropertiesRequest.class,
    RecalculateRequest.class,
    ParseImportRequest.class,
    TransformImportRequest.class,
    ImportRecordsImportRequest.class,
    GetDistinctValuesImportFileRequest.class,
    GetHeaderColumnsImportFileRequest.class,
    RetrieveParsedDataImportFileRequest.class,
    ExportMappingsImportMapRequest.class,
    ImportMappingsImportMapRequest.class,
    RetrieveFormXmlRequest.class,
    SendBulkMailRequest.class,
    QueryExpressionToFetchXmlRequest.class,
    ProvisionLanguageRequest.class,
    DeprovisionLanguageRequest.class,
    RetrieveProvisionedLanguagesRequest.class,
    RetrieveInstalledLanguagePackVersionRequest.class,
    RetrieveProvisionedLanguagePackVersionRequest.class,
    RetrieveDeprovisionedLanguagesRequest.class,
    RetrieveInstalledLanguagePacksRequest.class,
    FetchXmlToQueryExpressionRequest.class,
    RetrieveDuplicatesRequest.class,
    GetInvoiceProductsFromOpportunityRequest.class,
    InitializeFromRequest.class,
    IsBackOfficeInstalledRequest.class,
    PublishAllXmlRequest.class,
    BulkDetectDuplicatesRequest.class,
    CreateExceptionRequest.class,
    CheckIncomingEmailRequest.class,
    CheckPromoteEmailRequest.class,
    DeliverIncomingEmailRequest.class,
    DeliverPromoteEmailRequest.class,
    GetTrackingTokenEmailRequest.class,
    GetDecryptionKeyRequest.class,
    ProcessInboundEmailRequest.class,
    SendEmailFromTemplateRequest.class,
    BackgroundSendEmailRequest.class,
    PropagateByExpressionRequest.class,
    QualifyLeadRequest.class,
    AddSubstituteProductRequest.class,
    RemoveSubstituteProductRequest.class,
    AddProductToKitRequest.class,
    ConvertKitToProductRequest.class,
    ConvertProductToKitRequest.class,
    RemoveProductFromKitRequest.class,
    CloneProductRequest.class,
    RevertProductRequest.class,
    PublishProductHierarchyRequest.class,
    AddPrincipalToQueueRequest.class,
    RetrieveUserQueuesRequest.class,
    RouteToRequest.class,
    PickFromQueueRequest.class,
    ReleaseToQueueRequest.class,
    RemoveFromQueueRequest.class,
    ValidateRecurrenceRuleRequest.class,
    AddRecurrenceRequest.class,
    CreateInstanceRequest.class,
    DeleteOpenInstancesRequest.class,
    GenerateSocialProfileRequest.class,
    InstantiateTemplateRequest.class,
    InstantiateFiltersRequest.class,
    PublishThemeRequest.class,
    RetrieveAuditDetailsRequest.class,
    RetrieveAttributeChangeHistoryRequest.class,
    RetrieveRecordChangeHistoryRequest.class,
    RetrieveAuditPartitionListRequest.class,
    DeleteAuditDataRequest.class,
    RetrieveMembersBulkOperationRequest.class,
    ProcessOneMemberBulkOperationRequest.class,
    CleanUpBulkOperationRequest.class
})
public class OrganizationRequest implements Serializable
{

    // Fixed at 1, so Java serialization accepts a stream written by any form of this class that
    // declares the same value. A field added later comes back as null when an older stream is
    // read, and a field that no longer exists is dropped without error. Serializing an instance
    // only succeeds if the non-null ParameterCollection and Guid values it holds are themselves
    // serializable; otherwise writeObject throws NotSerializableException. Being static, this
    // field is neither part of the XML nor part of the serialized object state.
    private final static long serialVersionUID = 1L;
    // Bound to the element named Parameters. The Java name "parameters" is the one that must
    // appear in propOrder. With nillable set, a null value is marshalled as an empty Parameters
    // element carrying xsi:nil="true" instead of being omitted, and such an element unmarshals
    // back to null. Protected access lets subclasses read and assign the collection directly,
    // bypassing the setter.
    @XmlElement(name = "Parameters", nillable = true)
    protected ParameterCollection parameters;
    // Bound to the RequestId element; nillable works the same way as for Parameters, so an unset
    // identifier appears in the XML as an explicit nil element. Nothing in this class creates an
    // identifier. A request built in Java therefore keeps null here until setRequestId is called,
    // and how a non-null Guid is written as text is decided by the Guid type's own mapping.
    @XmlElement(name = "RequestId", nillable = true)
    protected Guid requestId;
    // Bound to the RequestName element. Nothing here ties this value to the concrete class of the
    // request, so a caller or subclass must supply a matching name. Null and the empty string
    // differ on the wire: null yields <RequestName xsi:nil="true"/>, while "" yields an empty
    // <RequestName/> that unmarshals back as "", not null.
    @XmlElement(name = "RequestName", nillable = true)
    protected String requestName;

    /**
     * Obtiene el valor de la propiedad parameters.
     * 
     * @return
     *     possible object is
     *     {@link ParameterCollection }
     *     
     */
    public ParameterCollection getParameters() {
        // Returns the stored reference itself, with no copy, so changes made through the returned
        // collection change this request and show up the next time it is marshalled. The value is
        // null until setParameters is called or an unmarshalled document supplied a non-nil
        // Parameters element, and callers must check for that before use.
        return parameters;
    }

    /**
     * Define el valor de la propiedad parameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ParameterCollection }
     *     
     */
    public void setParameters(ParameterCollection value) {
        // Keeps the caller's object as-is, without copying or validating it, so the caller and
        // this request share one collection from here on. Passing null clears the parameters, and
        // the request will then be marshalled with a nil Parameters element.
        this.parameters = value;
    }

    /**
     * Obtiene el valor de la propiedad requestId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getRequestId() {
        // Returns exactly what was last stored, either by setRequestId or by JAXB writing the
        // field directly. It is null when no identifier was set or when the document held a nil
        // RequestId.
        return requestId;
    }

    /**
     * Define el valor de la propiedad requestId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setRequestId(Guid value) {
        // Stores the given Guid reference with no check or copy; null is accepted and clears the
        // identifier, which is then marshalled as a nil element. Calling this again simply
        // replaces the earlier value.
        this.requestId = value;
    }

    /**
     * Obtiene el valor de la propiedad requestName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestName() {
        // Returns the stored name unchanged, which may be null or empty. Since the two produce
        // different XML, as described on the field, callers comparing names should handle both
        // cases.
        return requestName;
    }

    /**
     * Define el valor de la propiedad requestName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestName(String value) {
        // Accepts any string, including null and "", with no check that it matches the request
        // type. The value replaces the previous name directly, and it is the only place in this
        // class that a Java caller can set the name before marshalling.
        this.requestName = value;
    }

}
