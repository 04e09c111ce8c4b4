/*
 * Typed list of observation items built on ArrayList. The typed overloads of contains, indexOf,
 * lastIndexOf and remove call the ArrayList versions. The Object overrides forward to them only
 * for GetObservationsListModelItem arguments. Any other argument, null included because instanceof
 * is false for null, returns false or -1 without searching, even if the list holds null entries.
 */
package com.syvoria.upcl.smartbilling.model.observations;

import java.util.ArrayList;

public final class GetObservationsListModel extends ArrayList<GetObservationsListModelItem> {
    /**
     * This calls super rather than this, because forwarding to the Object override would loop back
     * here without end.
     */
    public boolean contains(GetObservationsListModelItem getObservationsListModelItem) {
        return super.contains((Object) getObservationsListModelItem);
    }

    public int indexOf(GetObservationsListModelItem getObservationsListModelItem) {
        return super.indexOf((Object) getObservationsListModelItem);
    }

    public int lastIndexOf(GetObservationsListModelItem getObservationsListModelItem) {
        return super.lastIndexOf((Object) getObservationsListModelItem);
    }

    /**
     * Removes by index and returns the removed item. An index outside 0 until size throws
     * IndexOutOfBoundsException from ArrayList.
     */
    public final GetObservationsListModelItem removeItemAt(int index) {
        return removeAt(index);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof GetObservationsListModelItem)
            return contains((GetObservationsListModelItem) obj);
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof GetObservationsListModelItem)
            return indexOf((GetObservationsListModelItem) obj);
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof GetObservationsListModelItem)
            return lastIndexOf((GetObservationsListModelItem) obj);
        return -1;
    }

    public boolean remove(GetObservationsListModelItem getObservationsListModelItem) {
        return super.remove((Object) getObservationsListModelItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof GetObservationsListModelItem)
            return remove((GetObservationsListModelItem) obj);
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public GetObservationsListModelItem removeAt(int index) {
        return (GetObservationsListModelItem) super.remove(index);
    }

    /**
     * Goes through getSize, which reads ArrayList's own size, so size and getSize always agree.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
