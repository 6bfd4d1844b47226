package qrcode.errorcorrection;

/**
 * Encapsulates a grouping of one or more ec blocks
 */
public final class ECBlock {
  /**
   * Number of blocks in this group, each holding dataCodewords data codewords.
   */
  public final int count;
  public final int dataCodewords;

  public ECBlock(int count, int dataCodewords) {
    this.count = count;
    this.dataCodewords = dataCodewords;
  }

  public int getCount() {
    return count;
  }

  public int getDataCodewords() {
    return dataCodewords;
  }

}
