/*
 * A javax.inject Provider for RetrofitClient. create() returns one shared factory from a lazily
 * loaded holder class, and get() builds a new RetrofitClient with its no-argument constructor each
 * time.
 */
package com.valsavia.baselibrary.net;

import javax.inject.Provider;

public final class RetrofitClient_Factory implements Provider<RetrofitClient> {
  public static RetrofitClient_Factory create() {
    return RetrofitClient_Factory.InstanceHolder.INSTANCE;
  }

  public static RetrofitClient newInstance() {
    return new RetrofitClient();
  }

  @Override
  public RetrofitClient get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    private static final RetrofitClient_Factory INSTANCE = new RetrofitClient_Factory();

    private InstanceHolder() {
    }
  }
}
