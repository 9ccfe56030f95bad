/*
 * Runnable whose behaviour is chosen by the int given to its constructor, with the two object
 * arguments cast to whatever that mode needs. Mode 0 writes two product prices onto
 * UpgradeVIPActivity labels, mode 1 reports a finished scheduler job, and every other value runs a
 * wrapped Runnable and reports its failure to a future's resolver.
 */
package app.listeners;

import android.app.job.JobParameters;

import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.List;

import app.bridge.ProductInfo;

import concurrent.TaskFuture;

public final class DispatchRunnable implements Runnable {
    /**
     * Meaning depends on third: activity, job service or task to run.
     */
    public final Object first;
    /**
     * Meaning depends on third: product list, job parameters or resolver.
     */
    public final Object second;
    public final int third;

    @Override
    public final void run() {
        int i = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                UpgradeVIPActivity upgradeVIPActivity = (UpgradeVIPActivity) first;
                List list = (List) second;
                // The premium product's price fills the premium label and the other one the
                // remove-ads label, whatever order the returned list has.
                int premium = ((ProductInfo) list.get(0)).productId.equals("peldavan_premium_forever") ? 0 : 1;
                // With the list [remove-ads, premium] the first id does not match, so premium is 1
                // and the remove-ads label takes index 1 - 1 = 0.
                upgradeVIPActivity.promoPremiumPrice.setText(((ProductInfo) list.get(premium)).getOneTimeOffer().price);
                upgradeVIPActivity.promoRemoveAdsPrice.setText(((ProductInfo) list.get(1 - premium)).getOneTimeOffer().price);
                return;
            case 1:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) first;
                JobParameters jobParameters = (JobParameters) second;
                // Passing false tells the scheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            default:
                Runnable runnable = (Runnable) first;
                TaskFuture.Resolver resolver = (TaskFuture.Resolver) second;
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((TaskFuture.ResolverImpl) resolver).this$0.setException(e);
                    throw e;
                }
        }
    }

    public DispatchRunnable(Object obj, int i, Object obj2) {
        this.third = i;
        this.first = obj;
        this.second = obj2;
    }
}
