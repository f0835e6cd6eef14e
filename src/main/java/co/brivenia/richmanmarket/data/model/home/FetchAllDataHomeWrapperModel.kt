package co.brivenia.richmanmarket.data.model.home

import co.brivenia.richmanmarket.data.model.home.category.ListCategoryResponseModel
import co.brivenia.richmanmarket.data.model.home.images.ShowImagesResponseModel
import co.brivenia.richmanmarket.data.model.home.product.ListsProductResponseModel

/**
 * The three home-screen responses, zipped together by ApiHelperImpl.apiWrapperFetchAll.
 */
data class FetchAllDataHomeWrapperModel(
    var listCategoryResponseModel: ListCategoryResponseModel?,
    var showImagesResponseModel: ShowImagesResponseModel?,
    var listsProductResponseModel: ListsProductResponseModel?
)
