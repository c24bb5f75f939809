package unnamed;

import com.tencent.karaoke.decodesdk.M4AInformation;

/* Listener for M4A Information */
public interface M4AInformationListener {
    /**
     * Called with each M4AInformation value delivered to the listener.
     */
    void onInformation(M4AInformation information);
}
