package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.valsavia.baselibrary.net.BaseEvent;

/**
 * Hands a request's result event to the LiveData that the screen observes. postValue is safe from
 * any thread; the value reaches observers on the main thread.
 */
public final class ResponseHelper {
    private ResponseHelper() {
    }

    public static <T> void postValue(BaseEvent<T> event, MutableLiveData<BaseEvent<T>> target) {
        target.postValue(event);
    }
}
