/*
 * Adds no members and inherits BaseCondition's equality and presence checks unchanged.
 */
package inapp.condition;

public class ComparableCondition<T extends Comparable<T>> extends BaseCondition {
}
