/*
 * Orders comparables in descending order by calling b.compareTo(a); its reversed() returns
 * NaturalOrderComparator.
 */
package unnamed

import java.util.Comparator

internal object ReverseComparableComparator: Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator

}
