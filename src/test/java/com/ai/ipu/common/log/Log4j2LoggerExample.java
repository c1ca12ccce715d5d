/*
 * Runs Log4j2Logger built from a class and from a name, logging before and after setLevel(DEBUG)
 * to show which messages pass the level.
 */
package com.ai.ipu.common.log;

import com.ai.ipu.basic.log.impl.IpuLevel;

public class Log4j2LoggerExample {

    public static void main(String[] args) {
        Log4j2Logger log = new Log4j2Logger(Log4j2LoggerExample.class);
        log.debug("not shown: log4j2 starts at ERROR");
        log.info("not shown");
        new Log4j2Logger("example").error("shown");
        log.setLevel(IpuLevel.DEBUG);
        log.debug("shown after setLevel(DEBUG)");
    }

}
