// Stand-in for kotlin.enums.EnumEntriesKt (Kotlin 1.9 standard library), see EnumEntries.
package kotlin.enums;

import java.util.AbstractList;

public final class EnumEntriesKt {
  private EnumEntriesKt() {
  }

  public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
    final E[] copy = entries.clone();
    class Entries extends AbstractList<E> implements EnumEntries<E> {
      @Override
      public E get(int index) {
        return copy[index];
      }

      @Override
      public int size() {
        return copy.length;
      }
    }
    return new Entries();
  }
}
