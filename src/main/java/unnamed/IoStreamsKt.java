package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Static entry points that wrap Java streams, sockets and files as sink and source types,
 * delegating entirely to mk1 and nk1.
 */
public final class IoStreamsKt {

    public static final vc2 sink(OutputStream outputStream) {
        return mk1.c(outputStream);
    }

    public static final ud2 source(InputStream inputStream) {
        return mk1.f(inputStream);
    }

    public static final qg buffer(vc2 sink) {
        return nk1.a(sink);
    }

    public static final rg buffer(ud2 source) {
        return nk1.b(source);
    }

    public static final ud2 source(Socket socket) throws IOException {
        return mk1.g(socket);
    }

    public static final vc2 sink(Socket socket) throws IOException {
        return mk1.d(socket);
    }

    public static final ud2 source(File file) throws FileNotFoundException {
        return mk1.e(file);
    }

    /**
     * Reports, via mk1.b, whether the given AssertionError counts as an Android getsockname error.
     */
    public static final boolean isAndroidGetsocketnameError(AssertionError assertionError) {
        return mk1.b(assertionError);
    }
}
