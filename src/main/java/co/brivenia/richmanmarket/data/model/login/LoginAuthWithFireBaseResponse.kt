/*
 * Bundles a success flag with a Firebase user and app user data, both null unless set.
 */
package co.brivenia.richmanmarket.data.model.login

import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel

import com.google.firebase.auth.FirebaseUser

data class LoginAuthWithFireBaseResponse(
    var isSuccess:Boolean = false,
    var fireBaseUser: FirebaseUser? = null,
    var dataUser: UserDataResponseModel? = null
)
