/*
 * Smallest graph contract, holding only the identifier. Graph and its subtypes extend it.
 */
package nl.daldevio.android.energy.fragment

interface GraphIdentifier {

  val identifier: String
}
