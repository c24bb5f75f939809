/*
 * A javax.inject Provider for RetrofitClientNew. create() returns one shared factory from a lazily
 * loaded holder class, while get() and newInstance() build a new client on the default base URL on
 * each call.
 */
package com.valsavia.baselibrary.net;

import javax.inject.Provider;

public final class RetrofitClientNew_Factory implements Provider<RetrofitClientNew> {
  public static RetrofitClientNew_Factory create() {
    return RetrofitClientNew_Factory.InstanceHolder.INSTANCE;
  }

  public static RetrofitClientNew newInstance() {
    return new RetrofitClientNew();
  }

  @Override
  public RetrofitClientNew get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    private static final RetrofitClientNew_Factory INSTANCE = new RetrofitClientNew_Factory();

    private InstanceHolder() {
    }
  }
}
