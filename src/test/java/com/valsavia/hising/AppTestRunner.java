package com.valsavia.hising;

import backend.BackendServer;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner of the app's tests: starts the backend stand-in once per JVM, outside the sandboxes, before
 * any application is created, so that AppConstants.BASE_URL (system property hising.baseUrl) points at it.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        BackendServer.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .doNotAcquirePackage("com.google.gson")
                // the lyric decrypt's native library is absent: instrumented, its native method is an empty stand-in
                .addInstrumentedPackage("com.tencent.qqmusic.business.lyricnew")
                .build();
    }
}
