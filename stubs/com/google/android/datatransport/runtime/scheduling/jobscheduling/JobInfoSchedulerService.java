package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

/* Stand-in for datatransport's JobInfoSchedulerService (Firebase transport runtime is not served here). */
public abstract class JobInfoSchedulerService extends JobService {
}
