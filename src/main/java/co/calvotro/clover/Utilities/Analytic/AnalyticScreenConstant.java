/*
 * Declares an empty public class with no fields or methods of its own.
 */
package co.calvotro.clover.Utilities.Analytic;

public class AnalyticScreenConstant {
}
