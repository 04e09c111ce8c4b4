/*
 * An ArrayList of DownloadConDataModelItem whose Object-typed contains, indexOf, lastIndexOf and
 * remove are final and accept only that item type. Each passes the item to a typed overload, which
 * calls the ArrayList method. Any other argument, null included, counts as absent: the call
 * returns false or -1 and leaves the list unchanged.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel;

import java.util.ArrayList;

public final class DownloadConDataModel extends ArrayList<DownloadConDataModelItem> {
    public boolean contains(DownloadConDataModelItem downloadConDataModelItem) {
        return super.contains((Object) downloadConDataModelItem);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof DownloadConDataModelItem) {
            return contains((DownloadConDataModelItem) obj);
        }
        return false;
    }

    /**
     * getSize must keep calling super.size(), because size() below forwards here; a call to size()
     * from this method would recurse until the stack overflows.
     */
    public int getSize() {
        return super.size();
    }

    @Override
    public final int size() {
        return getSize();
    }

    public int indexOf(DownloadConDataModelItem downloadConDataModelItem) {
        return super.indexOf((Object) downloadConDataModelItem);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof DownloadConDataModelItem) {
            return indexOf((DownloadConDataModelItem) obj);
        }
        return -1;
    }

    public int lastIndexOf(DownloadConDataModelItem downloadConDataModelItem) {
        return super.lastIndexOf((Object) downloadConDataModelItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof DownloadConDataModelItem) {
            return lastIndexOf((DownloadConDataModelItem) obj);
        }
        return -1;
    }

    public boolean remove(DownloadConDataModelItem downloadConDataModelItem) {
        return super.remove((Object) downloadConDataModelItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof DownloadConDataModelItem) {
            return remove((DownloadConDataModelItem) obj);
        }
        return false;
    }

    /**
     * Removes by position through ArrayList.remove(int) and returns the removed item. An index
     * outside 0 to size()-1 throws IndexOutOfBoundsException. removeByIndex forwards here.
     */
    public DownloadConDataModelItem removeAt(int i) {
        return (DownloadConDataModelItem) super.remove(i);
    }

    public final DownloadConDataModelItem removeByIndex(int i) {
        return removeAt(i);
    }
}
