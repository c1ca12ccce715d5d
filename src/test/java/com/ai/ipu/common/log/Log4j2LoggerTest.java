/*
 * Checks Log4j2Logger under each logging backend, capturing System.out and System.err so
 * assertions can read what each test printed; each test method assumes its own backend on the
 * classpath.
 */
package com.ai.ipu.common.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ai.ipu.basic.log.impl.IpuLevel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

/**
 * pom.xml runs each test in its own JVM, with a classpath set for its backend.
 */
public class Log4j2LoggerTest {

    /**
     * Stderr warning for a missing backend; the none test expects it after a logger is built from
     * a class.
     */
    private static final String MISSING = "没有在pom.xml引入log4j或log4j2或logback组件！";

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();

    @Before
    public void capture() throws Exception {
        // Replaced before every test so output never leaks between tests; stderr is decoded as
        // UTF-8 so the non-ASCII warning compares intact.
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true, "UTF-8"));
    }

    @Test
    public void log4j2() throws Exception {
        Log4j2Logger log = new Log4j2Logger(Log4j2LoggerTest.class);
        Log4j2Logger named = new Log4j2Logger("a.name");
        Throwable tr = new IllegalStateException("cause");
        // Logged before setLevel, so the test needs the backend's starting level to be above INFO.
        log.info("hidden");
        named.error("by name");
        log.setLevel(IpuLevel.DEBUG);
        // Expected hidden: setLevel on log must not lower the logger named a.name.
        named.debug("hidden");
        log.debug("debug 1");
        log.debug("debug 2", tr);
        log.info("info 1");
        log.info("info 2", tr);
        log.warn("warn 1");
        log.warn("warn 2", tr);
        log.error("error 1");
        log.error("error 2", tr);
        log.setLevel(IpuLevel.ERROR);
        log.info("hidden");
        String text = out.toString();
        assertTrue(text, text.contains("ERROR by name"));
        for (String level : new String[]{"DEBUG", "INFO", "WARN", "ERROR"}) {
            String line = level + " " + level.toLowerCase();
            assertTrue(text, text.contains(line + " 1"));
            // Expects level, space, message, then the throwable's toString on the next line, e.g.
            // WARN warn 2 followed by java.lang.IllegalStateException: cause.
            assertTrue(text, text.contains(line + " 2" + System.lineSeparator() + tr));
        }
        assertFalse(text, text.contains("hidden"));
        assertFalse(err.toString("UTF-8").contains(MISSING));
    }

    @Test
    public void logback() {
        Log4j2Logger log = new Log4j2Logger(Log4j2LoggerTest.class);
        log.setLevel(IpuLevel.INFO);
        log.debug("hidden");
        log.setLevel(IpuLevel.DEBUG);
        log.debug("shown");
        assertTrue(out.toString().contains("shown"));
        assertFalse(out.toString().contains("hidden"));
    }

    @Test
    public void log4j1() {
        Log4j2Logger log = new Log4j2Logger(Log4j2LoggerTest.class);
        log.setLevel(IpuLevel.INFO);
        assertFalse(log.isDebugEnabled());
        log.setLevel(IpuLevel.DEBUG);
        assertTrue(log.isDebugEnabled());
    }

    @Test
    public void none() throws Exception {
        Log4j2Logger log = new Log4j2Logger("a name");
        assertFalse(err.toString("UTF-8").contains(MISSING));
        new Log4j2Logger(Log4j2LoggerTest.class);
        // Only the class constructor prints the warning here; the name-based one before it does
        // not print it.
        assertTrue(err.toString("UTF-8").endsWith(MISSING + System.lineSeparator()));
        log.setLevel(IpuLevel.DEBUG);
        // Without a backend, setLevel prints the unsupported-setLevel notice and then the warning
        // again.
        assertTrue(err.toString("UTF-8").endsWith("不支持setLevel" + System.lineSeparator() + MISSING + System.lineSeparator()));
    }

}
