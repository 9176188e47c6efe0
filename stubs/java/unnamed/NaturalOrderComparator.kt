/*
 * Stand-in for the Kotlin standard library's internal natural-order comparator
 * (kotlin.comparisons.NaturalOrderComparator), under the lost package of the copy that names it
 * (unnamed.ReverseComparableComparator).
 */
package unnamed

internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
}
