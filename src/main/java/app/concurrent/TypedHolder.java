/*
 * Three fold functions that walk elements while carrying a running state. The first counts
 * BitReader elements, the second records each reader with its context value into a Transition, and
 * the third finds the first reader.
 */
package app.concurrent;

import java.util.function.BiFunction;

import bits.BitReader;

final class TypedHolder
{
	static final BiFunction<Object, Object, Object> value = (count, element) -> {
		if (!(element instanceof BitReader)) return count;
		int n = count instanceof Integer ? (Integer) count : 1;
		// Starting from 0, the first reader is returned as the state itself, the second turns the
		// state into 2 and the third into 3. Elements that are not readers leave the state
		// unchanged.
		return n == 0 ? element : Integer.valueOf(n + 1);
	};

	static final BiFunction<Object, Object, Object> transitionKey = (state, element) -> {
		if (element instanceof BitReader) {
			Transition transition = (Transition) state;
			transition.append((BitReader) element, ((BitReader) element).updateThreadContext(transition.context));
		}
		return state;
	};

	static final BiFunction<Object, Object, Object> failureKey = (found, element) -> found != null ? found : element instanceof BitReader ? element : null;
}
