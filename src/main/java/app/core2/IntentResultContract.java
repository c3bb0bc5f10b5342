/*
 * Abstract contract in which subclasses build an Intent from a context and input, then parse a
 * result code and Intent into a value. getSynchronousResult returns null unless overridden.
 */
package app.core2;

import android.content.Intent;

import androidx.fragment.app.I_2;

import app.cache.delegate.TaggedWrapper;

public abstract class IntentResultContract {

	public abstract Intent createIntent(I_2 context, Object input);

	public TaggedWrapper getSynchronousResult(I_2 context, Object input) {
		return null;
	}

	public abstract Object parseResult(int resultCode, Intent intent);
}
