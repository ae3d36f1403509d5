/*
 * Checks that ShutdownHook closes registered resources in registration order when its hook thread
 * runs. A registered ExecutorService is shut down, and a close that throws is logged as one
 * warning without stopping the resources after it.
 */
package com.brivovex.tools.thread;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

class ShutdownHookTest {

  @Test
  void closesInOrderAndLogsAFailureWithoutStoppingTheRest() {
    AtomicReference<Thread> hook = new AtomicReference<>();
    // The constructor hands its hook thread to a consumer, and keeping it in hook lets the test
    // run it directly rather than at JVM shutdown.
    ShutdownHook shutdownHook = new ShutdownHook(hook::set);
    List<String> closed = new ArrayList<>();
    shutdownHook.register(() -> closed.add("first"));
    shutdownHook.register(() -> {
      throw new IllegalStateException("broken");
    });
    ExecutorService executor = Executors.newSingleThreadExecutor();
    // The executor is registered like any other resource, and the assertion below checks that
    // running the hook shut it down.
    shutdownHook.register(executor);
    shutdownHook.register(() -> closed.add("last"));

    Logger logger = (Logger) LoggerFactory.getLogger(ShutdownHook.class);
    ListAppender<ILoggingEvent> log = new ListAppender<>();
    log.start();
    logger.addAppender(log);
    try {
      // Calling run instead of start closes every resource on the test thread, so all effects are
      // visible to the assertions below.
      hook.get().run();
    } finally {
      logger.detachAppender(log);
    }

    assertEquals(List.of("first", "last"), closed);
    assertEquals(true, executor.isShutdown());
    List<ILoggingEvent> warnings = log.list.stream()
        .filter(e -> e.getLevel() == ch.qos.logback.classic.Level.WARN).toList();
    assertEquals(1, warnings.size());
    assertEquals("Cannot close resource", warnings.get(0).getFormattedMessage());
    // The warning carries the exception thrown by the second resource.
    assertEquals("broken", warnings.get(0).getThrowableProxy().getMessage());
  }
}
