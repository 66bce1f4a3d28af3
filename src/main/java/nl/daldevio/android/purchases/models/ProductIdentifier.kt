/*
 * A plain alias for String, so it adds no type checking.
 */
package nl.daldevio.android.purchases.models

typealias ProductIdentifier = String
