/*
 * Static helpers that set the battery-not-low and storage-not-low requirements on a
 * JobInfo.Builder, changing the builder in place.
 */
package net.jalvovia;

import android.app.job.JobInfo;

public abstract class JobInfoBuilders {

    public static void setBatteryNotLow(JobInfo.Builder jobInfoBuilder, boolean value) {
        jobInfoBuilder.setRequiresBatteryNotLow(value);
    }

    public static void setStorageNotLow(JobInfo.Builder jobInfoBuilder, boolean value) {
        jobInfoBuilder.setRequiresStorageNotLow(value);
    }
}
