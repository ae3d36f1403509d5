/*
 * Logback appender that turns the log output of a two-party computation into an estimated running
 * time. append reads every event: it counts messages mentioning gates, echoes INFO messages to
 * stdout, parses material usage totals, and from TRACE events records each party's send and
 * receive sizes, grouped into sections opened by "Running application" messages. printInformation
 * is registered with ShutdownHook at start. It replays each section's send and receive lists for
 * both parties against a modelled TCP link, advancing a clock per party. It then reports
 * per-application and total times, plus the time needed to create the preprocessed material that
 * was used.
 */
package com.brivovex.confidentialcomputing.simulator;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;

import com.brivovex.tools.thread.ShutdownHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A logback logger that can be used to simulate an estimated running time for the given computations.
 */
public final class NetworkBytesLogger extends AppenderBase<ILoggingEvent> {

  private static final Logger logger = LoggerFactory.getLogger(NetworkBytesLogger.class);

  /**
   * Finished sections keyed by application name, one map per party; the lists below hold the
   * section still being recorded until the next section starts or printInformation stores them.
   */
  Map<String, List<NetworkInformation>> computationNetworkPartyOne = new HashMap<>();
  Map<String, List<NetworkInformation>> computationNetworkPartyTwo = new HashMap<>();

  List<NetworkInformation> networkInformationPartyOne = new ArrayList<>();
  List<NetworkInformation> networkInformationPartyTwo = new ArrayList<>();

  /**
   * Key of the section being recorded, null until the first "Running application" TRACE event.
   */
  String currentApplication = null;

  long bitTriplesUsed = 0;
  long elementsUsed = 0;
  long triplesUsed = 0;

  /**
   * Count per distinct message text containing "gates"; printInformation halves it when printing.
   */
  Map<String, Integer> protocols = new HashMap<>();

  private static final long bandwidth = 1000000000L;

  /**
   * Link model in seconds and bytes: round-trip time, TCP segment payload, and 40 header bytes
   * added per segment.
   */
  private static final double roundTrip = 0.0085;
  private static final double maxSegmentSize = 1460D;
  private static final double headerSize = 20D * 2;

  private static final double packetLoss = 0.0012;
  /**
   * When true, throughput comes from the loss-based formula using packetLoss instead of window
   * size over round trip.
   */
  private static boolean withPacketLoss = false;
  private static final double windowSize = 131072;

  @Override
  public void start() {
    // Registered before super.start so the summary is printed by the shutdown hook, once all
    // events have been appended.
    new ShutdownHook()
        .register(this::printInformation);
    super.start();
  }

  @Override
  protected void append(ILoggingEvent event) {
    String message = event.getFormattedMessage();
    // Counted at any level, before the TRACE filter below.
    if (message.contains("gates")) {
      protocols.put(message, protocols.getOrDefault(message, 0) + 1);
    }
    if (event.getLevel() == Level.INFO) { // Prints information
      System.out.println(message);
    }
    if (message.contains("Total material usage:")) {
      // Limit -1 keeps trailing empty fields; fields 1, 2 and 3 each hold "label:number", and the
      // number after the colon gives bit triples, elements and triples in that order. A later
      // total overwrites an earlier one.
      final String[] preprocessed = message.split(",", -1);
      bitTriplesUsed = Long.parseLong(preprocessed[1].split(":", -1)[1]);
      elementsUsed = Long.parseLong(preprocessed[2].split(":", -1)[1]);
      triplesUsed = Long.parseLong(preprocessed[3].split(":", -1)[1]);
    }

    // Only TRACE events carry the network information
    if (event.getLevel() != Level.TRACE) {
      return;
    }
    if (message.contains("Running application")) {

      // Store values if we have something stored and we are about to overwrite values
      if (currentApplication != null) {
        // Saves the previous section's lists before new ones replace them.
        computationNetworkPartyOne.put(currentApplication, networkInformationPartyOne);
        computationNetworkPartyTwo.put(currentApplication, networkInformationPartyTwo);
      }
      networkInformationPartyOne = new ArrayList<>();
      networkInformationPartyTwo = new ArrayList<>();
      // The name is the text after "com.brivovex.vpr.mpc.online.app." up to the first "@".
      final String application = message.split("com.brivovex.vpr.mpc.online.app.")[1]
          .split("@")[0];
      // The suffix is the number of stored keys containing the name, so the first "Triples"
      // section becomes "Triples0" and a later one "Triples1", keeping repeated runs apart.
      currentApplication = application + computationNetworkPartyOne.keySet().stream()
          .filter(k -> k.contains(application))
          .count();
    }
    // For "... Receive 3000 bytes ... at time 17" the byte count is parsed between "Receive " and
    // " bytes" and the time from everything after "at time ", which must be only the number.
    if (message.contains("Receive")) {
      final long bytes = Long.parseLong(
          message.split("Receive ")[1].split(" bytes")[0]);
      final long time = Long.parseLong(message.split("at time ")[1]);
      // The sixth character of the message picks the party: '1' records for party one, anything
      // else for party two; the Send branch below does the same.
      if (message.charAt(5) == '1') {
        networkInformationPartyOne.add(
            new NetworkInformation(NetworkType.RECEIVE, (double) bytes, time));
      } else {
        networkInformationPartyTwo.add(
            new NetworkInformation(NetworkType.RECEIVE, (double) bytes, time));
      }
    }
    if (message.contains("Send")) {
      final long bytes = Long.parseLong(
          message.split("Send ")[1].split(" bytes")[0]);
      final long time = Long.parseLong(message.split("at time ")[1]);

      if (message.charAt(5) == '1') {
        networkInformationPartyOne.add(new NetworkInformation(NetworkType.SEND, (double) bytes, time));
      } else {
        networkInformationPartyTwo.add(new NetworkInformation(NetworkType.SEND, (double) bytes, time));
      }
    }
  }

