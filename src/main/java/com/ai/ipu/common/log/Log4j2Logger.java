/*
 * Wraps an SLF4J logger behind the ILogger interface. info and debug check the enabled flag before
 * logging, while warn and error log directly. setLevel tries each backend in turn: the Log4j2
 * context, then a cast to logback, then log4j 1.x. It moves on only when a NoClassDefFoundError
 * shows that backend's classes are absent, and any other failure is logged and ends the attempt.
 * The class-based constructor also prints a stderr warning when SLF4J has no real binding.
 */
package com.ai.ipu.common.log;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.log.impl.IpuLevel;
import com.ai.ipu.basic.reflect.ReflectUtil;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LoggerContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Log4j2Logger implements ILogger {

    private Logger logger;

    /**
     * Only this constructor runs the dependency check; the name-based one below skips it.
     */
    public Log4j2Logger(Class<?> clazz) {
        this.logger = LoggerFactory.getLogger(clazz);
        checkLogDepency();
    }

    public Log4j2Logger(String name) {
        this.logger = LoggerFactory.getLogger(name);
    }

    public void info(String message) {
        if (logger.isInfoEnabled()) {
            logger.info(message);
        }
    }

    public void info(String message, Throwable tr) {
        if (logger.isInfoEnabled()) {
            logger.info(message, tr);
        }
    }

    @Override
    public void debug(String message) {
        if (logger.isDebugEnabled()) {
            logger.debug(message);
        }
    }

    public void debug(String message, Throwable tr) {
        if (logger.isDebugEnabled()) {
            logger.debug(message, tr);
        }
    }

    public void warn(String message) {
        logger.warn(message);
    }

    public void warn(String message, Throwable tr) {
        logger.warn(message, tr);
    }

    @Override
    public void error(String message) {
        logger.error(message);
    }

    @Override
    public void error(String message, Throwable tr) {
        logger.error(message, tr);
    }

    /**
     * Every backend parses the same IpuLevel description string with its own toLevel, so the
     * description must be a level name that backend recognises.
     */
    public void setLevel(IpuLevel level) {
        try {
            LoggerContext logContext = LoggerContext.getContext(false);
            // Fetches the Log4j2 logger with the same name as the SLF4J logger, so the new level
            // lands on the logger that backs this wrapper.
            logContext.getLogger(logger.getName()).setLevel(Level.toLevel(level.getDescription()));
        } catch (Throwable th) {
            if (!(th instanceof NoClassDefFoundError)) {
                logger.warn("不支持setLevel");
                logger.error(th.toString());
            } else {
                try {
                    // If logback classes are present but SLF4J is bound elsewhere, the cast throws
                    // ClassCastException rather than NoClassDefFoundError, so it is reported and
                    // no further backend is tried.
                    ch.qos.logback.classic.Logger log = (ch.qos.logback.classic.Logger) this.logger;
                    log.setLevel(ch.qos.logback.classic.Level.toLevel(level.getDescription()));
                } catch (Throwable th1) {
                    if (!(th1 instanceof NoClassDefFoundError)) {
                        logger.warn("不支持setLevel");
                        logger.error(th1.toString());
                    } else {
                        try {
                            org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(this.logger.getName());
                            log4j.setLevel(org.apache.log4j.Level.toLevel(level.getDescription()));
                            // Returning here skips the stderr messages that follow.
                            return;
                        } catch (Throwable th2) {
                            if (!(th2 instanceof NoClassDefFoundError)) {
                                logger.warn("不支持setLevel");
                                logger.error(th2.toString());
                                return;
                            }
                        }
                        // Reached only when the Log4j2, logback and log4j 1.x classes are all
                        // missing.
                        try {
                            ReflectUtil.invokeMethod(java.lang.System.err, "println", new String[]{"不支持setLevel"});
                            ReflectUtil.invokeMethod(java.lang.System.err, "println",
                                    new String[]{"没有在pom.xml引入log4j或log4j2或logback组件！"});
                        } catch (Exception e) {
                            // do nothing
                        }
                    }
                }
            }
        }
    }

    public boolean isDebugEnabled() {
        return logger.isDebugEnabled();
    }

    private void checkLogDepency() {
        // SLF4J hands out a NOPLogger when no binding is found, and every message through it is
        // silently dropped.
        if (logger instanceof org.slf4j.helpers.NOPLogger) {
            try {
                ReflectUtil.invokeMethod(java.lang.System.err, "println",
                        new String[]{"没有在pom.xml引入log4j或log4j2或logback组件！"});
            } catch (Exception e) {
                // do nothing
            }
        }
    }

}
