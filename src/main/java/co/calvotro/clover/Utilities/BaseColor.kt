/*
 * Declares BaseColor as an empty class with no fields, methods or behavior.
 */
package co.calvotro.clover.Utilities

class BaseColor
{
}
