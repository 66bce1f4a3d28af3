/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers of the same function compare equal.
 */
package nl.daldevio.android.energy.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(
    private val function: (T?) -> Unit,
) : Observer<T>, FunctionAdapter {
    /**
     * Passes each new value straight to the function.
     */
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*>
        = function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, even if
     * it is a different class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * Uses the same delegate as equals, so equal wrappers always hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