  void printInformation() {
    // Integer division, so a message counted 5 times prints 2.
    protocols.forEach(
        (k, v) -> System.out.printf("Protocol %s ran %d times%n", k, v / 2)
    );

    double totalAccu = 0;
    // In bits per second, lossless is window over round trip, 131072 * 8 / 0.0085 ≈ 1.23e8, and
    // lossy is 1460 * 8 / 0.0085 * sqrt(1.5 / 0.0012) ≈ 4.86e7, so with these constants neither
    // reaches the bandwidth cap.
    double throughputLossLess = windowSize * 8 / roundTrip;
    double throughputLossy =
        maxSegmentSize * 8 / roundTrip * Math.sqrt(1.5 / packetLoss);
    double throughput;
    if (withPacketLoss) {
      throughput = throughputLossy;
    } else {
      throughput = throughputLossLess;
    }
    if (throughput > bandwidth) {
      logger.info("The bandwidth caps the throughput. Bandwidth {}, throughput {}", bandwidth,
          throughput);
      throughput = bandwidth;
    }

    // Stores the section still open at shutdown, which append never saves itself.
    computationNetworkPartyOne.put(currentApplication, networkInformationPartyOne);
    computationNetworkPartyTwo.put(currentApplication, networkInformationPartyTwo);

    Set<Entry<String, List<NetworkInformation>>> entries = computationNetworkPartyOne.entrySet();
    for (Entry<String, List<NetworkInformation>> entry : entries) {
      logger.info("Application {}", entry.getKey());
      // When we send, add to our and receive from others

      List<List<Unaccounted>> unAcc =
          new ArrayList<>(List.of(new ArrayList<>(), new ArrayList<>()));
      // unAcc holds each party's queue of sends not yet matched by a receive; time holds each
      // party's clock in seconds.
      List<Double> time = new ArrayList<>(List.of(0.0, 0.0));
      String application = entry.getKey();

      List<NetworkInformation> valuesPartyOne = entry.getValue();
      List<NetworkInformation> valuesPartyTwo = computationNetworkPartyTwo.get(entry.getKey());

      // Walks both parties' events in lock step by position and stops at the end of the shorter
      // list. Within a step both sends are queued before either receive, so a receive can match a
      // send the other party logged at the same position. A send is stamped with its sender's
      // clock, which only moves forward on receives.
      for (int i = 0, j = 0; i < valuesPartyOne.size() && j < valuesPartyTwo.size(); i++, j++) {

        NetworkInformation networkInformationOne = valuesPartyOne.get(i);
        NetworkInformation networkInformationTwo = valuesPartyTwo.get(j);
        if (networkInformationOne.type.equals(NetworkType.SEND)) {
          addUnaccounted(unAcc, networkInformationOne.bytes(), 0, time.get(0));
        }
        if (networkInformationTwo.type.equals(NetworkType.SEND)) {
          addUnaccounted(unAcc, networkInformationTwo.bytes, 1, time.get(1));
        }
        // If the oldest queued send is smaller than this receive, the rest of the receive is taken
        // from the next queued send of the other party, which must be queued already.
        if (networkInformationOne.type.equals(NetworkType.RECEIVE)) {
          double unfulfilled = networkInformationOne.bytes();
          do {
            unfulfilled = accountForSent(unAcc, 0, 1, unfulfilled, throughput, time);
          } while (unfulfilled > 0);
        }
        if (networkInformationTwo.type.equals(NetworkType.RECEIVE)) {
          double unfulfilled = networkInformationTwo.bytes();
          do {
            unfulfilled = accountForSent(unAcc, 1, 0, unfulfilled, throughput, time);
          } while (unfulfilled > 0);
        }
      }
      // The reported time is party one's clock after its last matched receive.
      logger.info("{} took {} seconds", application, time.get(0));
      // Sums the bytes party one received in this section.
      final Long totalBytes = entry.getValue().stream()
          .filter(n -> n.type == NetworkType.RECEIVE)
          .map(n -> n.bytes.longValue())
          .reduce(0L, Long::sum);
      logger.info("Send a total of {} bytes for application {}", totalBytes, application);
      // totalAccu adds up party one's final clock over all sections.
      totalAccu += time.get(0);
    }
    logger.info("");
    logger.info("Total running time {} seconds", totalAccu);
    logger.info("");
    // Material time is thousands of units times seconds per thousand, e.g. 1364 bit triples give
    // 1.364 * 326.705 ≈ 445.6 s.
    logger.info("Bit triples running time {} seconds",
        bitTriplesUsed / 1000.0 * TriplesSimulator.THOUSAND_BITS_SECONDS);
    logger.info("Element triples running time {} seconds",
        elementsUsed / 1000.0 * TriplesSimulator.THOUSAND_ELEMENTS_SECONDS);
    logger.info("Triples running time {} seconds",
        triplesUsed / 1000.0 * TriplesSimulator.THOUSAND_TRIPLES_SECONDS);
    logger.info("Total running time {} seconds for creating all used preprocessed material",
        bitTriplesUsed / 1000.0 * TriplesSimulator.THOUSAND_BITS_SECONDS +
            elementsUsed / 1000.0 * TriplesSimulator.THOUSAND_ELEMENTS_SECONDS +
            triplesUsed / 1000.0 * TriplesSimulator.THOUSAND_TRIPLES_SECONDS);
  }

