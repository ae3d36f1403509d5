package com.brivovex.vpr.mpc.online;

import com.brivovex.vpr.mpc.MpcConfig;
import com.brivovex.vpr.mpc.online.app.Application;

import dk.alexandra.fresco.suite.spdz.storage.SpdzDataSupplier;

/**
 * Implementation of the Computer.
 */
public final class ComputerImpl implements Computer {

  private final FactoryOnline factory;

  /**
   * Create a new computer from a configuration and a triple supplier.
   *
   * @param config          The MPC config
   * @param spdzDataSupplier the supplier to use
   */
  public ComputerImpl(MpcConfig config, SpdzDataSupplier spdzDataSupplier) {
    // One factory serves every compute call, so the same data supplier is shared across
    // computations.
    this.factory = new FactoryOnline(config, spdzDataSupplier);
  }

  @Override
  public <T> T compute(Application<T> application) {
    // Each call opens its own network and engine for the application.
    return factory.run(application);
  }

}
