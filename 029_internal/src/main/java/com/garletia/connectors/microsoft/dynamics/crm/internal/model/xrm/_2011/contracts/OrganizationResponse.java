/*
 * Represents one response as a JAXB-bound value object that holds a response name string and a
 * ParameterCollection of results. JAXB reads and writes both values directly through the two
 * fields. On unmarshalling, JAXB creates the object with the implicit no-argument constructor and
 * fills the fields in schema order, ResponseName first and then Results; marshalling writes them
 * back in the same order. The class carries a long @XmlSeeAlso list, so building a JAXB context
 * from it also brings in every listed response class and lets polymorphic XML be resolved against
 * them. The getters and setters only pass references in and out and take no part in binding, while
 * Serializable lets the same object also travel through Java serialization.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddItemCampaignActivityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddItemCampaignResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddListMembersListResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddMemberListResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddMembersTeamResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddPrincipalToQueueResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddPrivilegesRoleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddProductToKitResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddRecurrenceResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddSolutionComponentResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddSubstituteProductResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddToQueueResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AddUserToRecordTeamResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ApplyRecordCreationAndUpdateRuleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ApplyRoutingRuleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AssignResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AssociateEntitiesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.AutoMapEntityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.BackgroundSendEmailResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.BookResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.BulkDeleteResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.BulkDetectDuplicatesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.BulkOperationStatusCloseResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CalculateActualValueOpportunityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CalculatePriceResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CalculateRollupFieldResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CalculateTotalTimeIncidentResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CancelContractResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CancelSalesOrderResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CheckIncomingEmailResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CheckPromoteEmailResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CleanUpBulkOperationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CloneContractResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CloneProductResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CloseIncidentResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CloseQuoteResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CompoundCreateResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CompoundUpdateDuplicateDetectionRuleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CompoundUpdateResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ConvertKitToProductResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ConvertOwnerTeamToAccessTeamResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ConvertProductToKitResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ConvertQuoteToSalesOrderResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ConvertSalesOrderToInvoiceResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CopyCampaignResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CopyCampaignResponseResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CopyDynamicListToStaticResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CopyMembersListResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CopySystemFormResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CreateActivitiesListResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CreateExceptionResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CreateInstanceResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.CreateWorkflowFromTemplateResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DeleteAuditDataResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DeleteOpenInstancesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DeliverIncomingEmailResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DeliverPromoteEmailResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DeprovisionLanguageResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DisassociateEntitiesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DistributeCampaignActivityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.DownloadReportDefinitionResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExecuteByIdSavedQueryResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExecuteByIdUserQueryResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExecuteFetchResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExecuteWorkflowResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExpandCalendarResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExportFieldTranslationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExportMappingsImportMapResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExportSolutionResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExportToExcelOnlineResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ExportTranslationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.FetchXmlToQueryExpressionResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.FindParentResourceGroupResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.FulfillSalesOrderResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GenerateInvoiceFromOpportunityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GenerateQuoteFromOpportunityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GenerateSalesOrderFromOpportunityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GenerateSocialProfileResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetAllTimeZonesWithDisplayNameResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetDecryptionKeyResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetDefaultPriceLevelResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetDistinctValuesImportFileResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetHeaderColumnsImportFileResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetInvoiceProductsFromOpportunityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetQuantityDecimalResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetQuoteProductsFromOpportunityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetReportHistoryLimitResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetSalesOrderProductsFromOpportunityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetTimeZoneCodeByLocalizedNameResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GetTrackingTokenEmailResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.GrantAccessResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ImportFieldTranslationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ImportMappingsImportMapResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ImportRecordsImportResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ImportSolutionResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ImportTranslationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.InitializeFromResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.InstallSampleDataResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.InstantiateFiltersResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.InstantiateTemplateResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.IsBackOfficeInstalledResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.IsComponentCustomizableResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.IsValidStateTransitionResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LocalTimeFromUtcTimeResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LockInvoicePricingResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LockSalesOrderPricingResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LogFailureBulkOperationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LogSuccessBulkOperationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.LoseOpportunityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.MakeAvailableToOrganizationReportResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.MakeAvailableToOrganizationTemplateResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.MakeUnavailableToOrganizationReportResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.MakeUnavailableToOrganizationTemplateResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.MergeResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ModifyAccessResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ParseImportResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PickFromQueueResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ProcessInboundEmailResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ProcessOneMemberBulkOperationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PropagateByExpressionResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ProvisionLanguageResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PublishAllXmlResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PublishDuplicateRuleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PublishProductHierarchyResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PublishThemeResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.PublishXmlResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.QualifyLeadResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.QualifyMemberListResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.QueryExpressionToFetchXmlResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.QueryMultipleSchedulesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.QueryScheduleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ReassignObjectsOwnerResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ReassignObjectsSystemUserResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RecalculateResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ReleaseToQueueResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveFromQueueResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveItemCampaignActivityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveItemCampaignResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveMemberListResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveMembersTeamResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveParentResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemovePrivilegeRoleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveProductFromKitResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveRelatedResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveSolutionComponentResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveSubstituteProductResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RemoveUserFromRecordTeamResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RenewContractResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RenewEntitlementResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ReplacePrivilegesRoleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RescheduleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ResetUserFiltersResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveAbsoluteAndSiteCollectionUrlResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveAllChildUsersSystemUserResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveApplicationRibbonResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveAttributeChangeHistoryResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveAuditDetailsResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveAuditPartitionListResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveAvailableLanguagesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveBusinessHierarchyBusinessUnitResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveByGroupResourceResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveByResourceResourceGroupResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveByResourcesServiceResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveByTopIncidentProductKbArticleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveByTopIncidentSubjectKbArticleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveCurrentOrganizationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveDependenciesForDeleteResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveDependenciesForUninstallResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveDependentComponentsResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveDeploymentLicenseTypeResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveDeprovisionedLanguagesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveDuplicatesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveEntityRibbonResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveExchangeRateResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveFilteredFormsResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveFormXmlResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveFormattedImportJobResultsResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveInstalledLanguagePackVersionResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveInstalledLanguagePacksResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveLicenseInfoResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveLocLabelsResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveMailboxTrackingFoldersResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveMembersBulkOperationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveMembersTeamResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveMissingComponentsResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveMissingDependenciesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveOrganizationResourcesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveParentGroupsResourceGroupResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveParsedDataImportFileResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrievePersonalWallResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrievePrincipalAccessResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrievePrincipalAttributePrivilegesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrievePrincipalSyncAttributeMappingsResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrievePrivilegeSetResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveProductPropertiesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveProvisionedLanguagePackVersionResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveProvisionedLanguagesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveRecordChangeHistoryResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveRecordWallResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveRequiredComponentsResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveRolePrivilegesRoleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveSharedPrincipalsAndAccessResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveSubGroupsResourceGroupResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveSubsidiaryTeamsBusinessUnitResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveSubsidiaryUsersBusinessUnitResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveTeamPrivilegesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveTeamsSystemUserResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveUnpublishedMultipleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveUnpublishedResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveUserPrivilegesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveUserQueuesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveUserSettingsSystemUserResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RetrieveVersionResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RevertProductResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ReviseQuoteResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RevokeAccessResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RollupResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.RouteToResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SearchByBodyKbArticleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SearchByKeywordsKbArticleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SearchByTitleKbArticleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SearchResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SendBulkMailResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SendEmailFromTemplateResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SendEmailResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SendFaxResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SendTemplateResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetBusinessEquipmentResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetBusinessSystemUserResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetLocLabelsResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetParentBusinessUnitResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetParentSystemUserResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetParentTeamResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetRelatedResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetReportRelatedResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.SetStateResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.StatusUpdateBulkOperationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.TransformImportResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.TriggerServiceEndpointCheckResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UninstallSampleDataResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UnlockInvoicePricingResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UnlockSalesOrderPricingResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UnpublishDuplicateRuleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UpdateProductPropertiesResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UpdateUserSettingsSystemUserResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.UtcTimeFromLocalTimeResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ValidateRecurrenceRuleResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ValidateResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.ValidateSavedQueryResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.VerifyProcessStateDataResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.WhoAmIResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.WinOpportunityResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts.WinQuoteResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB binds every non-static, non-transient field and ignores the getter and
 * setter pairs, so any logic added to an accessor would not run during marshalling or
 * unmarshalling. The propOrder below must list the Java field names, not the XML element names.
 * Renaming responseName or results without updating it makes JAXB reject the class when the
 * context is created. The order fixes the output as ResponseName then Results whatever order the
 * fields are declared in, and the type name given here is the one xsi:type values refer to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "OrganizationResponse",
    propOrder = {
        "responseName",
        "results"
    }
)
@XmlSeeAlso({
    // Every class in this list is added to the JAXB context whenever OrganizationResponse is. For
    // those that extend this type, this lets the unmarshaller turn an xsi:type naming one of them
    // into that Java class where only OrganizationResponse is declared. A class left out would be
    // unknown to a context built from this type alone. Names with no matching import, such as
    // RetrieveMetadataChangesResponse, ExecuteAsyncResponse and ReactivateEntityKeyResponse,
    // resolve to this same package. A new class from the contracts package needs both an import
    // and an entry here.
    RetrieveMetadataChangesResponse.class,
    ExecuteAsyncResponse.class,
    ExecuteMultipleResponse.class,
    RetrieveMultipleResponse.class,
    CreateResponse.class,
    DeleteResponse.class,
    RetrieveResponse.class,
    UpdateResponse.class,
    ExecuteTransactionResponse.class,
    ConvertDateAndTimeBehaviorResponse.class,
    UpsertResponse.class,
    CanBeReferencingResponse.class,
    CanManyToManyResponse.class,
    CreateAttributeResponse.class,
    CreateEntityResponse.class,
    CreateManyToManyResponse.class,
    CreateOneToManyResponse.class,
    CreateOptionSetResponse.class,
    CreateEntityKeyResponse.class,
    DeleteAttributeResponse.class,
    DeleteEntityResponse.class,
    DeleteOptionValueResponse.class,
    DeleteRelationshipResponse.class,
    DeleteOptionSetResponse.class,
    DeleteEntityKeyResponse.class,
    GetValidManyToManyResponse.class,
    GetValidReferencedEntitiesResponse.class,
    GetValidReferencingEntitiesResponse.class,
    InsertOptionValueResponse.class,
    InsertStatusValueResponse.class,
    OrderOptionResponse.class,
    RetrieveAllEntitiesResponse.class,
    RetrieveAllOptionSetsResponse.class,
    RetrieveAllManagedPropertiesResponse.class,
    RetrieveAttributeResponse.class,
    RetrieveEntityResponse.class,
    RetrieveEntityChangesResponse.class,
    RetrieveRelationshipResponse.class,
    RetrieveTimestampResponse.class,
    RetrieveOptionSetResponse.class,
    RetrieveManagedPropertyResponse.class,
    RetrieveEntityKeyResponse.class,
    UpdateAttributeResponse.class,
    UpdateEntityResponse.class,
    UpdateOptionValueResponse.class,
    UpdateStateValueResponse.class,
    UpdateRelationshipResponse.class,
    UpdateOptionSetResponse.class,
    AssociateResponse.class,
    DisassociateResponse.class,
    IsDataEncryptionActiveResponse.class,
    RetrieveDataEncryptionKeyResponse.class,
    SetDataEncryptionKeyResponse.class,
    CopyCampaignResponse.class,
    DistributeCampaignActivityResponse.class,
    CopyCampaignResponseResponse.class,
    AddMemberListResponse.class,
    AddListMembersListResponse.class,
    CopyDynamicListToStaticResponse.class,
    QualifyMemberListResponse.class,
    CreateActivitiesListResponse.class,
    RemoveMemberListResponse.class,
    CopyMembersListResponse.class,
    GenerateInvoiceFromOpportunityResponse.class,
    LockInvoicePricingResponse.class,
    CalculateActualValueOpportunityResponse.class,
    LoseOpportunityResponse.class,
    ReviseQuoteResponse.class,
    ConvertQuoteToSalesOrderResponse.class,
    GenerateQuoteFromOpportunityResponse.class,
    GetQuoteProductsFromOpportunityResponse.class,
    FulfillSalesOrderResponse.class,
    ConvertSalesOrderToInvoiceResponse.class,
    GenerateSalesOrderFromOpportunityResponse.class,
    GetSalesOrderProductsFromOpportunityResponse.class,
    LockSalesOrderPricingResponse.class,
    ExpandCalendarResponse.class,
    CloneContractResponse.class,
    RenewContractResponse.class,
    RenewEntitlementResponse.class,
    CalculateTotalTimeIncidentResponse.class,
    RetrieveByTopIncidentProductKbArticleResponse.class,
    RetrieveByTopIncidentSubjectKbArticleResponse.class,
    SearchByBodyKbArticleResponse.class,
    SearchByKeywordsKbArticleResponse.class,
    SearchByTitleKbArticleResponse.class,
    RetrieveByGroupResourceResponse.class,
    RetrieveOrganizationResourcesResponse.class,
    FindParentResourceGroupResponse.class,
    RetrieveByResourceResourceGroupResponse.class,
    RetrieveParentGroupsResourceGroupResponse.class,
    RetrieveSubGroupsResourceGroupResponse.class,
    ApplyRoutingRuleResponse.class,
    RetrieveByResourcesServiceResponse.class,
    ReactivateEntityKeyResponse.class,
    CanBeReferencedResponse.class,
    RetrievePrincipalSyncAttributeMappingsResponse.class,
    RetrievePrincipalAccessResponse.class,
    RetrievePrivilegeSetResponse.class,
    RetrieveUserPrivilegesResponse.class,
    RevokeAccessResponse.class,
    RetrieveSharedPrincipalsAndAccessResponse.class,
    RetrieveTeamPrivilegesResponse.class,
    VerifyProcessStateDataResponse.class,
    SetReportRelatedResponse.class,
    DownloadReportDefinitionResponse.class,
    GetReportHistoryLimitResponse.class,
    RetrieveEntityRibbonResponse.class,
    RetrieveApplicationRibbonResponse.class,
    AddPrivilegesRoleResponse.class,
    RemovePrivilegeRoleResponse.class,
    ReplacePrivilegesRoleResponse.class,
    RetrieveRolePrivilegesRoleResponse.class,
    TriggerServiceEndpointCheckResponse.class,
    AddSolutionComponentResponse.class,
    RemoveSolutionComponentResponse.class,
    IsComponentCustomizableResponse.class,
    CopySystemFormResponse.class,
    RetrieveFilteredFormsResponse.class,
    ReassignObjectsSystemUserResponse.class,
    RetrieveAllChildUsersSystemUserResponse.class,
    RetrieveTeamsSystemUserResponse.class,
    RetrieveUserSettingsSystemUserResponse.class,
    RemoveParentResponse.class,
    UpdateUserSettingsSystemUserResponse.class,
    AddMembersTeamResponse.class,
    RemoveMembersTeamResponse.class,
    RetrieveMembersTeamResponse.class,
    ConvertOwnerTeamToAccessTeamResponse.class,
    AddUserToRecordTeamResponse.class,
    RemoveUserFromRecordTeamResponse.class,
    UtcTimeFromLocalTimeResponse.class,
    LocalTimeFromUtcTimeResponse.class,
    GetTimeZoneCodeByLocalizedNameResponse.class,
    GetAllTimeZonesWithDisplayNameResponse.class,
    RetrieveExchangeRateResponse.class,
    CreateWorkflowFromTemplateResponse.class,
    ExecuteWorkflowResponse.class,
    CloseQuoteResponse.class,
    CancelContractResponse.class,
    CancelSalesOrderResponse.class,
    AddItemCampaignResponse.class,
    AddItemCampaignActivityResponse.class,
    RemoveItemCampaignResponse.class,
    RemoveItemCampaignActivityResponse.class,
    ExecuteFetchResponse.class,
    MergeResponse.class,
    BookResponse.class,
    RescheduleResponse.class,
    SendFaxResponse.class,
    SendEmailResponse.class,
    SendTemplateResponse.class,
    MakeAvailableToOrganizationTemplateResponse.class,
    MakeAvailableToOrganizationReportResponse.class,
    MakeUnavailableToOrganizationTemplateResponse.class,
    MakeUnavailableToOrganizationReportResponse.class,
    SetParentBusinessUnitResponse.class,
    SetParentSystemUserResponse.class,
    SetParentTeamResponse.class,
    PublishDuplicateRuleResponse.class,
    PublishXmlResponse.class,
    RetrieveUnpublishedResponse.class,
    RetrieveUnpublishedMultipleResponse.class,
    ValidateSavedQueryResponse.class,
    ValidateResponse.class,
    ExecuteByIdSavedQueryResponse.class,
    ExecuteByIdUserQueryResponse.class,
    RetrieveAbsoluteAndSiteCollectionUrlResponse.class,
    SetBusinessSystemUserResponse.class,
    SetBusinessEquipmentResponse.class,
    AddToQueueResponse.class,
    GetDefaultPriceLevelResponse.class,
    ExportFieldTranslationResponse.class,
    ImportFieldTranslationResponse.class,
    CalculateRollupFieldResponse.class,
    RetrieveCurrentOrganizationResponse.class,
    ExportToExcelOnlineResponse.class,
    RetrieveMailboxTrackingFoldersResponse.class,
    ApplyRecordCreationAndUpdateRuleResponse.class,
    ReassignObjectsOwnerResponse.class,
    RetrievePrincipalAttributePrivilegesResponse.class,
    QueryScheduleResponse.class,
    QueryMultipleSchedulesResponse.class,
    RetrieveDeploymentLicenseTypeResponse.class,
    RetrieveLicenseInfoResponse.class,
    SearchResponse.class,
    AssociateEntitiesResponse.class,
    DisassociateEntitiesResponse.class,
    CalculatePriceResponse.class,
    UnlockInvoicePricingResponse.class,
    UnlockSalesOrderPricingResponse.class,
    WhoAmIResponse.class,
    RetrieveVersionResponse.class,
    AutoMapEntityResponse.class,
    ResetUserFiltersResponse.class,
    BulkDeleteResponse.class,
    RetrieveAvailableLanguagesResponse.class,
    RetrieveLocLabelsResponse.class,
    SetLocLabelsResponse.class,
    ExportSolutionResponse.class,
    ImportSolutionResponse.class,
    ExportTranslationResponse.class,
    ImportTranslationResponse.class,
    RetrieveMissingComponentsResponse.class,
    RetrieveFormattedImportJobResultsResponse.class,
    InstallSampleDataResponse.class,
    UninstallSampleDataResponse.class,
    RetrieveRecordWallResponse.class,
    RetrievePersonalWallResponse.class,
    AssignResponse.class,
    GrantAccessResponse.class,
    ModifyAccessResponse.class,
    CompoundCreateResponse.class,
    CompoundUpdateResponse.class,
    GetQuantityDecimalResponse.class,
    RemoveRelatedResponse.class,
    RollupResponse.class,
    SetRelatedResponse.class,
    SetStateResponse.class,
    IsValidStateTransitionResponse.class,
    WinOpportunityResponse.class,
    WinQuoteResponse.class,
    CloseIncidentResponse.class,
    CleanUpBulkOperationResponse.class,
    StatusUpdateBulkOperationResponse.class,
    BulkOperationStatusCloseResponse.class,
    LogSuccessBulkOperationResponse.class,
    LogFailureBulkOperationResponse.class,
    RetrieveBusinessHierarchyBusinessUnitResponse.class,
    RetrieveSubsidiaryTeamsBusinessUnitResponse.class,
    RetrieveSubsidiaryUsersBusinessUnitResponse.class,
    RetrieveDependentComponentsResponse.class,
    RetrieveRequiredComponentsResponse.class,
    RetrieveMissingDependenciesResponse.class,
    RetrieveDependenciesForDeleteResponse.class,
    RetrieveDependenciesForUninstallResponse.class,
    UnpublishDuplicateRuleResponse.class,
    CompoundUpdateDuplicateDetectionRuleResponse.class,
    UpdateProductPropertiesResponse.class,
    RetrieveProductPropertiesResponse.class,
    RecalculateResponse.class,
    ParseImportResponse.class,
    TransformImportResponse.class,
    ImportRecordsImportResponse.class,
    GetDistinctValuesImportFileResponse.class,
    GetHeaderColumnsImportFileResponse.class,
    RetrieveParsedDataImportFileResponse.class,
    ExportMappingsImportMapResponse.class,
    ImportMappingsImportMapResponse.class,
    RetrieveFormXmlResponse.class,
    SendBulkMailResponse.class,
    QueryExpressionToFetchXmlResponse.class,
    ProvisionLanguageResponse.class,
    DeprovisionLanguageResponse.class,
    RetrieveProvisionedLanguagesResponse.class,
    RetrieveInstalledLanguagePackVersionResponse.class,
    RetrieveProvisionedLanguagePackVersionResponse.class,
    RetrieveDeprovisionedLanguagesResponse.class,
    RetrieveInstalledLanguagePacksResponse.class,
    FetchXmlToQueryExpressionResponse.class,
    RetrieveDuplicatesResponse.class,
    GetInvoiceProductsFromOpportunityResponse.class,
    InitializeFromResponse.class,
    IsBackOfficeInstalledResponse.class,
    PublishAllXmlResponse.class,
    BulkDetectDuplicatesResponse.class,
    CreateExceptionResponse.class,
    CheckIncomingEmailResponse.class,
    CheckPromoteEmailResponse.class,
    DeliverIncomingEmailResponse.class,
    DeliverPromoteEmailResponse.class,
    GetTrackingTokenEmailResponse.class,
    GetDecryptionKeyResponse.class,
    ProcessInboundEmailResponse.class,
    SendEmailFromTemplateResponse.class,
    BackgroundSendEmailResponse.class,
    PropagateByExpressionResponse.class,
    QualifyLeadResponse.class,
    AddSubstituteProductResponse.class,
    RemoveSubstituteProductResponse.class,
    AddProductToKitResponse.class,
    ConvertKitToProductResponse.class,
    ConvertProductToKitResponse.class,
    RemoveProductFromKitResponse.class,
    CloneProductResponse.class,
    RevertProductResponse.class,
    PublishProductHierarchyResponse.class,
    AddPrincipalToQueueResponse.class,
    RetrieveUserQueuesResponse.class,
    RouteToResponse.class,
    PickFromQueueResponse.class,
    ReleaseToQueueResponse.class,
    RemoveFromQueueResponse.class,
    ValidateRecurrenceRuleResponse.class,
    AddRecurrenceResponse.class,
    CreateInstanceResponse.class,
    DeleteOpenInstancesResponse.class,
    GenerateSocialProfileResponse.class,
    InstantiateTemplateResponse.class,
    InstantiateFiltersResponse.class,
    PublishThemeResponse.class,
    RetrieveAuditDetailsResponse.class,
    RetrieveAttributeChangeHistoryResponse.class,
    RetrieveRecordChangeHistoryResponse.class,
    RetrieveAuditPartitionListResponse.class,
    DeleteAuditDataResponse.class,
    RetrieveMembersBulkOperationResponse.class,
    ProcessOneMemberBulkOperationResponse.class
})
public class OrganizationResponse implements Serializable
{

    // Fixes the serialization version so Java serialization does not compute one from the class
    // shape, and streams written earlier still deserialize after compatible edits such as adding a
    // method. If the fields later change incompatibly and this value is left unchanged, old
    // streams are read against the new shape. Serializing an instance also writes both fields, so
    // it succeeds only if the object held in results, when non-null, is itself serializable. Being
    // static, this field is not bound by JAXB under FIELD access.
    private static final long serialVersionUID = 1L;
    // Bound to the ResponseName element. Because of nillable, a null value is written as an
    // element carrying xsi:nil="true" instead of being left out, and reading such an element back
    // yields null. If the element is missing from the input, the field also stays null, so after
    // unmarshalling a missing element and a nil one look the same. Being protected, the field can
    // be read and assigned directly by subclasses, bypassing the accessors below.
    @XmlElement(name = "ResponseName", nillable = true)
    protected String responseName;
    // Bound to the Results element with the same nil rules: a null collection marshals as a
    // Results element with xsi:nil="true", and a nil or missing element leaves the field null. How
    // the collection's own contents are written is decided by the ParameterCollection type's
    // mapping, not by this annotation. Like responseName, the field is protected and open to
    // direct access from subclasses.
    @XmlElement(name = "Results", nillable = true)
    protected ParameterCollection results;

    /**
     * Gets the value of the responseName property.
     * 
     */
    public String getResponseName() {
        // Returns the field as stored, with no default. The result is null when the value was
        // never set, was set to null, or came from a nil or missing element. Under FIELD access,
        // JAXB does not call this method while binding.
        return responseName;
    }

    /**
     * Sets the value of the responseName property.
     * 
     */
    public void setResponseName(String value) {
        // Stores the value with no check, so null and empty strings are both accepted; a null is
        // later marshalled as a nil element rather than omitted. Calling this after unmarshalling
        // simply replaces the name that was read, and nothing ties the name to the contents of
        // results.
        this.responseName = value;
    }

    /**
     * Gets the value of the results property.
     * 
     */
    public ParameterCollection getResults() {
        // Returns the same collection reference held by this object, not a copy. Changes made
        // through the returned object are therefore seen by this response and by any later
        // marshalling or serialization of it. Returns null when no Results were set or read.
        return results;
    }

    /**
     * Sets the value of the results property.
     * 
     */
    public void setResults(ParameterCollection value) {
        // Keeps the caller's reference without copying, so the caller and this response share one
        // collection afterwards and later edits on either side affect both. Passing null clears
        // the results, which then marshal as a nil Results element.
        this.results = value;
    }

}
