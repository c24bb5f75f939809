package com.valsavia.hising;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Entry point of `mvn -q test-compile exec:exec@run`: boots Robolectric through JUnit (see LaunchScreens). */
public final class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchScreens.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
