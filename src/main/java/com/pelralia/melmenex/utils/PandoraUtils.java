/*
 * Both methods have empty bodies, so calling them changes nothing, the builder included.
 */
package com.pelralia.melmenex.utils;

import okhttp3.OkHttpClient;

public class PandoraUtils {
    public static void addInterceptor(OkHttpClient.Builder builder) {

    }

    public static void init() {

    }
}
