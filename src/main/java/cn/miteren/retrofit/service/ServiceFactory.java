/*
 * Creates one Retrofit per base URL, caches it, and makes service proxies from it. Every instance
 * uses the scalars converter and the RxJava call adapter, so API methods must take and return
 * String bodies and return Observables, or Retrofit rejects them. examApi and mainApi both go
 * through the BASE_URL entry, while create serves any other base.
 */
package cn.miteren.retrofit.service;

import java.util.HashMap;
import java.util.Map;

import cn.miteren.retrofit.api.ExamApi;
import cn.miteren.retrofit.api.MainApi;
import cn.miteren.utils.ApiUrls;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit services: bodies and replies are plain strings, calls are Observables of Result.
 */
public class ServiceFactory {
    /**
     * Keyed by the exact base URL string; entries are never removed, and two spellings of one
     * address get separate instances.
     */
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    /**
     * synchronized so that lookup and insert happen under one lock, and two threads asking for a
     * new URL at once cannot both build one; Retrofit also requires baseUrl to end in "/" and
     * throws otherwise.
     */
    private static synchronized Retrofit retrofit(String baseUrl) {
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * Same as create(ApiUrls.BASE_URL), so it shares mainApi's cached instance.
     */
    public static ExamApi examApi() {
        return create(ApiUrls.BASE_URL);
    }

    public static MainApi mainApi() {
        // Each call makes a new proxy, so callers may keep the one they get.
        return retrofit(ApiUrls.BASE_URL).create(MainApi.class);
    }

    /** The exam API under another base URL. */
    public static ExamApi create(String baseUrl) {
        return retrofit(baseUrl).create(ExamApi.class);
    }
}
