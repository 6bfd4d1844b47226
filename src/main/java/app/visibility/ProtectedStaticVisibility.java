/*
 * A shared visibility named protected_static and flagged true; it normalizes to
 * ProfileViewHolder.INSTANCE and displays as protected with an inline protected static note.
 */
package app.visibility;

import descriptors.ProfileViewHolder;
import descriptors.Visibility;

public final class ProtectedStaticVisibility extends Visibility {
  public static final ProtectedStaticVisibility INSTANCE = new ProtectedStaticVisibility("protected_static", true);

  public ProtectedStaticVisibility(String name, boolean flag) {
    super(name, flag);
  }

  @Override
  public final Visibility normalize() {
    return ProfileViewHolder.INSTANCE;
  }

  @Override
  public final String getInternalDisplayName() {
    return "protected/*protected static*/";
  }
}
