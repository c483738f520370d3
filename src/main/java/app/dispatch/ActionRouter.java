package app.dispatch;

import android.widget.Toast;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;

/**
 * Shared callback object: {@code kind} selects the behaviour and {@code target} is the captured object.
 */
public final class ActionRouter implements app.callbacks.ScrollListener,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each interface method reads kind on its own, so the same number means different things in
     * different methods. For example, 9 is a cleanup in execute and a refresh in onRefresh. target
     * must have the type the chosen branch casts to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    // not created: a(Object), ActivityResult callback kinds 5-7/default (CameraActivity, ImagePickerActivity, picker callback, Mat_Step_three_fragment.onPickerResult)
    // not created: accept(Object), consumer kinds 0-3/default (InAppMessaging display, TaskCompletionSource, TriggerSync, TestDeviceTracker, impression log)
    // not created: apply(Object), function kinds 8/15/24/default (CctBackend HTTP send, metadata cursor, task exception, ImpressionLoader)
    // not created: sendPayload(byte[]), transport.PayloadCallback settable result
    // not created: deliver(Supplier), kinds 21/22/default (DeferredSlot, ValueHolder)
    // not created: handleEvent(Emitter), ResultHandler2 delegate
    // not created: onCommitContent(...), InputConnectionCompat content commit on a View
    // not created: execute(), guarded work kinds 9-11/default (EventStore cleanup, Uploader, metrics, WorkInitializer)
    // not created: onLongClick(View), BottomSheetDragHandleView.c()
    // not created: create(container), component factory kinds 0-2 (Installations, FirebaseInAppMessagingRegistrar, FirebaseInAppMessagingDisplayRegistrar)
    // not created: test(Object), predicate kinds 23/default (CampaignCache expiry, trigger event match)
    // not created: onCancel(), w1_2.a()
    // not created: onComplete(Task) kinds 2/3/default (WakefulIntents.complete, PendingTask, ScheduledFuture.cancel)

    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 9:
                // not created: DiyaMyCard.onSwipeRefresh
                return;
            case 10:
                // not created: DiyaMyOrder.onRefreshLayoutRefresh
                return;
            case 11:
                // not created: DiyaMyOrderView.onSwipeRefresh
                return;
            case 12:
                // not created: DiyaMyWishList.handleSwipeRefresh
                return;
            case 14:
                // not created: Job_lib_JobsMainActivity.onSwipeRefresh
                return;
            case 15:
                // not created: Job_lib_Single_Job_View_Activity.onSwipeRefresh
                return;
            case 16:
                // not created: Job_lib_Single_Job_View_Activity_New.refreshJobs
                return;
            case 18:
                // not created: Mat_Blocked_profile.onSwipeRefresh
                return;
            case 19:
                // not created: Mat_Dashboard.onSwipeRefresh
                return;
            case 20:
                // not created: Mat_Dontshow_profile.onSwipeRefresh
                return;
            case 21:
                // not created: Mat_Filter_profile.onSwipeRefresh
                return;
            case 22:
                // not created: Mat_Matched_profile.onSwipeRefresh
                return;
            case 23:
                // not created: Mat_Other_Service.handleSwipeRefresh
                return;
            case 24:
                // not created: Mat_See_profile.refreshProfiles
                return;
            // Every filter field, spinner text and checked flag goes back to its default before
            // the reload. The list is then loaded from scratch with the default sort order.
            case 27: {
                Activity_Vanga_New avn = (Activity_Vanga_New) this.target;
                avn.lastId = 0;
                avn.loadedCount = 0;
                avn.districtId = 0;
                avn.sortOrder = "st.cdate desc";
                avn.filterMode = 0;
                avn.informationButton.setImageResource(R.drawable.filter);
                avn.districtSpinner.setText("");
                avn.talukSpinner.setText("");
                avn.categorySpinner.setText("");
                avn.productSpinner.setText("");
                avn.porulFlag = 0;
                for (int i = 0; i < avn.categories.size(); i++) {
                    if (avn.categories.get(i).selected) {
                        avn.categories.get(i).selected = false;
                    }
                }
                for (int i2 = 0; i2 < avn.products.size(); i2++) {
                    if (avn.products.get(i2).selected) {
                        avn.products.get(i2).selected = false;
                    }
                }
                // Items are cleared and the adapter notified before loadItems, so old rows are not
                // shown alongside the new page.
                avn.items.clear();
                avn.listView.removeFooterView(avn.footerView);
                avn.adapter.notifyDataSetChanged();
                avn.loadItems("", "", "" + avn.category, "", avn.sortOrder);
                return;
            }
            default: {
                app.feedback.AllStoryFragment fragment = (app.feedback.AllStoryFragment) this.target;
                int loadMode = app.feedback.AllStoryFragment.loadMode;
                // When offline, the refresh spinner is stopped and a toast is shown. The current
                // list is left in place apart from its footer.
                if (util.AppUtils.isOnline(fragment.getActivity())) {
                    // Resetting currentId to "0" and dropping the adapter makes loadStories start
                    // from the first page.
                    fragment.currentId = "0";
                    fragment.scrollListener.requestedAt = -1;
                    fragment.storyList.removeFooterView(fragment.footerView);
                    fragment.adapter = null;
                    fragment.storyList.setAdapter(null);
                    fragment.loadStories();
                    return;
                }
                fragment.swipeRefresh.setRefreshing(false);
                fragment.storyList.removeFooterView(fragment.footerView);
                Toast.makeText(fragment.getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    // not created: then(Task), Firebase messaging registration Bundle to token

    public ActionRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // not created: onClick(ResolvedApp, boolean), MatInstrumentActivity.onUpiAppSelected
    // not created: onDefaultDisplayChanged(Display), exoplayer m_2.a
    // not created: onFlowCompleted(a_2), applovin privacy c_2.d
    // not created: onIndicatorClicked(int), DiyaMainPage.onIndicatorSelected
    // not created: onResponse(Object), Job_lib_Preferred_Job_Location_Fragment.onDataLoaded
    // not created: onSelected(...), DiyaActivityUserReg.onStateSelected
    // not created: releaseOutputBuffer(i_2) kinds 4/default, exoplayer i.c_2/i.d_2
    // not created: timeUsToTargetTime(long), exoplayer e.p_2.an
}
