package com.brivovex.confidentialcomputing.simulator;

import java.math.BigInteger;
import java.util.Map;

/**
 * Collect the circuit parameters from VPR and Fresco usage statistics.
 */
public final class VprFrescoUsage {

    public static final BigInteger PRIME_8 = new BigInteger("251");
    public static final BigInteger PRIME_16 = new BigInteger("65519");
    public static final BigInteger PRIME_32 = new BigInteger("4294967291");
    public static final BigInteger PRIME_64 = new BigInteger("18446744073709551557");
    public static final BigInteger PRIME_128 = new BigInteger("340282366920938463463374607431768211283");
    public static final BigInteger PRIME_256 = new BigInteger("115792089237316195423570985008687907853269984665640564039457584007913129639349");

    private static final Map<Integer, BigInteger> PRIMES = Map.of(
            8, PRIME_8,
            16, PRIME_16,
            32, PRIME_32,
            64, PRIME_64,
            128, PRIME_128,
            256, PRIME_256);

    private static final BigInteger THREE = BigInteger.valueOf(3);
    private final AdvancedNumericUsage numeric;
    private final AdvancedFixedNumericUsage fixed;
    private final StatUsage stat;

    /**
     * Initialize usage findings from correct parameters.
     *
     * @param fixedScaling fixed numeric scaling
     * @param maxBitLength max bit length used
     * @param securityParameter security parameter used
     */
    public VprFrescoUsage(int fixedScaling, int maxBitLength, int securityParameter) {
        this.numeric = new AdvancedNumericUsage(maxBitLength, securityParameter);
        this.fixed = new AdvancedFixedNumericUsage(fixedScaling, maxBitLength, securityParameter);
        this.stat = new StatUsage(fixedScaling, maxBitLength, securityParameter);
    }

    /**
     * Initialize usage findings.
     */
    public VprFrescoUsage() {
        this.numeric = new AdvancedNumericUsage();
        this.fixed = new AdvancedFixedNumericUsage();
        this.stat = new StatUsage();
    }

    /**
     * Prints the merge and reduced merge usage for a 128 bit field.
     * @param args unused
     */
    public static void main(String[] args) {

        VprFrescoUsage vprFrescoUsage = new VprFrescoUsage();

        System.out.println(vprFrescoUsage.merge(1, 128));
        System.out.println(vprFrescoUsage.mergeReduced(1, 128));
    }

    /**
     * Checks whether the reduced merge can be used to merge the given number of ciphers.
     * @param cipherToMake number of ciphers to merge
     * @param prime field modulo
     * @return whether the base three logarithm of cipherToMake, rounded up, is smaller than the reduced rounds of prime
     */
    public static boolean validateReducedMerge(long cipherToMake, BigInteger prime) {
        double base3logN = AdvancedNumericUsage.logHelper(cipherToMake, 3);
        double ceilbase3logN = Math.ceil(base3logN);
        // The comparison is strict, so ceil(log3 n) must be below the reduced rounds. For 251 with
        // 3 reduced rounds, up to 9 ciphers pass and 10 fail.
        return ceilbase3logN < getReducedRounds(prime);
    }

    /**
     * Get the number of rounds needed for reduced merge.
     * @param modulo field modulo
     * @return the number of rounds needed for reduced merge.
     */
    public static int getReducedRounds(BigInteger modulo) {
        double base3Prime = AdvancedNumericUsage.logBigIntegerBaseThree(modulo);
        // Subtracts twice the base three logarithm of log3(modulo) and then rounds up. For 251,
        // log3 is about 5.03 and its own log3 is about 1.47, so ceil(5.03 - 2.94) = 3.
        return (int) Math.ceil(base3Prime - 2 * AdvancedNumericUsage.logHelper(base3Prime, 3));
    }

    /**
     * Get the number of rounds needed to do a merge of x into the sum.
     * @param modulo field modulo
     * @return the number of rounds
     */
    public static int getRounds(BigInteger modulo) {
        // Rounds up log3(modulo), so for 251 (log3 about 5.03) this gives 6 rounds.
        return (int) Math.ceil(AdvancedNumericUsage.logBigIntegerBaseThree(modulo));
    }

    /**
     * Usage findings to merge a number of ciphers on the compute node.
     *
     * @param computation to use, computation 1 means two ciphers
     * @param fieldSize field size
     * @return usage needed to merge array on compute node
     */
    public Usage merge(int computation, int fieldSize) {
        // PRIMES has entries only for the sizes 8, 16, 32, 64, 128 and 256, so any other fieldSize
        // gives a null modulo.
        int rounds = getRounds(PRIMES.get(fieldSize));
        Usage exp3 = numeric.pubExp(THREE);

        Usage inner = innerMerge(computation, rounds, exp3);
        // One element is added for the decoded histories after the rounds.
        Usage historiesDecoded = new Usage(0, 1, 0);
        return inner.combine(historiesDecoded);
    }

