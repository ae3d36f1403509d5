package com.brivovex.vpr.mpc.online;

import com.brivovex.vpr.mpc.Factory;
import com.brivovex.vpr.mpc.MpcConfig;
import com.brivovex.vpr.mpc.online.app.Application;

import dk.alexandra.fresco.framework.Party;
import dk.alexandra.fresco.framework.util.AesCtrDrbg;
import dk.alexandra.fresco.suite.spdz.SpdzResourcePool;
import dk.alexandra.fresco.suite.spdz.SpdzResourcePoolImpl;
import dk.alexandra.fresco.suite.spdz.storage.SpdzDataSupplier;
import dk.alexandra.fresco.suite.spdz.storage.SpdzOpenedValueStoreImpl;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Create online computations. */
final class FactoryOnline extends Factory {

  private static final Logger logger = LoggerFactory.getLogger(FactoryOnline.class);

  private final SpdzDataSupplier supplier;

  /**
   * Create a new factory for the online phase.
   *
   * @param config The shared configuration
   * @param spdzDataSupplier the supplier to use
   */
  FactoryOnline(MpcConfig config, SpdzDataSupplier spdzDataSupplier) {
    super(config);
    this.supplier = spdzDataSupplier;
  }

  /**
   * Main calculation method.
   *
   * @param application The application to execute
   * @return the result of the application
   */
  <T> T run(Application<T> application) {
    logger.trace("Running application {}", application);
    // The application runs on a fresh network and engine. The timeout bounds the wait between
    // messages, not the total run time.
    return withNetworkAndEngine(
        (network, engine) ->
            engine.runApplication(application, this.getResourcePool(), network, config.timeout()));
  }

  @Override
  protected Map<Integer, Party> getNetworkParties() {
    // The online phase connects to all configured parties, not only the preprocessing ones.
    return this.config.parties();
  }

  /**
   * A new resource pool with an empty opened value store is made for each run. The party count is
   * the size of the parties map, and the data supplier is shared across runs.
   */
  private SpdzResourcePool getResourcePool() {
    return new SpdzResourcePoolImpl(
        this.config.partyId(),
        this.config.parties().size(),
        new SpdzOpenedValueStoreImpl(),
        this.supplier,
        AesCtrDrbg::new);
  }
}
