package util.io;

import java.io.File;

public final class SingleUseFile extends FileSource {
  public boolean consumed;

  public SingleUseFile(File file) {
    super(file);
  }

  // Hands out the file on the first call only.
  @Override
  public final File takeFile() {
    // Every later call returns null, so callers must handle null.
    if (this.consumed) {
      return null;
    } else {
      this.consumed = true;
      return this.file;
    }
  }
}