  /**
   * Matches a receive by party timeIndex against the oldest send queued by party index. The sender
   * must have at least one queued send. The receiver's clock becomes the larger of its own clock
   * and the time of that send plus the transfer time. Returns the bytes that the receive still
   * needs.
   */
  private static double accountForSent(List<List<Unaccounted>> unAcc, int timeIndex, int index,
      double n, double throughput, List<Double> time) {
    // Example: a receive of 1000 bytes against a head send of 600 bytes stamped 0.1 moves 600
    // bytes, sets the receiver's clock to at least 0.1 plus the transfer time of 600 bytes, drops
    // the emptied entry and returns 400, which the caller's loop takes from the next queued send.
    List<Unaccounted> unaccounteds = unAcc.get(index);
    Unaccounted unaccounted = unaccounteds.get(0);
    double m = unaccounted.bytes();
    double k = Math.min(n, m);
    n = n - k;
    double t = adjust(k, throughput);
    time.set(timeIndex, Math.max(time.get(timeIndex), t + unaccounted.time));
    unaccounteds.set(0, new Unaccounted(m - k, unaccounted.time));
    // m - k is exactly 0 when the receive covers the whole head, because k then equals m;
    // otherwise the reduced head stays queued for the next receive.
    if (unaccounteds.get(0).bytes == 0) {
      unaccounteds.remove(0);
    }
    return n;
  }

  private static double adjust(double bytes, double throughput) {
    // Each started segment of 1460 payload bytes adds 40 header bytes, and a fixed latency of
    // round trip / 3.5 is added: 3000 bytes make 3 segments and 3120 bytes on the wire, about
    // 0.00243 + 24960 / 1.23e8 ≈ 0.00263 s at lossless throughput.
    double totalBytesSent = Math.ceil(bytes / maxSegmentSize) * headerSize + bytes;
    return roundTrip / 3.5 + ((totalBytesSent * 8) / throughput);
  }

  private static void addUnaccounted(List<List<Unaccounted>> unAcc, double bytes, int party,
      double time) {
    // Appends at the end, so each queue stays in send order and receives consume it first in,
    // first out.
    unAcc.get(party).add(new Unaccounted(bytes, time));
  }

  /**
   * Multiple receives/sends that have not been fully accounted for in terms of time.
   *
   * @param bytes amount of bytes yet to be accounted for
   * @param time  the time at which the bytes were sent
   */
  record Unaccounted(double bytes, double time) {

  }

  record NetworkInformation(NetworkType type, Double bytes, long time) {

  }

  enum NetworkType {
    SEND, RECEIVE
  }


}
