/*
 * Holds the views handed in by whoever builds it, plus an int type, and looks nothing up itself.
 * The constructor stores each argument as given, so null arguments stay null. The caller decides
 * which concrete view goes in each field.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;

/**
 * Views of fragment_download_book (DownloadConsumerDataFragment). {@code type} tells which screen
 * built it; the view fields are loosely typed and cast by the users.
 */
public final class OnlinePendingBillBinding {
    public final ScrollView root;
    public final View autvBook;
    public final View autvGroup;
    public final View autvOffice;
    public final View buttonDownloadData;
    /**
     * header is typed Object rather than View, so readers must cast it before using any view
     * method.
     */
    public final Object header;
    public final View mainContainer;
    public final View progressBar;
    public final View textILBook;
    public final View textILGroup;
    public final View textILOffice;
    public final View tvDownloadStatus;
    /**
     * Stored as given; nothing here checks or limits its value.
     */
    public final int type;

    public OnlinePendingBillBinding(ScrollView root, View autvBook, View autvGroup, View autvOffice,
            View buttonDownloadData, Object header, View mainContainer, View progressBar, View textILBook,
            View textILGroup, View textILOffice, View tvDownloadStatus, int type) {
        this.root = root;
        this.autvBook = autvBook;
        this.autvGroup = autvGroup;
        this.autvOffice = autvOffice;
        this.buttonDownloadData = buttonDownloadData;
        this.header = header;
        this.mainContainer = mainContainer;
        this.progressBar = progressBar;
        this.textILBook = textILBook;
        this.textILGroup = textILGroup;
        this.textILOffice = textILOffice;
        this.tvDownloadStatus = tvDownloadStatus;
        this.type = type;
    }
}
