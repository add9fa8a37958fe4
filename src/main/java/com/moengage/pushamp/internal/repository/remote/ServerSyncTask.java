package com.moengage.pushamp.internal.repository.remote;

import android.content.Context;

import com.moengage.core.i.m.f_2;
import com.moengage.core.i.r.g_2;
import com.moengage.core.i.s.v;
import com.moengage.pushamp.internal.PushAmpController;
import com.moengage.pushamp.internal.PushAmpInstanceProvider;
import com.moengage.pushamp.internal.repository.response.SyncRequest;

/**
 * Task which syncs the PushAmp campaigns with the server.
 */
public class ServerSyncTask extends com.moengage.core.i.m.d_2 {
    private boolean onAppOpen;
    private v jobParameters;

    /**
     * jobParameters may be null; execute only reports job completion when it is present.
     */
    public ServerSyncTask(Context context, boolean onAppOpen, v jobParameters) {
        super(context);
        this.onAppOpen = onAppOpen;
        this.jobParameters = jobParameters;
    }

    @Override
    public String b() {
        return "PUSH_AMP_SERVER_SYNC_TASK";
    }

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public f_2 execute() {
        try {
            g_2.h("PushAmp_3.2.00_PushAmpServerSyncTask execute() : Executing task");
            PushAmpController pushAmpComponent = PushAmpInstanceProvider.getInstance().getController(a_4);
            // Same gate as PushAmpRepository.fetchCampaigns. When it is closed, no request is
            // built and b_3 is returned.
            if (!pushAmpComponent.repository.canFetchCampaigns()) {
                return b_3;
            }
            // The request carries the last saved sync time, which the API sends as last_updated.
            SyncRequest request =
                    new SyncRequest(pushAmpComponent.repository.getBaseRequest(),
                            pushAmpComponent.repository.getLastSyncTime(), onAppOpen);

            pushAmpComponent.syncCampaigns(a_4, request);
            // Completion is reported only after syncCampaigns returns without throwing.
            if(null != jobParameters){
                jobParameters.b.jobComplete(jobParameters);
            }
            g_2.h("PushAmp_3.2.00_PushAmpServerSyncTask execute() : Task Complete");
        } catch (Exception e) {
            g_2.d("PushAmp_3.2.00_PushAmpServerSyncTask execute() : Exception: ", e);
        }
        // b_3 is returned whether the sync ran, was gated, or threw.
        return b_3;
    }
}
