/*
 * Dagger module that builds one shared Gson: the singleton GsonBuilder is configured first, and
 * provideGson then creates Gson from that same builder.
 */
package com.bravitix.gl.di.module;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class GsonModule {

    @Provides
    @Singleton
    public GsonBuilder provideDefaultGsonBuilder() {
        GsonBuilder builder = new GsonBuilder();
        // A Java field such as homeworkId maps to the JSON key homework_id; fields already in
        // snake case keep their names.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Dates use the locale's FULL date style rather than a fixed pattern, so the text varies
        // with the device locale.
        builder.setDateFormat(DateFormat.FULL);
        return builder;
    }

    @Provides
    @Singleton
    Gson provideGson(GsonBuilder builder) {
        return builder.create();
    }
}
