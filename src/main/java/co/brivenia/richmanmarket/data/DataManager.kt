/*
 * Combines the whole network API, by extending ApiHelper, with reads and writes of locally kept
 * user state, so one injected object serves both. Most local state comes in provide/store pairs:
 * chat and notification counts, the user, the notification dashboard, the category list, the terms
 * flag and the service flag. The user also has a separate database save and delete.
 */
package co.brivenia.richmanmarket.data

import co.brivenia.richmanmarket.data.api.ApiHelper
import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel
import co.brivenia.richmanmarket.data.model.home.category.ListCategoryResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel

interface DataManager : ApiHelper {


    //    ==================================================================================================
//  all about prefs user
    //    ==================================================================================================
    fun provideCountChat(): Int
    /**
     * Has no store counterpart in this interface, unlike the chat and notification counts.
     */
    fun provideCountBadger(): Int
    fun provideCountNotification(): Int
    fun provideRmId(): String?
    fun provideToken(): String?
    fun provideEmailUser(): String
    /**
     * The return type is non-null, so an implementation must return some UserDataResponseModel
     * even before storeUser has been called.
     */
    fun provideUser(): UserDataResponseModel
    fun provideUrlImageProfile(): String?
    fun provideNotificationDashBoard(): NotificationDashBoardResponseModel
    fun provideListCategory(): ListCategoryResponseModel
    fun isAcceptTermAndCondition(): Boolean
    fun clear()

    fun storeCountChat(count: Int)
    fun storeCountNotification(count: Int)
    fun storeUser(user: UserDataResponseModel)
    fun storeNotificationDashBoard(notificationDashBoardResponseModel: NotificationDashBoardResponseModel)
    fun storeListCategory(listCategory: ListCategoryResponseModel)
    fun setAcceptTermAndCondition(accept: Boolean)
    fun isServiceIsRunning(): Boolean
    fun setStateService(start: Boolean)


    //    ==================================================================================================
//  all about data local user
    //    ==================================================================================================
    fun saveUserDetailToDatabase(data: UserDataResponseModel)
    fun deleteUserDetailFromDatabase()

}
