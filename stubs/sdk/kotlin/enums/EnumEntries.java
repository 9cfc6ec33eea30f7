// Stand-in for kotlin.enums.EnumEntries (Kotlin 1.9 standard library): the build pins kotlin-stdlib
// 1.7.22, but SkeletonLayout 5.0.0's enum class initialiser asks for it. The enum's constants as
// an unmodifiable list.
package kotlin.enums;

import java.util.List;

public interface EnumEntries<E extends Enum<E>> extends List<E> {
}
