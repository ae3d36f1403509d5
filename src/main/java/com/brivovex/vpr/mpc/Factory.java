package com.brivovex.vpr.mpc;

import com.brivovex.tools.coverage.ThrowingFunction;
import com.brivovex.tools.coverage.WithResource;

import dk.alexandra.fresco.framework.Party;
import dk.alexandra.fresco.framework.builder.numeric.ProtocolBuilderNumeric;
import dk.alexandra.fresco.framework.configuration.NetworkConfigurationImpl;
import dk.alexandra.fresco.framework.network.Network;
import dk.alexandra.fresco.framework.network.socket.SocketNetwork;
import dk.alexandra.fresco.framework.sce.SecureComputationEngine;
import dk.alexandra.fresco.framework.sce.SecureComputationEngineImpl;
import dk.alexandra.fresco.framework.sce.evaluator.BatchedProtocolEvaluator;
import dk.alexandra.fresco.framework.sce.evaluator.BatchedStrategy;
import dk.alexandra.fresco.suite.spdz.SpdzProtocolSuite;
import dk.alexandra.fresco.suite.spdz.SpdzResourcePool;

import java.util.Map;
import java.util.function.BiFunction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs functions with a network and a secure computation engine. The network connects to the
 * parties returned by {@link #getNetworkParties()}.
 */
public abstract class Factory {

  private static final Logger logger = LoggerFactory.getLogger(Factory.class);

  /** The MPC config shared between the preprocessing and online factories. */
  protected final MpcConfig config;

  /**
   * Construct the base factory with config.
   *
   * @param config The config shared
   */
  protected Factory(MpcConfig config) {
    this.config = config;
  }

  /**
   * Parties this network connects to. The network configuration is built from this map together
   * with the config's own party id, so the map must contain that id.
   */
  protected abstract Map<Integer, Party> getNetworkParties();

  /**
   * Each call opens a new socket network for the function to use. It uses the config's timeout,
   * and errors are reported as "Error in network". Each message is logged at TRACE in the form
   * NetworkBytesLogger reads.
   */
  protected <R> R withNetwork(NetworkFunction<R> function) {
    final NetworkConfigurationImpl networkConfiguration =
        new NetworkConfigurationImpl(this.config.partyId(), this.getNetworkParties());
    return WithResource.apply(
        // Open network connections with all peers
        () -> new SocketNetwork(networkConfiguration, config.timeout()) {
          @Override
          public void send(int partyId, byte[] data) {
            logger.trace("Party{} Send {} bytes to {} at time {}", config.partyId(), data.length,
                partyId, System.currentTimeMillis());
            super.send(partyId, data);
          }

          @Override
          public byte[] receive(int partyId) {
            byte[] data = super.receive(partyId);
            logger.trace("Party{} Receive {} bytes from {} at time {}", config.partyId(),
                data.length, partyId, System.currentTimeMillis());
            return data;
          }
        },
        function,
        "Error in network");
  }

  protected <R> R withEngine(EngineFunction<R> function) {
    // The bit length and fixed point precision come from the shared config. They must match what
    // the preprocessing used, or the supplied resources will not fit.
    SpdzProtocolSuite protocolSuite =
        new SpdzProtocolSuite(config.maximumBitLength(), this.config.fixedPointPrecision());
    BatchedStrategy<SpdzResourcePool> evalStrat = new BatchedStrategy<>();
    BatchedProtocolEvaluator<SpdzResourcePool> batchEvaluator =
        new BatchedProtocolEvaluator<>(evalStrat, protocolSuite);
    // Each call builds a new engine with batched evaluation. Errors are reported as "Error in
    // engine".
    return WithResource.apply(
        () -> new SecureComputationEngineImpl<>(protocolSuite, batchEvaluator),
        function,
        "Error in engine");
  }

  /**
   * The engine is created inside the network's scope, so the network is opened first and stays
   * open for the engine's whole lifetime.
   */
  protected <R> R withNetworkAndEngine(NetworkAndEngineFunction<R> function) {
    return withNetwork(someNetwork -> withEngine(someEngine -> function.apply(someNetwork, someEngine)));
  }

  /**
   * Process a network.
   */
  @FunctionalInterface
  protected interface NetworkFunction<T> extends ThrowingFunction<SocketNetwork, T> {
  }

  /**
   * Process a secure computation engine.
   */
  @FunctionalInterface
  protected interface EngineFunction<T> extends
      ThrowingFunction<SecureComputationEngine<SpdzResourcePool, ProtocolBuilderNumeric>, T> {
  }

  /**
   * Process both a network and a secure computation engine.
   */
  @FunctionalInterface
  protected interface NetworkAndEngineFunction<T> extends
      BiFunction<Network, SecureComputationEngine<SpdzResourcePool, ProtocolBuilderNumeric>, T> {
  }
}
