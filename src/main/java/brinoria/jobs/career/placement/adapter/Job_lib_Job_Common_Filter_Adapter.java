/*
 * Shows rows with a title and a checkbox, keeping a caller-owned list of selected keys in step
 * with the ticks. The key is the row's "title" when load_type is "job_districts", otherwise its
 * "id". After either the row or its checkbox is clicked, the list is updated. The row's "id" as an
 * int and load_type then go to Call_Single_Jobs.
 */
package brinoria.jobs.career.placement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import brinoria.jobs.career.placement.R;
import brinoria.jobs.career.placement.interface_.Job_lib_My_Click_Listener;

public final class Job_lib_Job_Common_Filter_Adapter extends RecyclerView.Adapter<Job_lib_Job_Common_Filter_Adapter.MyViewHolder> {
  private ArrayList<HashMap<String, String>> Common_job_list;
  /**
   * Edited in place with add and remove. add does not check for an existing entry, and remove
   * drops only the first match.
   */
  private ArrayList<String> Common_Selected_List;
  private Job_lib_My_Click_Listener joblibMyClickListener;
  private String load_type = "";

  public Job_lib_Job_Common_Filter_Adapter(ArrayList<HashMap<String, String>> common_job_list, ArrayList<String> common_Selected_List, Job_lib_My_Click_Listener joblibMyClickListener, String load_type) {
    Common_job_list = common_job_list;
    Common_Selected_List = common_Selected_List;
    this.joblibMyClickListener = joblibMyClickListener;
    this.load_type = load_type;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_lib_job_list_item, parent, false);
    return new MyViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, final int position) {
    var type = Common_job_list.get(position);
    holder.title.setText(type.get("title"));
    // The tick is derived from membership in the selected list on every bind, so recycled rows
    // show the right state.
    if (load_type.equals("job_districts"))
      holder.checkbox.setChecked(Common_Selected_List.contains(type.get("title")));
    else
      holder.checkbox.setChecked(Common_Selected_List.contains(type.get("id")));
    holder.itemView.setOnClickListener(view -> {
      // A row click does not reach the CheckBox, so the tick is flipped here before the list is
      // updated.
      holder.checkbox.setChecked(!holder.checkbox.isChecked());
      if (load_type.equals("job_districts")) {
        if (holder.checkbox.isChecked()) {
          Common_Selected_List.add(String.valueOf(type.get("title")));
        } else {
          Common_Selected_List.remove(String.valueOf(type.get("title")));
        }
      } else {
        if (holder.checkbox.isChecked()) {
          Common_Selected_List.add(String.valueOf(type.get("id")));
        } else {
          Common_Selected_List.remove(String.valueOf(type.get("id")));
        }
      }
      // Always sends "id", even for "job_districts". A missing "id" throws and a non-numeric one
      // makes parseInt throw.
      joblibMyClickListener.Call_Single_Jobs(Integer.parseInt(Objects.requireNonNull(type.get("id"))), load_type);

    });
    // The CheckBox has already flipped its own state when this runs, so flipping it here would
    // undo the click.
    holder.checkbox.setOnClickListener(view -> {
      if (load_type.equals("job_districts")) {
        if (holder.checkbox.isChecked()) {
          Common_Selected_List.add(String.valueOf(type.get("title")));
        } else {
          Common_Selected_List.remove(String.valueOf(type.get("title")));
        }
      } else {
        if (holder.checkbox.isChecked()) {
          Common_Selected_List.add(String.valueOf(type.get("id")));
        } else {
          Common_Selected_List.remove(String.valueOf(type.get("id")));
        }
      }
      joblibMyClickListener.Call_Single_Jobs(Integer.parseInt(Objects.requireNonNull(type.get("id"))), load_type);
    });
  }

  @Override
  public int getItemCount() {
    return Common_job_list.size();
  }


  public final class MyViewHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private CheckBox checkbox;

    public MyViewHolder(View view) {
      super(view);
      title = view.findViewById(R.id.title);
      checkbox = view.findViewById(R.id.checkbox);
    }

    public final TextView getTitle() {
      return title;
    }

    public final void setTitle(TextView title) {
      this.title = title;
    }

    public final CheckBox getCheckbox() {
      return checkbox;
    }

    public final void setCheckbox(CheckBox checkbox) {
      this.checkbox = checkbox;
    }
  }

}
