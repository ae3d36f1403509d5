package com.brivovex.vpr.mpc.online;

import java.math.BigInteger;

/**
 * The computed values opened from a threshold application.
 *
 * @param descriptiveThresholdResult The integer part of the descriptive statistic calculation
 * @param statisticalThresholdResult The integer part of the threshold calculation
 */
public record ThresholdResult(
    BigInteger descriptiveThresholdResult,
    BigInteger statisticalThresholdResult) {}
