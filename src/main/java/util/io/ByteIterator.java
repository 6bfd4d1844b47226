/*
 * Adapts a BufferedInputStream to a byte iterator that reads one byte ahead, so hasNext can answer
 * without consuming a byte.
 */
package util.io;

import java.io.BufferedInputStream;
import java.util.NoSuchElementException;

public final class ByteIterator extends kotlin.collections.ByteIterator {
  public final BufferedInputStream input;

  public boolean finished;

  public int nextByte;

  public boolean nextPrepared;

  public ByteIterator(BufferedInputStream input) {
    this.input = input;
    this.nextByte = -1;
  }

  /**
   * Reads at most one byte ahead. The nextPrepared flag stops repeated hasNext calls from skipping
   * an unread byte, and once read() returns -1 nothing more is read.
   */
  public final void prepareNext() {
    try {
      if (!this.nextPrepared && !this.finished) {
        this.nextByte = this.input.read();
        this.nextPrepared = true;
        this.finished = this.nextByte == -1;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final boolean getFinished() {
    return this.finished;
  }

  public final int getNextByte() {
    return this.nextByte;
  }

  public final boolean getNextPrepared() {
    return this.nextPrepared;
  }

  @Override
  public final boolean hasNext() {
    prepareNext();
    return !this.finished;
  }

  @Override
  public final byte nextByte() {
    prepareNext();
    if (this.finished) {
      throw new NoSuchElementException("Input stream is over.");
    } else {
      // read() yields 0 to 255, so the cast maps a value such as 200 to -56, the signed byte with
      // the same bits.
      byte b = (byte) this.nextByte;
      // Clearing the flag makes the next hasNext or nextByte call fetch a fresh byte from the
      // stream.
      this.nextPrepared = false;
      return b;
    }
  }

  public final void setFinished(boolean finished) {
    this.finished = finished;
  }

  public final void setNextByte(int nextByte) {
    this.nextByte = nextByte;
  }

  public final void setNextPrepared(boolean nextPrepared) {
    this.nextPrepared = nextPrepared;
  }

  // Rethrows checked exceptions from the stream without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
