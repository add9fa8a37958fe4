/*
 * Runs one campaign sync as a Task. execute asks RttController for the repository of the task's
 * context and calls syncCampaigns, logging an Exception instead of rethrowing it. It then reports
 * completion to the job's service if a job was given. The task declares itself retryable and
 * returns the inherited taskResult.
 */
package com.moengage.rtt.internal.sync;

import android.content.Context;

import com.moengage.core.internal.executor.Task;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.JobInfo;
import com.moengage.rtt.internal.RttController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Retryable task that syncs campaigns and then reports the job as complete.
 */
public final class CampaignSyncTask extends Task {
    private final String tag;
    @Nullable
    private final JobInfo job;

    public CampaignSyncTask(@NotNull Context context, @Nullable JobInfo job) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.job = job;
        // Prefix for every log line this task writes.
        this.tag = "RTT_1.2.00_CampaignSyncTask";
    }

    @Override
    @NotNull
    public String getTaskTag() {
        // The tag is fixed, so every instance of this task reports the same one.
        return "RTT_CAMPAIGN_SYNC";
    }

    @Override
    @NotNull
    public TaskResult execute() {
        try {
            Logger.info(this.tag + " execute() : Executing Task");
            RttController controller = RttController.INSTANCE;
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            controller.getRepository(context).syncCampaigns();

            Logger.info(this.tag + " execute() : Completed Task");
        } catch (Exception t) {
            Logger.error(this.tag + " execute() : ", t);
        } finally {
            JobInfo job = this.job;
            // jobComplete is reported whenever job is set, also when an exception escapes the sync.
            if (job != null) {
                job.service.jobComplete(job);
            }
        }

        // execute never changes taskResult, so a sync that throws returns the same result object
        // as one that completes.
        TaskResult result = this.taskResult;
        Intrinsics.checkNotNullExpressionValue(result, "taskResult");
        return result;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }
}
