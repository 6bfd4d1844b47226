/*
 * An abstract FileSource subtype that only passes its file to the parent.
 */
package util.io;

import java.io.File;

public abstract class ExtendedFile extends FileSource {
  public ExtendedFile(File file) {
    super(file);
  }
}
