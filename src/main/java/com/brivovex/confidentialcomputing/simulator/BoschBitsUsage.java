/*
 * Estimates bit costs: main prints two division cost formulas built from k and theta = ln(k/3.5),
 * and merge charges each element a mimc cost plus an open cost of zero.
 */
package com.brivovex.confidentialcomputing.simulator;

public class BoschBitsUsage {

  private static int bitLength = 216;
  private static int fieldElementSize = 128;
  private static int primeElementSize = 127;

  public int mean() {
    return 0;
  }

  public static void main(String[] args) {
    System.out.println(division());
    System.out.println(divisionFloat());
  }

  private static int division() {
    // Doubles the 216-bit length to k = 432; the whole sum is then multiplied by 2.
    int k = 2 * bitLength;
    double theta = Math.log(k / 3.5);
    return (int)
            (2 * theta * k + 4 * k + 4 * theta * k + 5 * k) *
                    2;
  }

  private static int divisionFloat() {
    int k = bitLength + 16;
    double theta = Math.log(k / 3.5);
    return (int)
            (2 * theta * k + 3 * k + 4 * theta * k + 4 * k);
  }


  private int sizeOfMultiplication() {
    return fieldElementSize;
  }

  public int merge(int numberOfElements) {
    return numberOfElements * (mimc() + open());
  }

  private int open() {
    return 0;
  }

  private int mimc() {
    // 127 / ln 3 ≈ 115.6 rounds up to 116, so mimc returns 116 * 128 = 14848.
    int log3ForPrime = (int) Math.ceil(primeElementSize / Math.log(3));
    return log3ForPrime * sizeOfMultiplication();
  }
}
