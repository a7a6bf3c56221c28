package com.garletia.connectors.cookBook.internal.config;

import com.garletia.connectivity.rest.commons.api.config.RestConfiguration;
import com.garletia.connectors.cookBook.internal.connection.provider.CookBookBasicConnectionProvider;
import com.garletia.connectors.cookBook.internal.connection.provider.CookBookBearerConnectionProvider;
import com.garletia.connectors.cookBook.internal.connection.provider.CookBookCustomErrorMessageBasicConnectionProvider;
import com.garletia.connectors.cookBook.internal.connection.provider.CookBookOauthAuthorizationCodeConnectionProvider;
import com.garletia.connectors.cookBook.internal.connection.provider.CookBookOauthClientCredentialsConnectionProvider;
import com.garletia.connectors.cookBook.internal.connection.provider.CookBookSignalErrorHandlingBasicConnectionProvider;
import com.garletia.connectors.cookBook.internal.operation.AddCategoryOperation;
import com.garletia.connectors.cookBook.internal.operation.AddIngredientOperation;
import com.garletia.connectors.cookBook.internal.operation.AddInvalidCategoryOperation;
import com.garletia.connectors.cookBook.internal.operation.AddInvalidCategorySignalErrorHandlingOperation;
import com.garletia.connectors.cookBook.internal.operation.CloneRecipeOperation;
import com.garletia.connectors.cookBook.internal.operation.GetAllRecipesHypermediaBodyPaginationOperation;
import com.garletia.connectors.cookBook.internal.operation.GetAllRecipesHypermediaHeaderPaginationOperation;
import com.garletia.connectors.cookBook.internal.operation.GetAllRecipesMarkerPaginationOperation;
import com.garletia.connectors.cookBook.internal.operation.GetAllRecipesOffsetPaginationOperation;
import com.garletia.connectors.cookBook.internal.operation.GetAllRecipesPageNumberPaginationOperation;
import com.garletia.connectors.cookBook.internal.operation.GetIngredientByIdOperation;
import com.garletia.connectors.cookBook.internal.operation.GetInvalidRecipesByCategoryIdErrorHandlingOperation;
import com.garletia.connectors.cookBook.internal.operation.GetInvalidRecipesByCategoryIdOperation;
import com.garletia.connectors.cookBook.internal.operation.GetRecipeByIdOperation;
import com.garletia.connectors.cookBook.internal.source.GetRecipesCommentsCustomWatermarkTrigger;
import com.garletia.connectors.cookBook.internal.source.GetRecipesCommentsTrigger;
import com.garletia.connectors.cookBook.internal.source.GetRecipesCommentsWithAttributesTrigger;

import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;

/**
 * This class represents an extension configuration, values set in this class are commonly used across multiple
 * operations since they represent something core from the extension.
 */
@Operations({AddIngredientOperation.class, CloneRecipeOperation.class, GetIngredientByIdOperation.class,
    GetRecipeByIdOperation.class, AddInvalidCategoryOperation.class, AddInvalidCategorySignalErrorHandlingOperation.class,
    GetInvalidRecipesByCategoryIdOperation.class, GetInvalidRecipesByCategoryIdErrorHandlingOperation.class,
    AddCategoryOperation.class, GetAllRecipesPageNumberPaginationOperation.class,
    GetAllRecipesOffsetPaginationOperation.class, GetAllRecipesMarkerPaginationOperation.class,
    GetAllRecipesHypermediaBodyPaginationOperation.class, GetAllRecipesHypermediaHeaderPaginationOperation.class})
@ConnectionProviders({CookBookOauthAuthorizationCodeConnectionProvider.class,
    CookBookOauthClientCredentialsConnectionProvider.class, CookBookBearerConnectionProvider.class,
    CookBookBasicConnectionProvider.class, CookBookSignalErrorHandlingBasicConnectionProvider.class,
    CookBookCustomErrorMessageBasicConnectionProvider.class})
@Sources({GetRecipesCommentsTrigger.class, GetRecipesCommentsWithAttributesTrigger.class, GetRecipesCommentsCustomWatermarkTrigger.class})
public class CookBookConfiguration extends RestConfiguration {

}
