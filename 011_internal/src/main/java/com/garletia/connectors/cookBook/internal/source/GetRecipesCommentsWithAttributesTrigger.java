package com.garletia.connectors.cookBook.internal.source;

import org.mule.runtime.extension.api.annotation.param.MediaType;

/**
 * Emits each new comment of the recipes, polled from "/recipes/comments", with the status code and headers of the answer as attributes. Comments are told apart and ordered by their idComment.
 */
@MediaType("application/json")
public class GetRecipesCommentsWithAttributesTrigger extends GetRecipesCommentsTrigger {
}
