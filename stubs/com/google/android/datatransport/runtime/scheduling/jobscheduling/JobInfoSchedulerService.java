package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

/* Stand-in for datatransport's JobInfoSchedulerService (Firebase transport runtime is not served here); a = its job-id constant. */
public abstract class JobInfoSchedulerService extends JobService {
    public static int a;
}
