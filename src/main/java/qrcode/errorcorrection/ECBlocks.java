/*
 * Holds the error correction codewords per block and the block groups, and derives block and
 * codeword totals from them.
 */
package qrcode.errorcorrection;

/**
 * Error correction codewords per block together with the block groups that use them.
 */
public final class ECBlocks {
  public final int ecCodewordsPerBlock;
  public final ECBlock[] ecBlocks;

  public ECBlocks(int ecCodewordsPerBlock, ECBlock... ecBlocks) {
    this.ecCodewordsPerBlock = ecCodewordsPerBlock;
    this.ecBlocks = ecBlocks;
  }

  public int getECCodewordsPerBlock() {
    return ecCodewordsPerBlock;
  }

  /**
   * With 26 per block and groups with counts 2 and 1, there are 3 blocks and 78 codewords.
   */
  public int getTotalECCodewords() {
    return ecCodewordsPerBlock * getNumBlocks();
  }

  /**
   * Adds the counts of every group; with no groups the result is 0.
   */
  public int getNumBlocks() {
    int total = 0;
    for (ECBlock ecBlock : ecBlocks) {
      total += ecBlock.getCount();
    }
    return total;
  }

  public ECBlock[] getECBlocks() {
    return ecBlocks;
  }

}
