/*
 * Names the two sides of the toggle button pair.
 */
package unnamed

enum class ButtonType {
    Left,
    Right,
}
