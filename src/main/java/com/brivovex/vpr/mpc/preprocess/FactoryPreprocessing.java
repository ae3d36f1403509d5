/*
 * Builds MASCOT and SPDZ resources for this party from MpcConfig and runs preprocessing work
 * either straight on MASCOT or as a SPDZ application. One DRBG is seeded once from SecureRandom at
 * construction and is shared by the MASCOT resource pool, every seed OT and the SPDZ data
 * supplier. Each run goes through withNetwork, and every resource pool built inside it gets fresh
 * seed OTs against every other preprocessing party. Exponentiation pipes from a MASCOT run start a
 * nested SPDZ run, which calls withNetwork again.
 */
package com.brivovex.vpr.mpc.preprocess;

import com.brivovex.tools.coverage.FunctionUtility;
import com.brivovex.vpr.mpc.Factory;
import com.brivovex.vpr.mpc.MpcConfig;
import com.brivovex.vpr.mpc.online.app.Application;

import dk.alexandra.fresco.framework.Party;
import dk.alexandra.fresco.framework.builder.numeric.field.FieldElement;
import dk.alexandra.fresco.framework.network.Network;
import dk.alexandra.fresco.framework.network.socket.SocketNetwork;
import dk.alexandra.fresco.framework.util.AesCtrDrbg;
import dk.alexandra.fresco.framework.util.AesCtrDrbgFactory;
import dk.alexandra.fresco.framework.util.Drbg;
import dk.alexandra.fresco.suite.spdz.SpdzResourcePool;
import dk.alexandra.fresco.suite.spdz.SpdzResourcePoolImpl;
import dk.alexandra.fresco.suite.spdz.storage.SpdzMascotDataSupplier;
import dk.alexandra.fresco.suite.spdz.storage.SpdzOpenedValueStoreImpl;
import dk.alexandra.fresco.tools.mascot.MascotResourcePoolImpl;
import dk.alexandra.fresco.tools.mascot.MascotSecurityParameters;
import dk.alexandra.fresco.tools.ot.base.BigIntNaorPinkas;
import dk.alexandra.fresco.tools.ot.base.Ot;
import dk.alexandra.fresco.tools.ot.otextension.RotList;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;

final class FactoryPreprocessing extends Factory {

  /**
   * The same instance id is passed to both the MASCOT resource pool and the SPDZ data supplier.
   */
  private static final int INSTANCE_ID = 1;

  private final MascotSecurityParameters parameters;

  private final Drbg drbg;

  FactoryPreprocessing(MpcConfig config) {
    this(config, new MascotSecurityParameters());
  }

  FactoryPreprocessing(MpcConfig config, MascotSecurityParameters parameters) {
    super(config);
    this.parameters = parameters;
    this.drbg = AesCtrDrbgFactory.fromDerivedSeed(getDrbgSeed(parameters));
  }

  FieldElement getKeyShare() {
    return this.config.fieldDefinition().createElement(this.config.keyShare());
  }

  int getExpPipeLength() {
    return this.config.expPipeLength();
  }

  /**
   * The PRG seed length is in bits, so it is divided by 8 to get bytes; for example, 256 bits
   * gives a 32-byte seed.
   */
  byte[] getDrbgSeed(MascotSecurityParameters parameters) {
    byte[] drbgSeed = new byte[parameters.getPrgSeedLength() / 8];
    new SecureRandom().nextBytes(drbgSeed);
    return drbgSeed;
  }

  Map<Integer, RotList> createSeedOts(Network network) {
    return createSeedOts(drbg, otCreator(network));
  }

  Map<Integer, RotList> createSeedOts(Drbg drbg, BiFunction<Integer, Drbg, Ot> otCreator) {
    Map<Integer, RotList> seedOts = new HashMap<>();
    // Assumes party ids run from 1 to the number of preprocessing parties and skips this party's
    // own id, so the map holds one entry for each other party.
    for (int otherId = 1; otherId <= this.config.preprocessingParties().size(); otherId++) {
      if (this.config.partyId() == otherId) {
        continue;
      }
      Ot ot = otCreator.apply(otherId, drbg);
      RotList currentSeedOts = new RotList(drbg, parameters.getPrgSeedLength());
      // The lower id sends first and then receives, while the higher id does the reverse. Each
      // pair of parties therefore matches a send with a receive and ends up with OTs in both
      // directions.
      sendOrReceive(otherId, ot, currentSeedOts::send, currentSeedOts::receive);
      seedOts.put(otherId, currentSeedOts);
    }
    return seedOts;
  }

  BiFunction<Integer, Drbg, Ot> otCreator(Network network) {
    return (otherId, drbg) -> new BigIntNaorPinkas(otherId, drbg, network);
  }

  void sendOrReceive(int otherId, Ot ot, Consumer<Ot> sender, Consumer<Ot> receiver) {
    if (this.config.partyId() < otherId) {
      sender.accept(ot);
      receiver.accept(ot);
    } else {
      receiver.accept(ot);
      sender.accept(ot);
    }
  }

  @Override
  protected Map<Integer, Party> getNetworkParties() {
    return this.config.preprocessingParties();
  }

  <T> T run(Preprocessing<T> preprocessing) {
    // Each call creates a new MASCOT instance and wraps it with this factory, so exponentiation
    // pipes requested inside can run their own SPDZ application.
    return withNetwork(
        network -> {
          dk.alexandra.fresco.tools.mascot.Mascot mascot = createMascot(network);
          return preprocessing.apply(new MascotImpl(this, mascot));
        });
  }

  <T> T run(Application<T> application) {
    // Runs the application on the engine with a SPDZ resource pool whose preprocessed data comes
    // from a MASCOT supplier on the same network.
    return withNetwork(
        network ->
            withEngine(
                engine ->
                    engine.runApplication(
                        application, createSpdzResourcePool(network), network)));
  }

  dk.alexandra.fresco.tools.mascot.Mascot createMascot(SocketNetwork network) {
    MascotResourcePoolImpl resourcePool =
        new MascotResourcePoolImpl(
            this.config.partyId(),
            this.config.preprocessingParties().size(),
            INSTANCE_ID,
            this.drbg,
            createSeedOts(network),
            this.parameters,
            this.config.fieldDefinition());
    return new dk.alexandra.fresco.tools.mascot.Mascot(
        resourcePool, network, getKeyShare());
  }

  SpdzResourcePool createSpdzResourcePool(SocketNetwork network) {
    return new SpdzResourcePoolImpl(
        this.config.partyId(),
        this.config.preprocessingParties().size(),
        new SpdzOpenedValueStoreImpl(),
        createMascotDataSupplier(network),
        AesCtrDrbg::new);
  }

  /**
   * The batch size for exponentiation pipes and the maximum bit length come from the config, and
   * the key share matches the one given to MASCOT.
   */
  SpdzMascotDataSupplier createMascotDataSupplier(SocketNetwork network) {
    return new SpdzMascotDataSupplier(
        this.config.partyId(),
        this.config.preprocessingParties().size(),
        INSTANCE_ID,
        () -> network,
        this.config.fieldDefinition(),
        this.config.maximumBitLength(),
        FunctionUtility.nullFunction(),
        this.parameters.getPrgSeedLength(),
        this.config.expPipePreprocessBatchSize(),
        getKeyShare(),
        createSeedOts(network),
        this.drbg);
  }
}
