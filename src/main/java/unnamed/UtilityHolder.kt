/*
 * Extends AbstractUtility with a private constructor, so no code outside this class can create it.
 */
package unnamed

internal class UtilityHolder private constructor(): AbstractUtility()
