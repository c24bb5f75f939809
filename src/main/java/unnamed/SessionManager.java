/*
 * One shared instance, created when SessionHolder loads, creates Session objects for an optional
 * listener and runs a fixed audio reset sequence.
 */
package unnamed;

import androidx.annotation.Nullable;

public class SessionManager {

    public static SessionManager getInstance() {
        return SessionHolder.sInstance;
    }

    public Session createSession(@Nullable SessionListener listener) {
        return new Session(null, listener);
    }

    public void resetAudio() {
        g5.e().o().a();
        CodeHandler.handle(104);
        CodeHandler.handle(103);
    }

    public static class SessionHolder {
        public static final SessionManager sInstance = new SessionManager();
    }

    public SessionManager() {
    }
}
