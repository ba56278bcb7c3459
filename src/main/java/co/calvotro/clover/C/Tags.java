/*
 * Declares an empty public class with no members.
 */
package co.calvotro.clover.C;

public class Tags {
}