    /**
     * Usage findings to mergeReduced a number of ciphers on the compute node.
     *
     * @param computation to use, computation 1 means two ciphers
     * @param fieldSize field size
     * @return usage needed to mergeReduced array on compute node
     */
    public Usage mergeReduced(int computation, int fieldSize) {
        int rounds = getReducedRounds(PRIMES.get(fieldSize));
        Usage exp3 = numeric.pubExp(THREE);

        Usage inner = innerMerge(computation, rounds, exp3);
        Usage historiesDecoded = new Usage(0, 1, 0);
        return inner.combine(historiesDecoded);
    }

    /**
     * Counts exp3 usages: two at the start plus two per round after the first, for each
     * computation. With computation 1 and 6 rounds that is 2 + 2*5 = 12. If rounds is 1 or less,
     * or computation is 0, only the first two remain.
     */
    private Usage innerMerge(int computation, int rounds, Usage exp3) {
        Usage inner = exp3.combine(exp3);

        for (int i = 0; i < computation; i++) {
            for (int o = 1; o < rounds; o++) {

                // Merge
                for (int j = 0; j < 2; j++) {
                    inner = inner.combine(exp3);
                }
            }
        }
        return inner;
    }

    /**
     * Usage of VPR filter calculation based on the different logical operators used in filter.
     *
     * @param elements number of elements
     * @param filterOperators filter operators used
     * @return usage of filter calculation
     */
    public Usage filter(int elements, String... filterOperators) {
        Usage usage = Usage.zero();
        for (String operator : filterOperators) {
            // The operator is resolved before the element loop, so an unknown operator throws even
            // when elements is 0. With no operators the result is zero usage.
            Operation operation = getFilterOperation(operator);
            for (int el = 0; el < elements; el++) {
                usage = usage.combine(operation.getOperationUsage());
            }
        }
        return usage;
    }

    /**
     * Usage of VPR COUNT aggregation.
     *
     * @return usage of COUNT aggregation
     */
    public Usage count() {
        Usage usage = numeric.sum();
        // The cost is fixed for each call and does not depend on the number of elements. It is the
        // sum plus two passes of three compareLt, one equals and one mult.
        for (int el = 0; el < 2; el++) {
            usage = usage
                    .combine(numeric.compareLt())
                    .combine(numeric.equals())
                    .combine(numeric.compareLt())
                    .combine(numeric.compareLt())
                    .combine(numeric.mult());
        }

        return usage;
    }

    /**
     * Usage of VPR MEAN aggregation.
     *
     * @param elements number of elements
     * @return Usage needed to do a MEAN aggregation.
     */
    public Usage mean(int elements) {
        // The filtered sum and a plain sum are followed by a single private division.
        Usage sumUsage = stat.sumFiltered(elements).combine(numeric.sum());
        Usage div = numeric.privateDivide();
        return sumUsage.combine(div);
    }

    /**
     * Usage of VPR MIN aggregation.
     *
     * @param elements number of elements
     * @return Usage needed to do a MIN aggregation.
     */
    public Usage min(int elements) {
        Usage usage = Usage.zero();

        // One condSelect is counted per element before any comparisons.
        for (int el = 0; el < elements; el++) {
            usage = usage.combine(fixed.condSelect());
        }

        // This is a pairwise tournament. An odd count is padded by one so that every pair gets one
        // compareLt and one condSelect. For 5 elements the pairs are 3, 2 and 1, giving 6 in
        // total. With 0 or 1 elements no pairs are counted.
        int rounds = elements;
        while (rounds > 1) {
            if (rounds % 2 == 1) {
                rounds++;
            }

            for (int i = 0; i < rounds; i = i + 2) {
                usage = usage.combine(numeric.compareLt().combine(fixed.condSelect()));
            }
            rounds = rounds / 2;
        }

        return usage;
    }

    /**
     * Usage of VPR MAX aggregation.
     *
     * @param elements number of elements
     * @return Usage needed to do a MAX aggregation.
     */
    public Usage max(int elements) {
        // Both tournaments do the same work, so max costs the same as min.
        return min(elements);
    }

    private Operation getFilterOperation(String operator) {
        switch (operator) {
            case ">", "<", ">=", "<=" -> { return numeric::compareLt; }
            case "==", "!=" -> { return numeric::equals; }
            case "&", "|" -> { return numeric::mult; }
            default -> throw new RuntimeException("Unknown operator");
        }
    }

    /**
     * Usage data collected from the number of primitive MPC operations.
     *
     * @param bits bits used by primitives
     * @param elements elements used by primitives
     * @param triples triples used by primitives
     */
    public record Usage(int bits, int elements, int triples) {

        /**
         * Empty usage data.
         *
         * @return usage with no data
         */
        public static Usage zero() {
            return new Usage(0, 0, 0);
        }

        /**
         * Combine two Usage sources.
         * @param right other usage to combine
         * @return the combined Usage
         */
        public Usage combine(Usage right) {
            // Each field is added separately using int arithmetic, so very large totals wrap
            // around without an error.
            return new Usage(bits + right.bits, elements + right.elements, triples + right.triples);
        }
    }
    @FunctionalInterface
    interface Operation {
        Usage getOperationUsage();
    }
}
