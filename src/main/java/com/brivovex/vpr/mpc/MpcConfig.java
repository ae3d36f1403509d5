package com.brivovex.vpr.mpc;

import dk.alexandra.fresco.framework.Party;
import dk.alexandra.fresco.framework.builder.numeric.field.BigIntegerFieldDefinition;

import java.math.BigInteger;
import java.time.Duration;
import java.util.Map;

/**
 * Configuration shared between the online and preprocessing factories. The preprocessing must
 * produce exactly the resources needed by the online phase, so if these shared parameters are not
 * set consistently, the computation can fail in multiple ways.
 *
 * @param maximumBitLength Maximum bit length for the field.
 * @param fixedPointPrecision   Number of bits used for fixed point numbers.
 * @param expPipePreprocessBatchSize Number of pipes to preprocess in each batch for exponential
 *                                   operations.
 * @param timeout Maximum time to allow between messages. This is to detect dead peers, not to
 *                limit the maximum run time.
 * @param fieldDefinition The field definition used in the computation.
 * @param keyShare This party's share in the MPC.
 * @param partyId Me
 * @param parties FRESCO parties, instances of Party. Should be sorted by partyId.
 * @param preprocessingParties Parties that do preprocessing
 */
@SuppressWarnings({"WeakerAccess", "SpellCheckingInspection"})
public record MpcConfig(
    int maximumBitLength,
    int fixedPointPrecision,
    int expPipePreprocessBatchSize,
    Duration timeout,
    BigIntegerFieldDefinition fieldDefinition,
    BigInteger keyShare,
    int partyId,
    Map<Integer, Party> parties,
    Map<Integer, Party> preprocessingParties
) {

  /**
   * The maximum length of exponentiations-pipes in the exponentiation protocol. This is set to
   * twice the bitLength {@link #maximumBitLength}.
   *
   * @return Length of exponentiation pipes.
   */
  public int expPipeLength() {
    // This is computed, not stored, so it always tracks maximumBitLength and cannot be set out of
    // step with it. For example, a maximum bit length of 64 gives pipes of length 128.
    return this.maximumBitLength() * 2;
  }
}
