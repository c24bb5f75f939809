/*
 * A retry policy for RxJava's retryWhen. Each upstream error either schedules a resubscription
 * after a fixed delay or, once the allowed count is used up, is passed on as the final error.
 */
package com.valsavia.baselibrary.net;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RetryWithDelay
        implements Function<Observable<? extends Throwable>, Observable<?>> {
    /**
     * Example: new RetryWithDelay(MAX_RETRY_COUNTS, RETRY_DELAY_MILLIS) allows up to 10 retries, 3
     * seconds apart.
     */
    public final static int MAX_RETRY_COUNTS = 10;
    public final static int RETRY_DELAY_MILLIS = 3000;
    private final String TAG = this.getClass().getSimpleName();
    private int maxRetries;
    private int retryDelayMillis;
    /**
     * Errors counted so far by this instance. The class only ever increments it.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries,int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
        // flatMap turns each error into either a delayed signal or an error, which is how
        // retryWhen decides between resubscribing and stopping.
        return attempts
                .flatMap(new Function<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> apply(Throwable throwable) throws Exception {
                        //每一次请求都会抛出一个throwable，所以这里对每次请求都做了判断，需要重试就处理，不需要就直接跑出去，
                        if (++retryCount <= maxRetries) {
                            // When this Observable calls onNext, the original
                            // Observable will be retried (i.e. re-subscribed).
                            Log.e(TAG, "getdata error, it will try after " + retryDelayMillis
                                    + " millisecond, retry count: " + retryCount);
                            // Example with maxRetries 3 and a delay of 3000: errors one to three
                            // each wait 3 seconds and then resubscribe, while the fourth error
                            // makes retryCount 4 and ends the stream.
                            return Observable.timer(retryDelayMillis,
                                    TimeUnit.MILLISECONDS);
                        }

                        // Max retries hit. Just pass the error along.
                        return Observable.error(throwable);
                    }
                });
    }
}
