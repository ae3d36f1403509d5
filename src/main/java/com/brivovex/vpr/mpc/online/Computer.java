package com.brivovex.vpr.mpc.online;

import com.brivovex.vpr.mpc.online.app.Application;

/**
 * A computer knows how to start computations and take input from a network.
 */
public interface Computer {

  /**
   * Start a computation job.
   *
   * @param application The application
   * @param <T>         The result type of the computation
   * @return A result of the type T
   */
  <T> T compute(Application<T> application);

}
