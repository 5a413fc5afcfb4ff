/*
 * Maps up to two positional arguments onto AppLauncher's system properties, then runs it through
 * JUnitCore. Each failure is printed with its trace, and the process exits with status 0 if all
 * passed and 1 otherwise.
 */
package com.norsazo.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() for starting the app outside Surefire: runs AppLauncher as a JUnit request. */
public class LaunchApp {
  public static void main(String[] args) {
    if (args.length > 0) System.setProperty("launch.activity", args[0]);
    if (args.length > 1) System.setProperty("launch.screenshot", args[1]);
    Result r = new JUnitCore().run(Request.aClass(AppLauncher.class));
    for (Failure f : r.getFailures()) {
      System.err.println(f.getTestHeader() + ": " + f.getMessage());
      System.err.println(f.getTrace());
    }
    System.out.println("LaunchApp: " + r.getRunCount() + " run, " + r.getFailureCount() + " failed");
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
