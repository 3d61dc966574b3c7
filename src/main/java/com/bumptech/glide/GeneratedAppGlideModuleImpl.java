/*
 * Supplies Glide's app-level configuration at startup by passing every call to a single
 * CommonGlideModule instance: options, components and manifest parsing all come from it. The
 * OkHttp library module registers first, so any registry entry the app module replaces afterwards
 * overrides the library's entry.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;

import java.util.Collections;
import java.util.Set;

import vn.com.solleno.common.bindmethods.img.CommonGlideModule;

/**
 * The class Glide's annotation processor generates for the app's @GlideModule (no processor runs
 * in this build). Glide looks it up by this name when it starts and applies CommonGlideModule,
 * after the OkHttp integration's library module.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final CommonGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new CommonGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    // This runs before the app module, so the app module's registrations can override what the
    // OkHttp integration sets up.
    new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes no library module, so the OkHttp integration always registers.
    return Collections.emptySet();
  }
}
