/*
 * Provides the HTTP stack for the API: a logging interceptor, OkHttp clients, a Retrofit instance
 * and the FamilyApi service. The logging interceptor feeds each client, a client feeds Retrofit,
 * and Retrofit creates the API implementation, with every provider marked @Singleton. The
 * authenticated client stamps each request with the token from AppConfig, while the basic client
 * sends requests without it.
 */
package com.welrolor.family.di

import com.welrolor.family.BuildConfig
import com.welrolor.family.api.FamilyApi
import com.welrolor.family.storage.AppConfig
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Debug builds log full request and response bodies with headers; other builds log
        // nothing.
        httpLoggingInterceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Keep the auth token out of the logs
        httpLoggingInterceptor.redactHeader("Authorization")
        return httpLoggingInterceptor
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Application interceptors run in the order added, so the token header is already set when
        // the logging interceptor sees the request and redacts it in output.
        return OkHttpClient.Builder()
            .addInterceptor {chain: Interceptor.Chain ->
                val newRequest = chain.request().newBuilder()
                    .header("Authorization", getAuthToken())
                    .build()
                chain.proceed(newRequest)
            }
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    fun getAuthToken(): String{
        // Read on each request, so a changed token applies without rebuilding the client.
        return AppConfig.authToken
    }

    @Provides
    @Singleton
    fun provideBasicOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit{
        return Retrofit.Builder()
            .baseUrl(AppConfig.apiBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    @Provides
    @Singleton
    fun buildRetrofit(okHttpClient: OkHttpClient): Retrofit{
        return Retrofit.Builder()
            .baseUrl(AppConfig.apiBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    @Provides
    @Singleton
    fun provideApiInterface(retrofit: Retrofit): FamilyApi{
        return retrofit.create(FamilyApi::class.java)
    }


    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): FamilyApi{
        return retrofit.create(FamilyApi::class.java)
    }

}
