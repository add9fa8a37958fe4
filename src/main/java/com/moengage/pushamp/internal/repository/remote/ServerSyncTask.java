package com.moengage.pushamp.internal.repository.remote;

import android.content.Context;

import com.moengage.core.internal.executor.Task;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.JobInfo;
import com.moengage.pushamp.internal.PushAmpController;
import com.moengage.pushamp.internal.PushAmpInstanceProvider;
import com.moengage.pushamp.internal.repository.response.SyncRequest;

/**
 * Task which syncs the PushAmp campaigns with the server.
 */
public class ServerSyncTask extends Task {
    private boolean onAppOpen;
    private JobInfo jobParameters;

    /**
     * jobParameters may be null; execute only reports job completion when it is present.
     */
    public ServerSyncTask(Context context, boolean onAppOpen, JobInfo jobParameters) {
        super(context);
        this.onAppOpen = onAppOpen;
        this.jobParameters = jobParameters;
    }

    @Override
    public String getTaskTag() {
        return "PUSH_AMP_SERVER_SYNC_TASK";
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.verbose("PushAmp_3.2.00_PushAmpServerSyncTask execute() : Executing task");
            PushAmpController pushAmpComponent = PushAmpInstanceProvider.getInstance().getController(context);
            // Same gate as PushAmpRepository.fetchCampaigns. When it is closed, no request is
            // built, the job is reported complete and taskResult is returned.
            if (!pushAmpComponent.repository.canFetchCampaigns()) {
                return taskResult;
            }
            // The request carries the last saved sync time, which the API sends as last_updated.
            SyncRequest request =
                    new SyncRequest(pushAmpComponent.repository.getBaseRequest(),
                            pushAmpComponent.repository.getLastSyncTime(), onAppOpen);

            pushAmpComponent.syncCampaigns(context, request);
            Logger.verbose("PushAmp_3.2.00_PushAmpServerSyncTask execute() : Task Complete");
        } catch (Exception e) {
            Logger.error("PushAmp_3.2.00_PushAmpServerSyncTask execute() : Exception: ", e);
        } finally {
            // Completion is reported whether the sync ran, was gated, or threw.
            if(null != jobParameters){
                jobParameters.service.jobComplete(jobParameters);
            }
        }
        // taskResult is returned whether the sync ran, was gated, or threw.
        return taskResult;
    }
}
