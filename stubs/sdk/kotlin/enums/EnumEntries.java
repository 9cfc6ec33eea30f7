// Stand-in for kotlin.enums.EnumEntries from kotlin-stdlib 1.9 (the build pins the stdlib at 1.7.22):
// skeletonlayout 5.0.0, built with Kotlin 1.9, keeps its enums' entries in this type.
package kotlin.enums;

import java.util.List;

public interface EnumEntries<E extends Enum<E>> extends List<E> {
}
