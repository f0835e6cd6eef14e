/*
 * A Dagger module whose providers each give one instance per component, as each is a singleton.
 * Gson and a disk Cache feed an OkHttpClient together with a logging interceptor. That client and
 * Gson then feed Retrofit, which converts JSON bodies with Gson and returns RxJava 2 types. Dagger
 * orders the calls from the parameters, so no call order is set here.
 */
package com.application.library.kotlin

import android.app.Application

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The REST client. The server's address is the system property richmanmarket.baseUrl, by default
 * this machine.
 */
@Module
class NetModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    @Singleton
    fun provideHttpCache(application: Application): Cache {
        // 10L * 1024 * 1024 is 10,485,760 bytes, that is 10 MB, kept in the app's cache directory.
        // The Long literal keeps the product a Long.
        return Cache(application.cacheDir, 10L * 1024 * 1024)
    }

    /**
     * Internal, so its JVM name carries the module suffix the committed factory calls.
     */
    @Provides
    @Singleton
    @JvmName("provideHttpLoggingInterceptor\$app_release")
    internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Level NONE logs nothing, so the interceptor sits in the chain but stays silent until its
        // level is raised.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    @Provides
    @Singleton
    fun provideOkhttpClient(cache: Cache, httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder().cache(cache).addInterceptor(httpLoggingInterceptor).build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl(System.getProperty("richmanmarket.baseUrl", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }
}
