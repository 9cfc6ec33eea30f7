// Stand-in for kotlin.enums.EnumEntriesKt from kotlin-stdlib 1.9 (the build pins the stdlib at 1.7.22):
// the call Kotlin 1.9 emits in every enum's static initialiser (skeletonlayout 5.0.0's enums).
package kotlin.enums;

import java.util.AbstractList;

public final class EnumEntriesKt {
  private EnumEntriesKt() {}

  public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
    final E[] copy = entries.clone();
    class Entries extends AbstractList<E> implements EnumEntries<E> {
      @Override public E get(int index) { return copy[index]; }
      @Override public int size() { return copy.length; }
    }
    return new Entries();
  }
}
