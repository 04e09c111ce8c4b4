/*
 * Base for saved view state that chains a parent state, using EMPTY_STATE as a marker for no
 * parent.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.n2_2;

public abstract class AbsSavedState implements Parcelable
{
	public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
	public static final Parcelable.Creator<AbsSavedState> CREATOR = new n2_2(3);


	public final Parcelable superState;

	public AbsSavedState(Parcelable superState)
	{
		if (superState == null) {
			throw new IllegalArgumentException("superState must not be null");
		}
		// EMPTY_STATE is stored as null, and the parcel constructor turns a null read back into
		// EMPTY_STATE, so the marker survives a write and a read.
		if (superState == EMPTY_STATE) {
			superState = null;
		}

		this.superState = superState;
	}
	public AbsSavedState(Parcel parcel, ClassLoader loader)
	{
		Parcelable superState = parcel.readParcelable(loader);
		if (superState == null) {
			superState = EMPTY_STATE;
		}

		this.superState = superState;
	}
	public AbsSavedState ()
	{
	this.superState = null;
	}

	/**
	 * 0 means the parcel holds no special objects such as file descriptors.
	 */
	final public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeParcelable(this.superState, flags);
	}

}
