/*
 * Stand-in for the base of utility holders, whose package was lost (unnamed.AbstractUtility),
 * named only as the base of unnamed.UtilityHolder.
 */
package unnamed;

public abstract class AbstractUtility {
}
