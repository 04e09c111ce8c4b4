/*
 * Filename filter that fixes the mode and the load-survey flag at construction and passes each
 * name to Utility.acceptOfflineFile, which ignores the directory.
 */
package com.example.billinglogics.common;

import java.io.File;
import java.io.FilenameFilter;

public final class OfflineFileFilter implements FilenameFilter {
    public final boolean loadSurveyOnly;
    public final int mode;

    public OfflineFileFilter(int mode, boolean loadSurveyOnly) {
        this.loadSurveyOnly = loadSurveyOnly;
        this.mode = mode;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return Utility.acceptOfflineFile(this.loadSurveyOnly, this.mode, dir, name);
    }
}
