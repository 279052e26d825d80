package com.bradelin.edu;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/**
 * Starts the app as its host would, under Robolectric: args are the activity to start (default the
 * launcher), the PNG to write, and intent extras as "key=value,key=value".
 */
public class AppLauncher {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0 && !args[0].isEmpty()) System.setProperty("launch.activity", args[0]);
        if (args.length > 1 && !args[1].isEmpty()) System.setProperty("launch.screenshot", args[1]);
        if (args.length > 2 && !args[2].isEmpty()) System.setProperty("launch.extras", args[2]);
        Result result = new JUnitCore().run(Request.method(LaunchApp.class, "launch"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
