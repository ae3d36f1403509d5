/*
 * Each test feeds a NetworkBytesLogger hand-built trace events: an application start, then each
 * party's sends and receives. It then captures the report that printInformation logs and parses
 * the seconds out of its lines. Expected network times come from transfer, summed along the chain
 * of sends that a receive waits on. Expected material times come from TriplesSimulator's
 * per-thousand constants.
 */
package com.brivovex.confidentialcomputing.simulator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

class NetworkBytesLoggerTest {

  /**
   * The event goes straight to append, so no logger configuration decides whether it arrives; the
   * "test" logger only fills in the event's logger field.
   */
  private static void log(NetworkBytesLogger appender, Level level, String message) {
    Logger logger = (Logger) LoggerFactory.getLogger("test");
    appender.append(new LoggingEvent(Logger.class.getName(), logger, level, message, null, null));
  }

  /**
   * The first line with both prefix and suffix is used, and orElseThrow fails the test if none was
   * logged. The suffix keeps "Total running time X seconds" apart from the material line, which
   * ends in "material".
   */
  private static double seconds(List<String> report, String prefix, String suffix) {
    String line = report.stream().filter(l -> l.startsWith(prefix) && l.endsWith(suffix))
        .findFirst().orElseThrow();
    return Double.parseDouble(line.substring(prefix.length(), line.length() - suffix.length()));
  }

  /**
   * printInformation writes through the logger of the NetworkBytesLogger class, so a ListAppender
   * attached there for the call collects the report. Detaching it in finally keeps it off that
   * shared logger even when the call throws.
   */
  private static List<String> report(NetworkBytesLogger appender) {
    Logger logger = (Logger) LoggerFactory.getLogger(NetworkBytesLogger.class);
    ListAppender<ILoggingEvent> report = new ListAppender<>();
    report.start();
    logger.addAppender(report);
    try {
      appender.printInformation();
    } finally {
      logger.detachAppender(report);
    }
    return report.list.stream().map(ILoggingEvent::getFormattedMessage).toList();
  }

  /**
   * The time of a transfer of the given bytes: at a throughput of 131072 * 8 / 0.0085 bits a
   * second, 0.0085 / 3.5 seconds plus the bytes with 40 header bytes a 1460-byte segment.
   */
  private static double transfer(int bytes) {
    // For 1000 bytes there is one segment, so 1040 bytes or 8320 bits are sent. At 1048576 /
    // 0.0085 bits a second that takes about 6.74e-5 s, which added to 0.0085 / 3.5 ≈ 0.0024286 s
    // gives about 0.0024960 s.
    return 0.0085 / 3.5 + (bytes + 40 * Math.ceil(bytes / 1460.0)) * 8 / (131072 * 8 / 0.0085);
  }

  @Test
  void reportsTheTimeOfAnExchangeAndOfTheMaterial() {
    NetworkBytesLogger appender = new NetworkBytesLogger();
    // Events after this start are counted under this application, which the report names
    // ApplicationSum0.
    log(appender, Level.TRACE, "Running application com.brivovex.vpr.mpc.online.app.ApplicationSum@1");
    log(appender, Level.TRACE, "Party1 Send 1000 bytes to 2 at time 10");
    log(appender, Level.TRACE, "Party2 Receive 1000 bytes from 1 at time 11");
    // The events are not appended in time order: this receive at time 13 comes before the send at
    // time 12 that it answers.
    log(appender, Level.TRACE, "Party1 Receive 500 bytes from 2 at time 13");
    log(appender, Level.TRACE, "Party2 Send 500 bytes to 1 at time 12");
    // BITS 2000, ELEMENTS 1000 and TRIPLES 3000 make 2, 1 and 3 thousands, and MASKS and PIPES add
    // nothing.
    log(appender, Level.INFO,
        "Total material usage: {MASKS:0,BITS:2000,ELEMENTS:1000,TRIPLES:3000,PIPES:0}");

    List<String> lines = report(appender);
    // Party 2 receives 1000 bytes from party 1's start, party 1 then receives 500 from party 2.
    double expected = transfer(1000) + transfer(500);
    assertEquals(expected, seconds(lines, "ApplicationSum0 took ", " seconds"), 1e-12);
    assertEquals(List.of("Send a total of 500 bytes for application ApplicationSum0"),
        lines.stream().filter(l -> l.startsWith("Send a total")).toList());
    // With a single application, the total running time equals that application's time.
    assertEquals(expected, seconds(lines, "Total running time ", " seconds"), 1e-12);
    double material = 2 * TriplesSimulator.THOUSAND_BITS_SECONDS
        + TriplesSimulator.THOUSAND_ELEMENTS_SECONDS + 3 * TriplesSimulator.THOUSAND_TRIPLES_SECONDS;
    assertEquals(material, seconds(lines, "Total running time ",
        " seconds for creating all used preprocessed material"), 1e-9);
    assertEquals(2 * TriplesSimulator.THOUSAND_BITS_SECONDS,
        seconds(lines, "Bit triples running time ", " seconds"), 1e-9);
  }

  @Test
  void matchesEachReceiveWithTheSendsItTakesAndTheirTimes() {
    // Both send at once. Party 2's reply leaves when the 1000 bytes that party 1 sent at its start
    // arrive; party 1's receive of 500 bytes in between does not delay them.
    NetworkBytesLogger appender = new NetworkBytesLogger();
    log(appender, Level.TRACE, "Running application com.brivovex.vpr.mpc.online.app.ApplicationSum@1");
    log(appender, Level.TRACE, "Party1 Send 1000 bytes to 2 at time 0");
    log(appender, Level.TRACE, "Party1 Receive 500 bytes from 2 at time 1");
    log(appender, Level.TRACE, "Party1 Receive 200 bytes from 2 at time 2");
    log(appender, Level.TRACE, "Party2 Send 500 bytes to 1 at time 0");
    log(appender, Level.TRACE, "Party2 Receive 1000 bytes from 1 at time 1");
    log(appender, Level.TRACE, "Party2 Send 200 bytes to 1 at time 2");
    // Party 2 receives party 1's two sends of 600 and 400 bytes as one of 1000.
    log(appender, Level.TRACE, "Running application com.brivovex.vpr.mpc.online.app.ApplicationMax@1");
    // A second start opens ApplicationMax0, and the sends and receives after it are matched
    // separately from ApplicationSum0.
    log(appender, Level.TRACE, "Party1 Send 600 bytes to 2 at time 0");
    log(appender, Level.TRACE, "Party1 Send 400 bytes to 2 at time 0");
    log(appender, Level.TRACE, "Party1 Receive 500 bytes from 2 at time 1");
    log(appender, Level.TRACE, "Party1 Receive 200 bytes from 2 at time 2");
    log(appender, Level.TRACE, "Party2 Send 500 bytes to 1 at time 0");
    log(appender, Level.TRACE, "Party2 Receive 1000 bytes from 1 at time 1");
    log(appender, Level.TRACE, "Party2 Send 200 bytes to 1 at time 2");
    // This 10-byte send has no receive in the log, and the expected time for ApplicationMax0
    // leaves it out.
    log(appender, Level.TRACE, "Party2 Send 10 bytes to 1 at time 2");

    List<String> lines = report(appender);
    assertEquals(transfer(1000) + transfer(200),
        seconds(lines, "ApplicationSum0 took ", " seconds"), 1e-12);
    // Only the 600-byte send and then the 200-byte reply count here, not the full 1000 bytes that
    // party 2 receives.
    assertEquals(transfer(600) + transfer(200),
        seconds(lines, "ApplicationMax0 took ", " seconds"), 1e-12);
  }
}
