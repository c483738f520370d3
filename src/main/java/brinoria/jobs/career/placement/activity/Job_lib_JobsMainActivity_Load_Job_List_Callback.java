/*
 * Handles the Retrofit result of a job-list request for Job_lib_JobsMainActivity and writes the
 * outcome straight into that activity's fields and views. On a successful, non-empty response it
 * appends the qualifying entries to the activity's joblibJobs_list, refreshes the adapter and
 * counts the loaded page. On an empty or unsuccessful response it shows a retry dialog through
 * Job_lib_Helper, and in every onResponse path it ends by swapping the shimmer placeholder for the
 * RecyclerView. The action string given at construction is stamped on each added job and changes
 * which views a failure or search hides.
 */
package brinoria.jobs.career.placement.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import f7.Intrinsics;

import java.util.ArrayList;

import ke.StringsKt;

import brinoria.book.store.library.supports.BookStore_SupportUtils;
import brinoria.jobs.career.placement.adapter.Job_lib_Job_Multi_List_Adapter;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper;
import brinoria.jobs.career.placement.pojo.Job_lib_JobsList;
import brinoria.jobs.career.placement.pojo.Job_lib_Whole_JobList;
import com.facebook.shimmer.ShimmerFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Job_lib_JobsMainActivity_Load_Job_List_Callback implements Callback<Job_lib_Whole_JobList> {
   /**
    * The activity whose list, flags and views this callback reads and changes; it is shared state,
    * not a copy.
    */
   final Job_lib_JobsMainActivity jobList;
   /**
    * Request kind; "search" suppresses add_job_install and hides extra toolbar controls in the
    * failure fallback.
    */
   final String action;

   public Job_lib_JobsMainActivity_Load_Job_List_Callback(Job_lib_JobsMainActivity activity, String action) {
      this.jobList = activity;
      this.action = action;
   }

   @Override
   public void onFailure(Call<Job_lib_Whole_JobList> call, Throwable t) {
      Intrinsics.checkNotNullParameter(t, "t");
      // Runs before any dialog so the trailing item is removed whether or not the dialog below
      // succeeds.
      this.jobList.Remove_Last_Item();

      try {
         this.jobList.Retry_Dialog("Jobs not found!", "Something Went Wrong", "Back to Home");
         Log.e("TAG", "Got TException : " + t.getMessage());
      } catch (Exception e) {
         // The fallback path only runs when Retry_Dialog or the Log call throws.
         Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(this.jobList, "Something Went Wrong!", 1);
         // Only the grouped view has a single list to return to; otherwise the activity is closed.
         if (this.jobList.job_type == this.jobList.group_job) {
            // Fall back from the grouped view to the single job list
            this.jobList.job_type = this.jobList.single_job;
            this.jobList.isLoading = false;
            // Restores the sort order saved in old_order before the grouped view took over.
            this.jobList.order = this.jobList.old_order;
            View companyName = this.jobList.company_name;
            if (companyName == null) {
               Intrinsics.throwUninitializedPropertyAccessException("company_name");
            }

            companyName.setVisibility(8);
            ImageView imageView = this.jobList.action_search;
            if (imageView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("action_search");
            }

            imageView.setVisibility(0);
            // Evaluates to true exactly when the "hide_edit" extra equals "no", so the edit button
            // is hidden only in that case.
            if (!BookStore_SupportUtils.isIntentExtraEqual(this.jobList, "hide_edit", "null") && BookStore_SupportUtils.isIntentExtraEqual(this.jobList, "hide_edit", "no")) {
               imageView = this.jobList.actionEdit;
               if (imageView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("actionEdit");
               }

               imageView.setVisibility(8);
            }

            View footer = this.jobList.footer;
            if (footer == null) {
               Intrinsics.throwUninitializedPropertyAccessException("footer");
            }

            footer.setVisibility(0);
            RecyclerView recyclerView = this.jobList.recyclerView;
            if (recyclerView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }

            Job_lib_Job_Multi_List_Adapter adapter = this.jobList.joblibJobListAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("joblibJobListAdapter");
            }

            // Re-attaches the single-list adapter before notifying it, so the restored list is
            // what the RecyclerView draws.
            recyclerView.setAdapter(adapter);
            adapter = this.jobList.joblibJobListAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("joblibJobListAdapter");
            }

            adapter.notifyDataSetChanged();
            recyclerView = this.jobList.recyclerView;
            if (recyclerView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }

            // Returns the user to the position recorded in Visible_Position rather than the top of
            // the list.
            recyclerView.scrollToPosition(this.jobList.Visible_Position);
            // A search context keeps the search, edit and filter controls hidden even after
            // falling back.
            if (Intrinsics.areEqual(this.action, "search")) {
               imageView = this.jobList.action_search;
               if (imageView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("action_search");
               }

               imageView.setVisibility(8);
               imageView = this.jobList.actionEdit;
               if (imageView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("actionEdit");
               }

               imageView.setVisibility(8);
               View txtFilter = this.jobList.txtFilter;
               if (txtFilter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtFilter");
               }

               txtFilter.setVisibility(8);
            }
         } else {
            this.jobList.finish();
         }

         Log.e("TAG", "Got Exception : " + e.getMessage());
      }

   }

   @Override
   public void onResponse(Call<Job_lib_Whole_JobList> call, Response<Job_lib_Whole_JobList> response) {
      Intrinsics.checkNotNullParameter(response, "response");
      if (response.isSuccessful()) {
         Job_lib_Whole_JobList body = response.body();
         Intrinsics.checkNotNull(body);
         ArrayList<Job_lib_JobsList> list = body.getList();
         Intrinsics.checkNotNull(list);
         // A zero-size list means no more jobs for this request, handled in the else branch below.
         if (list.size() != 0) {
            this.jobList.Remove_Last_Item();
            ArrayList<Job_lib_JobsList> jobs;
            // add_job_install is called only on the very first page of an unfiltered, non-search
            // load, before any job from this response is appended.
            if (this.jobList.joblibJobs_list.isEmpty() && Intrinsics.areEqual(this.jobList.key, "") && !Intrinsics.areEqual(this.action, "search")) {
               this.jobList.add_job_install();
            }

            Job_lib_Whole_JobList wholeList = response.body();
            if (wholeList != null) {
               jobs = wholeList.getList();
            } else {
               jobs = null;
            }

            Intrinsics.checkNotNull(jobs);
            // Loops over the response list by index, re-reading response.body().getList() at each
            // check; the size is fixed once at the start.
            int i = 0;

            // Only plain job entries are added; ad, rating and image entries are skipped
            for(int size = jobs.size(); i < size; ++i) {
               jobs = response.body().getList();
               Intrinsics.checkNotNull(jobs);
               if (!StringsKt.l0(jobs.get(i).getView_type(), "ad", false)) {
                  jobs = response.body().getList();
                  Intrinsics.checkNotNull(jobs);
                  if (!StringsKt.l0(jobs.get(i).getView_type(), "rate_us", false)) {
                     jobs = response.body().getList();
                     Intrinsics.checkNotNull(jobs);
                     if (!StringsKt.l0(jobs.get(i).getView_type(), "rjobs", false)) {
                        jobs = response.body().getList();
                        Intrinsics.checkNotNull(jobs);
                        if (!StringsKt.l0(jobs.get(i).getView_type(), "single_image", false)) {
                           jobs = response.body().getList();
                           Intrinsics.checkNotNull(jobs);
                           if (!StringsKt.l0(jobs.get(i).getView_type(), "group_image", false)) {
                              jobs = response.body().getList();
                              Intrinsics.checkNotNull(jobs);
                              if (!StringsKt.l0(jobs.get(i).getView_type(), "brinoria_ad", false)) {
                                 jobs = response.body().getList();
                                 Intrinsics.checkNotNull(jobs);
                                 // String.valueOf turns a null action into the text "null", so
                                 // every added job gets a non-null action_type.
                                 jobs.get(i).setAction_type(String.valueOf(this.action));
                                 ArrayList allJobs = this.jobList.joblibJobs_list;
                                 wholeList = response.body();
                                 Intrinsics.checkNotNull(wholeList);
                                 jobs = wholeList.getList();
                                 Intrinsics.checkNotNull(jobs);
                                 // Entries are appended, so later pages accumulate after earlier
                                 // ones in joblibJobs_list.
                                 allJobs.add(jobs.get(i));
                              }
                           }
                        }
                     }
                  }
               }
            }

            Job_lib_Job_Multi_List_Adapter adapter = this.jobList.joblibJobListAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("joblibJobListAdapter");
            }

            // One full refresh after the loop rather than per inserted item.
            adapter.notifyDataSetChanged();
            // Clearing isLoading and counting the page happens only after data was added.
            this.jobList.isLoading = false;
            ++this.jobList.single_job_load;
         } else {
            // Set to true here, unlike the non-empty path above, which clears it.
            this.jobList.isLoading = true;
            this.jobList.Remove_Last_Item();
            // The dialog appears only when nothing has been loaded at all; an empty later page
            // leaves the existing list on screen.
            if (this.jobList.joblibJobs_list.size() == 0) {
               Job_lib_Helper.INSTANCE.Network_Retry_Dialog(this.jobList, "Jobs not found!", "நீங்கள் தேடிய வேலை வாய்ப்பு தற்போது இல்லை.", "Back to Search");
               // The order card stays hidden when order is 3.
               if (this.jobList.order != 3) {
                  Job_lib_Helper.INSTANCE.getOrder_crd().setVisibility(0);
               }

               Job_lib_Helper.INSTANCE.getOrder_crd().setOnClickListener(view -> openFilterDialog(this.jobList, view));
               Job_lib_Helper.INSTANCE.getRetry_crd().setOnClickListener(view -> goBackFromEmptyList(this.jobList, view));
            }
         }
      } else {
         // A non-2xx response gets the same treatment as the empty first page, but with a generic
         // message and only a back action.
         this.jobList.isLoading = true;
         this.jobList.Remove_Last_Item();
         Job_lib_Helper.INSTANCE.Network_Retry_Dialog(this.jobList, "Jobs not found!", "Something Went Wrong", "Back to Home");
         Job_lib_Helper.INSTANCE.getRetry_crd().setOnClickListener(view -> goBackAfterError(this.jobList, view));
      }

      // Reached after every onResponse branch, so the loading placeholder is removed even when an
      // error dialog is shown.
      ShimmerFrameLayout shimmer = this.jobList.joblibShimmer_frame_main;
      if (shimmer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("joblibShimmer_frame_main");
      }

      shimmer.stopShimmer();
      shimmer = this.jobList.joblibShimmer_frame_main;
      if (shimmer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("joblibShimmer_frame_main");
      }

      shimmer.setVisibility(8);
      View recyclerView = this.jobList.recyclerView;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      }

      recyclerView.setVisibility(0);
   }

   /**
    * Dismisses the helper's filter dialog before opening the activity's own Filter_Dialog, so the
    * two are not stacked.
    */
   private static final void openFilterDialog(Job_lib_JobsMainActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Job_lib_Helper.INSTANCE.getFilter_dialog().dismiss();
      activity.Filter_Dialog();
   }

   /**
    * Closes the helper dialog, then leaves through the activity's normal back handling.
    */
   private static final void goBackFromEmptyList(Job_lib_JobsMainActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Job_lib_Helper.INSTANCE.getFilter_dialog().dismiss();
      activity.onBackPressed();
   }

   /**
    * Same steps as goBackFromEmptyList, used for the unsuccessful-response dialog's retry card.
    */
   private static final void goBackAfterError(Job_lib_JobsMainActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Job_lib_Helper.INSTANCE.getFilter_dialog().dismiss();
      activity.onBackPressed();
   }
}
