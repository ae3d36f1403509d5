/*
 * Preprocessor backed by FactoryPreprocessing. Each preprocess call goes through factory.run,
 * which builds a new MASCOT instance for that call only. The package-private constructor accepts a
 * prepared factory directly.
 */
package com.brivovex.vpr.mpc.preprocess;

import com.brivovex.vpr.mpc.MpcConfig;

public final class PreprocessorImpl implements Preprocessor {

  private final FactoryPreprocessing factory;

  public PreprocessorImpl(MpcConfig config) {
    this(new FactoryPreprocessing(config));
  }

  PreprocessorImpl(FactoryPreprocessing factory) {
    this.factory = factory;
  }

  @Override
  public <T> T preprocess(Preprocessing<T> preprocessing) {
    return this.factory.run(preprocessing);
  }
}
