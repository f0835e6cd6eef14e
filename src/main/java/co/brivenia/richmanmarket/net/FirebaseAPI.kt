package co.brivenia.richmanmarket.net

import co.brivenia.richmanmarket.chat.data.FirebaseResponse
import co.brivenia.richmanmarket.chat.data.MessageEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface FirebaseAPI {

    /**
     * The path is relative to the Retrofit base URL; the entity is serialized as the request body.
     */
    @POST("messages.json")
    fun sendMessage(@Body messageEntity: MessageEntity): Observable<FirebaseResponse>

}
