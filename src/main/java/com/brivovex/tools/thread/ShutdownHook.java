package com.brivovex.tools.thread;

import com.brivovex.tools.coverage.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * See {@link Runtime#addShutdownHook(Thread)}.
 *
 * <p>Closes the registered {@link AutoCloseable}s/{@link ExecutorService}s when the shutdown hook
 * runs.
 *
 * <p>Note: Coverage to be ignored.
 */
public final class ShutdownHook {

  private static final Logger logger = LoggerFactory.getLogger(ShutdownHook.class);
  private final List<AutoCloseable> closeables = new ArrayList<>();

  /**
   * Creates a ShutdownHook and register it on the runtime shutdown hooks. See {@link
   * Runtime#addShutdownHook(Thread)}.
   */
  @SuppressWarnings("PMD.CloseResource")
  public ShutdownHook() {
    this(Runtime.getRuntime()::addShutdownHook);
  }

  /**
   * This constructor takes the registrar, so the thread can be captured without adding a runtime
   * hook.
   */
  ShutdownHook(Consumer<Thread> shutdownHook) {
    // The thread is created and registered once, at construction time. The list is read only when
    // the hook runs, so resources registered later are still closed, in the order they were
    // registered.
    shutdownHook.accept(new Thread(() -> closeables.forEach(this::close)));
  }

  private void close(AutoCloseable autoCloseable) {
    logger.info("Running shutdown hook for {}", autoCloseable);
    // Exceptions from close go to ExceptionLogger with the warn logger and this message.
    ExceptionLogger.handle(logger::warn, autoCloseable::close, "Cannot close resource");
  }

  /** Get the closeables that will close on shutdown. */
  public List<AutoCloseable> closeables() {
    // This returns a copy, so callers cannot change what is closed on shutdown.
    return List.copyOf(closeables);
  }

  /**
   * Register an {@link ExecutorService} to be closed by {@link ExecutorService#shutdownNow()}
   * on shutdown.
   */
  public void register(ExecutorService executorService) {
    // The service is closed by calling shutdownNow, not by waiting for its running tasks to
    // finish.
    register(executorService::shutdownNow);
  }

  /**
   * Register an {@link AutoCloseable} to be {@link AutoCloseable#close() close}d on shutdown.
   */
  public void register(AutoCloseable autoCloseable) {
    closeables.add(autoCloseable);
  }
}
