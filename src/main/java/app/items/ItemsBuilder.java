/*
 * Accumulates MoreViewHolder content and builds new MoreViewHolder instances from it. Bit 0x1 of
 * bitField records whether items is a private ArrayList owned by this builder. Merging can borrow
 * another message's list, and the first append then copies it. Building freezes the list and
 * clears the bit, so later edits copy again and leave the built message unchanged.
 */
package app.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import td.S_2;
import td.b_2;
import td.g_2;
import td.j_2;
import td.o_2;
import td.v_2;
import td.z_2;

public final class ItemsBuilder extends o_2
    implements PlaylistViewHolder {
  public int bitField;
  public List items = Collections.emptyList();

  public final ItemsBuilder mergeFrom(MoreViewHolder other) {
    if (other == MoreViewHolder.DEFAULT_INSTANCE) return this;
    if (!other.items.isEmpty()) {
      if (items.isEmpty()) {
        items = other.items;
        // Clearing the bit marks the borrowed list as not owned, so a later append copies it
        // instead of changing the other message's list.
        bitField = (bitField & ~0x00000001);
      } else {
        ensureItemsIsMutable();
        items.addAll(other.items);
      }
    }
    // The other message's a is appended after this builder's own.
    a = a.concat(other.a);
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final b_2.a_2 mergeFrom(
      g_2 input,
      j_2 extensionRegistry)
      throws z_2 {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public final o_2 mergeFrom(v_2 other) {
    mergeFrom((MoreViewHolder) other);
    return this;
  }

  public final ItemsBuilder mergeFromStream(
      g_2 input,
      j_2 extensionRegistry)
      throws z_2 {
    MoreViewHolder parsedMessage = null;
    try {
      parsedMessage = (MoreViewHolder) MoreViewHolder.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (z_2 e) {
      // keep whatever was parsed before the failure
      parsedMessage = (MoreViewHolder) e.a;
      // The finally block still merges any partial result before this exception reaches the
      // caller.
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  private void ensureItemsIsMutable() {
    // When the bit is clear, items is copied into a new ArrayList before the first write.
    if ((bitField & 0x00000001) != 0x00000001) {
      items = new ArrayList<>(items);
      bitField |= 0x00000001;
    }
  }

  @Override
  public final MoreViewHolder build() {
    MoreViewHolder result = buildPartial();
    if (!result.isInitialized()) {
      throw new S_2(result);
    }
    return result;
  }
  /**
   * Builds the target but not checking isInitialized().
   */
  public final MoreViewHolder buildPartial() {
    MoreViewHolder result = new MoreViewHolder(this);
    if ((bitField & 0x00000001) == 0x00000001) {
      // Once the list is wrapped and the bit cleared, the next edit makes a fresh copy, so the
      // list handed to result stays as built.
      items = Collections.unmodifiableList(items);
      bitField = (bitField & ~0x00000001);
    }
    result.items = items;
    return result;
  }
  @Override
  public final ItemsBuilder clone() {
    ItemsBuilder result = new ItemsBuilder();
    // The clone receives the frozen list, and each builder copies it on its next append.
    result.mergeFrom(buildPartial());
    return result;
  }

  public final MoreViewHolder getDefaultInstanceForType() {
    return MoreViewHolder.DEFAULT_INSTANCE;
  }
}
