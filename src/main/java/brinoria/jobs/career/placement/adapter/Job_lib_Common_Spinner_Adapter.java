/*
 * Shows a list of string maps as clickable rows that all use one layout, and reports each click to
 * a Job_lib_My_Interface through Set_Data. Each row's "title" is its text and its "position" value
 * is its tag. VIEW_TYPE picks the leading icon and, for the job category and DISTRICT_SELECT
 * types, shows a checkbox driven by "is_shown". Clicks on those types toggle "is_shown" in the
 * shared list in place and send the new selection count. DISTRICT_SELECT refuses a fourth
 * selection. Other types only report the clicked row.
 */
package brinoria.jobs.career.placement.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import brinoria.jobs.career.placement.R;
import brinoria.jobs.career.placement.databinding.JobsLibCustomYearSpinnerItemBinding;
import brinoria.jobs.career.placement.interface_.Job_lib_My_Interface;
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper;

public final class Job_lib_Common_Spinner_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  /**
   * Rows are bound and edited in place, so a caller holding the same list sees each toggle of
   * "is_shown".
   */
  private ArrayList<HashMap<String, String>> list;
  /**
   * Fixed at construction and applies to every row, so one adapter never mixes icon or click
   * behaviours.
   */
  private String VIEW_TYPE;
  private Job_lib_My_Interface myInterface;

  /**
   * The only holder type onCreateViewHolder creates, whatever VIEW_TYPE is.
   */
  public final class DISTRICT_ViewHolder extends RecyclerView.ViewHolder {
    private final JobsLibCustomYearSpinnerItemBinding binding;

    public DISTRICT_ViewHolder(JobsLibCustomYearSpinnerItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final JobsLibCustomYearSpinnerItemBinding getBinding() {
      return binding;
    }

    /**
     * The click listener captures both map and position from this bind, so the values it reports
     * belong to the row as it was last bound.
     */
    public final void bind(int position) {
      HashMap<String, String> map = list.get(position);
      binding.text1.setText(map.get("title"));
      // The click handler matches this tag against every row's "position" field, not the adapter
      // index. Each row with an equal value is toggled and reported.
      itemView.setTag(map.get("position"));
      binding.text1.setTag(map.get("position"));
      switch (VIEW_TYPE) {
        case "JOBCAT":
        case "JOBCAT_NEW":
          binding.itemCheckbox.setVisibility(View.VISIBLE);
          // A checkbox is ticked unless "is_shown" is exactly "0", so a missing value also shows
          // as ticked.
          binding.itemCheckbox.setChecked(!"0".equals(map.get("is_shown")));
          Job_lib_Helper.INSTANCE.setTextViewDrawableColor(
            binding.text1,
            R.color.jobs_lib_drop_shadow_color,
            R.drawable.jobs_lib_ic_baseline_work_outline_24
          );
          break;
        case "JOBTYPE":
          Job_lib_Helper.INSTANCE.setTextViewDrawableColor(
            binding.text1,
            R.color.jobs_lib_drop_shadow_color,
            R.drawable.jobs_lib_ic_baseline_work_outline_24
          );
          break;
        case "DISTRICT":
          Job_lib_Helper.INSTANCE.setTextViewDrawableColor(
            binding.text1,
            R.color.jobs_lib_drop_shadow_color,
            R.drawable.jobs_lib_ic_baseline_location_on_24
          );
          break;
        case "CITY":
          Job_lib_Helper.INSTANCE.setTextViewDrawableColor(
            binding.text1,
            R.color.jobs_lib_drop_shadow_color,
            R.drawable.jobs_lib_ic_baseline_my_location_24
          );
          break;
        case "EDUCATION":
        case "DEGREE":
        case "UG_DEGREE":
          Job_lib_Helper.INSTANCE.setTextViewDrawableColor(
            binding.text1,
            R.color.jobs_lib_drop_shadow_color,
            R.drawable.job_lib_ic_school_black_24dp
          );
          break;
        case "YEAR":
        case "EXPERIENCE":
          Job_lib_Helper.INSTANCE.setTextViewDrawableColor(
            binding.text1,
            R.color.jobs_lib_drop_shadow_color,
            R.drawable.jobs_lib_ic_baseline_today_24
          );
          break;
        case "MONTH":
          Job_lib_Helper.INSTANCE.setTextViewDrawableColor(
            binding.text1,
            R.color.jobs_lib_drop_shadow_color,
            R.drawable.jobs_lib_ic_baseline_date_range_24
          );
          break;
        case "DISTRICT_SELECT":
          binding.itemCheckbox.setVisibility(View.VISIBLE);
          binding.itemCheckbox.setChecked(!"0".equals(map.get("is_shown")));
          Job_lib_Helper.INSTANCE.setTextViewDrawableColor(
            binding.text1,
            R.color.jobs_lib_drop_shadow_color,
            R.drawable.jobs_lib_ic_baseline_location_on_24
          );
          break;
        default:
          break;
      }

      // Checkbox clicks are handled by the title's click listener
      binding.itemCheckbox.setOnClickListener(view -> binding.text1.performClick());
      binding.text1.setOnClickListener(view -> {
        if ("JOBCAT".equals(VIEW_TYPE) || "JOBCAT_NEW".equals(VIEW_TYPE)) {
          // Counts rows whose "is_shown" is exactly "1" before the toggle. The ±1 below makes
          // COUNT the total after the click, e.g. two selected plus one ticked sends "3".
          int count = 0;
          for (int i = 0; i < list.size(); i++) {
            if ("1".equals(list.get(i).get("is_shown"))) {
              count++;
            }
          }
          for (int i = 0; i < list.size(); i++) {
            if (view.getTag().toString().equals(list.get(i).get("position"))) {
              if ("0".equals(list.get(i).get("is_shown"))) {
                Log.e("duplicateError===", count + " == " + list.get(i).get("select_count"));
                count += 1;
                // Anything other than "0", including a missing value, takes the else branch and is
                // cleared to "0".
                list.get(i).put("is_shown", "1");
              } else {
                count -= 1;
                list.get(i).put("is_shown", "0");
              }
              // Rebinds only row i so its checkbox shows the new "is_shown".
              notifyItemChanged(i);
              Log.e("duplicateError===11", count + " == " + list.get(i).get("select_count"));
              HashMap<String, Object> hashMap = new HashMap<>();
              hashMap.put("VIEW_TYPE", VIEW_TYPE);
              // requireNonNull throws if "title", "id" or "category_id" is missing. "final_id" is
              // sent only when the key exists.
              hashMap.put("TITLE", Objects.requireNonNull(map.get("title")));
              // POSTION carries the adapter position captured at bind time.
              hashMap.put("POSTION", String.valueOf(position));
              hashMap.put("ID", Objects.requireNonNull(map.get("id")));
              hashMap.put("CATEGORY_ID", Objects.requireNonNull(map.get("category_id")));
              if (map.containsKey("final_id")) {
                hashMap.put("FINAL_ID", Objects.requireNonNull(map.get("final_id")));
              }
              hashMap.put("COUNT", String.valueOf(count));
              myInterface.Set_Data(hashMap, "", view);
            }
          }
        }
        else if ("DISTRICT_SELECT".equals(VIEW_TYPE)) {
          int count = 0;
          for (int i = 0; i < list.size(); i++) {
            if ("1".equals(list.get(i).get("is_shown"))) {
              count++;
            }
          }
          for (int i = 0; i < list.size(); i++) {
            if (view.getTag().toString().equals(list.get(i).get("position"))) {
              if ("0".equals(list.get(i).get("is_shown"))) {
                // At most three districts may be selected
                if (count >= 3 || Integer.parseInt(String.valueOf(list.get(i).get("select_count"))) >= 3) {
                  Job_lib_Helper.INSTANCE.MY_TOAST_CENTER(
                    context,
                    "You already reached maximum level...",
                    2
                  );
                  // Leaves the list unchanged and skips the callback.
                  return;
                }
                count += 1;
                list.get(i).put("is_shown", "1");
              } else {
                count -= 1;
                list.get(i).put("is_shown", "0");
              }
              notifyItemChanged(i);
              HashMap<String, Object> hashMap = new HashMap<>();
              hashMap.put("VIEW_TYPE", VIEW_TYPE);
              hashMap.put("TITLE", Objects.requireNonNull(map.get("title")));
              hashMap.put("POSTION", String.valueOf(position));
              hashMap.put("ID", Objects.requireNonNull(map.get("id")));
              hashMap.put("COUNT", String.valueOf(count));
              myInterface.Set_Data(hashMap, "", view);
            }
          }
        }
        else {
          // The remaining view types keep no selection state and only report the clicked row.
          HashMap<String, Object> hashMap = new HashMap<>();
          hashMap.put("VIEW_TYPE", VIEW_TYPE);
          hashMap.put("TITLE", Objects.requireNonNull(map.get("title")));
          hashMap.put("POSTION", String.valueOf(position));
          hashMap.put("ID", Objects.requireNonNull(map.get("id")));
          myInterface.Set_Data(hashMap, "", view);
        }
      });
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself.
    JobsLibCustomYearSpinnerItemBinding binding = JobsLibCustomYearSpinnerItemBinding.inflate(
      LayoutInflater.from(parent.getContext()),
      parent,
      false
    );
    return new DISTRICT_ViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((DISTRICT_ViewHolder) holder).bind(position);
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  @Override
  public int getItemViewType(int position) {
    // A single constant, so every row shares the same holder pool.
    return 1;
  }

  public Job_lib_Common_Spinner_Adapter(
    Context context,
    ArrayList<HashMap<String, String>> list,
    String VIEW_TYPE,
    Job_lib_My_Interface myInterface
  ) {
    this.context = context;
    // Keeps the caller's list reference, which the click handlers edit.
    this.list = list;
    this.VIEW_TYPE = VIEW_TYPE;
    this.myInterface = myInterface;
  }

}
